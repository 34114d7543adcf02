/* Stand-in for AndEngine. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs for its duration, handing its progress from 0 to 1 to onProgress. */
public abstract class EntityModifier implements IEntityModifier {
	private final float duration;
	private final IEntityModifierListener listener;
	private float elapsed;
	private boolean started, finished;

	protected EntityModifier(float duration, IEntityModifierListener listener) {
		this.duration = duration;
		this.listener = listener;
	}

	protected abstract void onProgress(IEntity item, float progress);

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.onModifierStarted(this, item);
		}
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed += used;
		finished = elapsed >= duration;
		// Progress here always grows linearly, while AndEngine's modifiers can take an ease
		// function to shape it.
		onProgress(item, finished ? 1 : elapsed / duration);
		if (finished && listener != null) listener.onModifierFinished(this, item);
		return used;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		elapsed = 0;
		started = finished = false;
	}

	protected static float between(float from, float to, float progress) {
		return from + (to - from) * progress;
	}
}

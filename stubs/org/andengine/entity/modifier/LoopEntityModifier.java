/* Stand-in for AndEngine. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Restarts its modifier each time it finishes, for ever. */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		this.modifier = modifier;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		modifier.onUpdate(secondsElapsed, item);
		// Time left over when the inner modifier finishes is dropped here, unlike AndEngine, which
		// carries it into the next round.
		if (modifier.isFinished()) modifier.reset();
		return secondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		modifier.reset();
	}
}

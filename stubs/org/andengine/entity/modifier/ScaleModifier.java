/* Stand-in for AndEngine. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends EntityModifier {
	private final float fromX, toX, fromY, toY;

	public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener) {
		this(duration, from, to, from, to, listener);
	}

	public ScaleModifier(float duration, float fromX, float toX, float fromY, float toY, IEntityModifierListener listener) {
		super(duration, listener);
		this.fromX = fromX;
		this.toX = toX;
		this.fromY = fromY;
		this.toY = toY;
	}

	@Override
	protected void onProgress(IEntity item, float progress) {
		item.setScale(between(fromX, toX, progress), between(fromY, toY, progress));
	}
}

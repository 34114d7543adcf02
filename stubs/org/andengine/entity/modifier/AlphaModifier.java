/* Stand-in for AndEngine. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {
	private final float from, to;

	public AlphaModifier(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public AlphaModifier(float duration, float from, float to, IEntityModifierListener listener) {
		super(duration, listener);
		this.from = from;
		this.to = to;
	}

	@Override
	protected void onProgress(IEntity item, float progress) {
		item.setAlpha(between(from, to, progress));
	}
}

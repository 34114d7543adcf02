/* Stand-in for AndEngine. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener);
	}

	@Override
	protected void onProgress(IEntity item, float progress) {
	}
}

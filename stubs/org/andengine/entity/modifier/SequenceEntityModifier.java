/* Stand-in for AndEngine. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another; time left over by one goes to the next. */
public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] modifiers;
	private int index;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float used = 0;
		while (index < modifiers.length) {
			used += modifiers[index].onUpdate(secondsElapsed - used, item);
			if (!modifiers[index].isFinished()) break;
			index++;
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return index == modifiers.length;
	}

	@Override
	public void reset() {
		index = 0;
		for (IEntityModifier modifier : modifiers) modifier.reset();
	}
}

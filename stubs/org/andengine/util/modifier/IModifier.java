/* Stand-in for AndEngine. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs for up to the given seconds and returns the seconds it used. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();

	void reset();
}

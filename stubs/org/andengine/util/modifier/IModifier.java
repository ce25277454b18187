// Stand-in for AndEngine (stubs/): something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds that this call used up. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}

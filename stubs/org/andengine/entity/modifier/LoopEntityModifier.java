// Stand-in for AndEngine (stubs/): runs a modifier the given number of times, or forever at -1.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {
	private final int mLoopCount;
	private final IEntityModifier mModifier;
	private int mLoop;

	/**
	 * The loop listener is ignored, whereas AndEngine tells it as each loop starts and finishes.
	 */
	public LoopEntityModifier(IEntityModifierListener pListener, int pLoopCount,
			ILoopEntityModifierListener pLoopListener, IEntityModifier pModifier) {
		super(pListener);
		mLoopCount = pLoopCount;
		mModifier = pModifier;
	}

	@Override
	protected float onStep(float pSecondsElapsed, Entity pEntity) {
		float used = 0;
		while (!isDone()) {
			used += mModifier.onUpdate(pSecondsElapsed - used, pEntity);
			if (!mModifier.isFinished()) {
				break;
			}
			mLoop++;
			mModifier.reset();
		}
		return used;
	}

	@Override
	protected boolean isDone() {
		return mLoopCount >= 0 && mLoop >= mLoopCount;
	}

	@Override
	protected void onReset() {
		mLoop = 0;
		mModifier.reset();
	}

	public interface ILoopEntityModifierListener {
	}
}

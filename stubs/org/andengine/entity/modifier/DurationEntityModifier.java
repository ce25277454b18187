// Stand-in for AndEngine (stubs/): a modifier that runs for a fixed time, from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	protected DurationEntityModifier(float pDuration, float pFromValue, float pToValue,
			IEntityModifierListener pListener, IEaseFunction pEaseFunction) {
		super(pListener);
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected float onStep(float pSecondsElapsed, Entity pEntity) {
		final float before = mSecondsElapsed;
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		final float percentage = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		final float eased = mEaseFunction == null ? percentage : mEaseFunction.getPercentage(percentage);
		onSetValue(pEntity, mFromValue + (mToValue - mFromValue) * eased);
		return mSecondsElapsed - before;
	}

	protected abstract void onSetValue(Entity pEntity, float pValue);

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	@Override
	protected void onReset() {
		mSecondsElapsed = 0;
	}
}

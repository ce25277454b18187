// Stand-in for AndEngine (stubs/): the StrongOut easing curve.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float t) {
		return 1 - (float) Math.pow(1 - t, 5);
	}
}

// Stand-in for AndEngine (stubs/): the ElasticOut easing curve.
package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() {
		return INSTANCE;
	}

	/**
	 * Takes a share of time, not seconds and duration.
	 */
	@Override
	public float getPercentage(float t) {
		return t == 0 || t == 1 ? t : (float) (Math.pow(2, -10 * t) * Math.sin((t * 10 - 0.75) * 2 * Math.PI / 3) + 1);
	}
}

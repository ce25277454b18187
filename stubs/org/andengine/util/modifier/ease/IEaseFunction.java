// Stand-in for AndEngine (stubs/): maps the share of time passed to the share of the change made.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float pTimePercentage);
}

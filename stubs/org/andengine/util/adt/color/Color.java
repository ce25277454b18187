// Stand-in for AndEngine (stubs/): an RGBA colour.
package org.andengine.util.adt.color;

public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	private final float mRed, mGreen, mBlue, mAlpha;

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
		mAlpha = pAlpha;
	}
}

// Stand-in for AndEngine (stubs/): a typeface at a size, on its texture (no glyphs are drawn).
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final Typeface mTypeface;
	private final float mSize;

	Font(ITexture pTexture, Typeface pTypeface, float pSize) {
		mTexture = pTexture;
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public void load() {
		mTexture.load();
	}
}

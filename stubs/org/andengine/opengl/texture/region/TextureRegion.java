// Stand-in for AndEngine (stubs/): an image's place in its atlas, cut into columns x rows tiles.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITiledTextureRegion {
	public int mTextureX, mTextureY;
	public final int mWidth, mHeight;
	private final int mTileColumns, mTileRows;

	public TextureRegion(int pTextureX, int pTextureY, int pWidth, int pHeight, int pTileColumns, int pTileRows) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return mWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mHeight / mTileRows;
	}
}

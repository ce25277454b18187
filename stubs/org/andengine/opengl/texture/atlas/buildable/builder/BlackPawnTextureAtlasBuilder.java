// Stand-in for AndEngine (stubs/): packs regions, largest first, by splitting the free space in two
// around each placed one.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourceSpacing = pSourceSpacing;
		mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(int pWidth, int pHeight, List<TextureRegion> pRegions) throws TextureAtlasBuilderException {
		final List<TextureRegion> regions = new ArrayList<TextureRegion>(pRegions);
		regions.sort((a, b) -> b.mWidth * b.mHeight - a.mWidth * a.mHeight);
		// Free rectangles as {x, y, width, height}.
		final List<int[]> free = new ArrayList<int[]>();
		free.add(new int[] { mBorderSpacing, mBorderSpacing, pWidth - 2 * mBorderSpacing + mSourceSpacing,
				pHeight - 2 * mBorderSpacing + mSourceSpacing });
		for (TextureRegion region : regions) {
			final int w = region.mWidth + 2 * mSourcePadding + mSourceSpacing;
			final int h = region.mHeight + 2 * mSourcePadding + mSourceSpacing;
			int[] node = null;
			for (int[] f : free) {
				if (w <= f[2] && h <= f[3]) {
					node = f;
					break;
				}
			}
			if (node == null) {
				throw new TextureAtlasBuilderException("A " + region.mWidth + "x" + region.mHeight
						+ " image does not fit in the " + pWidth + "x" + pHeight + " atlas.");
			}
			free.remove(node);
			region.mTextureX = node[0] + mSourcePadding;
			region.mTextureY = node[1] + mSourcePadding;
			// The leftover space is always cut the same way: a strip to the right, as tall as the
			// piece, and a full-width strip below; AndEngine's Black Pawn builder picks the cut by
			// which leftover side is larger.
			free.add(new int[] { node[0] + w, node[1], node[2] - w, h });
			free.add(new int[] { node[0], node[1] + h, node[2], node[3] - h });
		}
	}
}

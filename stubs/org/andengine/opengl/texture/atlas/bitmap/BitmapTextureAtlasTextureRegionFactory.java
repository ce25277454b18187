// Stand-in for AndEngine (stubs/): makes regions of the real size of PNG assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		return createTiledFromAsset(pAtlas, pContext, pAssetPath, 1, 1);
	}

	public static TextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pTileColumns, int pTileRows) {
		final TextureRegion region = create(pContext, pAssetPath, 0, 0, pTileColumns, pTileRows);
		pAtlas.mRegions.add(region);
		return region;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pTextureX, int pTextureY) {
		return create(pContext, pAssetPath, pTextureX, pTextureY, 1, 1);
	}

	private static TextureRegion create(Context pContext, String pAssetPath, int pTextureX, int pTextureY,
			int pTileColumns, int pTileRows) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// Only the image bounds are decoded, so no pixels ever reach an atlas, whereas AndEngine
		// adds the asset to the atlas as a source that is loaded with it.
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Asset not found: " + sAssetBasePath + pAssetPath, e);
		}
		return new TextureRegion(pTextureX, pTextureY, options.outWidth, options.outHeight, pTileColumns, pTileRows);
	}
}

// Stand-in for AndEngine (stubs/): the type of the images a bitmap atlas is built from.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}

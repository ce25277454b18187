// Stand-in for AndEngine (stubs/): a rectangle of an atlas.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}

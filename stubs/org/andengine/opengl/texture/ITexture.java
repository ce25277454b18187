// Stand-in for AndEngine (stubs/): a texture that is loaded and unloaded (no GPU here).
package org.andengine.opengl.texture;

public interface ITexture {
	void load();

	void unload();
}

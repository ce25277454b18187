// Stand-in for AndEngine (stubs/): nothing is drawn, so textures are not uploaded anywhere.
package org.andengine.opengl.texture;

public class TextureManager {
}

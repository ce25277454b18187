// Stand-in for AndEngine (stubs/): nothing is drawn, so fonts are not managed anywhere.
package org.andengine.opengl.font;

public class FontManager {
}

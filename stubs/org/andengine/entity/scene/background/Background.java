// Stand-in for AndEngine (stubs/): a scene's background colour (nothing is drawn).
package org.andengine.entity.scene.background;

import org.andengine.util.adt.color.Color;

public class Background {
	private Color mColor;

	public void setColor(Color pColor) {
		mColor = pColor;
	}
}

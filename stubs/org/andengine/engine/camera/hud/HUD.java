// Stand-in for AndEngine (stubs/): the scene laid over the camera, touched before the game scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}

/*
 * Builds the splash scene as one sprite centred on the camera. The back key finishes the activity,
 * and disposeScene frees the sprite and then the scene itself.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager.SceneType;

import org.andengine.entity.sprite.Sprite;

/** The splash image in the middle of the screen while the game loads. */
public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		// Needs splash_region already loaded; createSplashScene calls loadSplashScreen before it
		// constructs this scene.
		splash = new Sprite(resourcesManager.CAMERA_WIDTH / 2, resourcesManager.CAMERA_HEIGHT / 2,
				resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {
		resourcesManager.activity.finish();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		splash.detachSelf();
		splash.dispose();
		dispose();
	}
}

package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.base.ManagedLayer;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

/**
 * Shows the splash, then the game scene (SCENE_MENU), and lays overlays (ManagedLayer) over the
 * current scene.
 */
public class SceneManager {
	private static final SceneManager INSTANCE = new SceneManager();
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene currentScene;
	private ManagedLayer currentLayer;

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU,
	}

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

	public void createSplashScene() {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		setScene(splashScene);
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		ResourcesManager.getInstance().loadGameResources();
		menuScene = new MainMenuScene();
		setScene(menuScene);
		splashScene.disposeScene();
		splashScene = null;
		ResourcesManager.getInstance().unloadSplashScreen();
	}

	/** Loads the layer the first time, attaches it over the current scene and lets it slide in. */
	public void showLayer(ManagedLayer layer) {
		if (!layer.hasLoaded) {
			layer.onLoadLayer();
			layer.hasLoaded = true;
		}
		layer.detachSelf();
		currentScene.attachChild(layer);
		currentLayer = layer;
		layer.onShowLayer();
	}

	/** Takes the current layer off the screen; the layer has already slid out. */
	public void hideLayer() {
		if (currentLayer != null) {
			currentLayer.detachSelf();
			currentLayer = null;
		}
	}
}

package com.welnetia.base;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager.SceneType;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A game scene. The constructor takes the shared references from ResourcesManager and then builds
 * the scene with createScene, so subclasses must not rely on their own field initializers there.
 */
public abstract class BaseScene extends Scene {
	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;

	public BaseScene() {
		resourcesManager = ResourcesManager.getInstance();
		vbom = resourcesManager.vbom;
		createScene();
	}

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneType getSceneType();

	public abstract void disposeScene();
}

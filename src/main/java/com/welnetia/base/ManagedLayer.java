package com.welnetia.base;

import org.andengine.entity.Entity;

/**
 * An overlay that SceneManager loads once (hasLoaded) and then shows over the current scene and
 * hides again.
 */
public abstract class ManagedLayer extends Entity {
	public boolean hasLoaded = false;

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}

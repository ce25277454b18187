package com.welnetia.tiledmap;

import com.weaponcameragun2.activity.GameActivity;

import java.util.ArrayList;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The pool of shells. New shells are made from the region and attached under the scene's first
 * layer; recycled shells are hidden and skip updates until they are handed out again.
 */
public class ObjectPool {
	private final ITextureRegion mTextureRegion;
	private final GameActivity mActivity;
	private final Scene mScene;
	private final ArrayList<Shell> mAvailableItems = new ArrayList<Shell>();

	public ObjectPool(ITextureRegion pTextureRegion, GameActivity pActivity, Scene pScene) {
		mTextureRegion = pTextureRegion;
		mActivity = pActivity;
		mScene = pScene;
	}

	public Shell obtainShell(float pX, float pY) {
		final Shell shell;
		if (mAvailableItems.isEmpty()) {
			shell = new Shell(pX, pY, mTextureRegion, mActivity.getVertexBufferObjectManager());
			mScene.getFirstChild().attachChild(shell);
		} else {
			shell = mAvailableItems.remove(mAvailableItems.size() - 1);
			shell.setPosition(pX, pY);
		}
		shell.setVisible(true);
		shell.setIgnoreUpdate(false);
		return shell;
	}

	public void recyclePoolItem(Shell pShell) {
		pShell.setVisible(false);
		pShell.setIgnoreUpdate(true);
		mAvailableItems.add(pShell);
	}
}

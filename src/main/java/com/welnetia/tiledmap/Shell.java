package com.welnetia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A spent cartridge. update() runs about every 500 ms and marks the shell dead once it has fallen
 * wholly below the bottom edge of the screen.
 */
public class Shell extends Sprite {
	private boolean mDead;

	public Shell(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public void update() {
		mDead = getY() < -getHeight() * getScaleY() / 2;
	}

	public boolean isDead() {
		return mDead;
	}
}

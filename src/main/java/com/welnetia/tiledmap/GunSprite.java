package com.welnetia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A gun with its rest position (initx, inity), where its shells leave (shellx, shelly), where its
 * smoke shows (smokex, smokey), all in scene coordinates, and its muzzle flash child.
 */
public class GunSprite extends Sprite {
	public float initx;
	public float inity;
	public float shellx;
	public float shelly;
	public float smokex;
	public float smokey;
	public Sprite gunfire;

	public GunSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}

/*
 * A dark panel with two buttons that slides between its starting y and the vertical middle of the
 * screen. init records the starting y as the hidden spot and registers both buttons on the HUD it
 * is given. It must therefore run before show or hide, while the board still sits at that starting
 * y. show and hide both go through slideTo, which restarts a 0.3 second eased move from wherever
 * the board is now.
 */
package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The exit board. It waits where it was placed before init (below the bottom edge); show() slides
 * it up to the middle of the screen. Its exit control finishes the activity, its play control
 * slides it back.
 */
public class ADboard extends Rectangle {
	private float mHiddenY;

	public ADboard(float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		setColor(0.1f, 0.1f, 0.1f, 0.9f);
	}

	public void init(HUD hud) {
		// The hidden y is read only here, so calling init after a show would make the middle the
		// hidden spot.
		mHiddenY = getY();
		final ResourcesManager resourcesManager = ResourcesManager.getInstance();
		Sprite exit = new Sprite(getWidth() * 0.25f, getHeight() * 0.5f,
				resourcesManager.mMenuExitButtonRegion, resourcesManager.vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// Acts only when the finger lifts, yet returning true consumes every touch on
					// the button.
					resourcesManager.activity.finish();
				}
				return true;
			}
		};
		Sprite play = new Sprite(getWidth() * 0.75f, getHeight() * 0.5f,
				resourcesManager.mMenuPlayButtonRegion, resourcesManager.vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					hide();
				}
				return true;
			}
		};
		attachChild(exit);
		attachChild(play);
		hud.registerTouchArea(exit);
		hud.registerTouchArea(play);
	}

	public void show() {
		slideTo(ResourcesManager.getInstance().CAMERA_HEIGHT * 0.5f);
	}

	public void hide() {
		slideTo(mHiddenY);
	}

	private void slideTo(float y) {
		// Clearing first stops an unfinished slide from fighting the new one. A hide during a show
		// starts from the board's current y, part way up.
		clearEntityModifiers();
		registerEntityModifier(new MoveYModifier(0.3f, getY(), y, EaseStrongOut.getInstance()));
	}
}

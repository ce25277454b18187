/*
 * A single shared overlay layer: on load it fills the camera area with a 70 percent opaque black
 * rectangle that takes every touch, then parks itself 480 units off its centered spot. Showing
 * registers SlideIn, which moves the layer to the camera center, and hiding registers SlideOut,
 * which moves it back and then asks SceneManager to hide the layer. Each handler removes itself on
 * reaching its target, so one show or hide runs one slide.
 */
package com.welnetia.Layer;

import com.welnetia.base.ManagedLayer;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;

public class OptionsLayer extends ManagedLayer {
	private static final OptionsLayer INSTANCE = new OptionsLayer();

	public static OptionsLayer getInstance() {
		return INSTANCE;
	}

	@Override
	public void onLoadLayer() {
		// semi-transparent backdrop that consumes all touches
		Rectangle backdrop = new Rectangle(0, 0,
				ResourcesManager.getInstance().CAMERA_WIDTH,
				ResourcesManager.getInstance().CAMERA_HEIGHT,
				ResourcesManager.getInstance().engine
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					if (pTouchAreaLocalX < getWidth()
							&& pTouchAreaLocalX > 0
							&& pTouchAreaLocalY < getHeight()
							&& pTouchAreaLocalY > 0) {
					}
				}
				// Returning true for every touch, whatever its position or action, keeps touches
				// from reaching anything under the overlay.
				return true;
			}
		};
		backdrop.setColor(0f, 0f, 0f, 0.7f);
		attachChild(backdrop);

		// Start position: horizontally centered, vertically offset by 480 from the center;
		// SlideOut returns to exactly this spot.
		setPosition(ResourcesManager.getInstance().CAMERA_WIDTH / 2,
				ResourcesManager.getInstance().CAMERA_HEIGHT / 2 + 480);
	}

	IUpdateHandler SlideIn = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (OptionsLayer.getInstance().getY() > ResourcesManager
					.getInstance().CAMERA_HEIGHT / 2) {
				OptionsLayer.getInstance().setPosition(
						OptionsLayer.getInstance().getX(),
						Math.max(OptionsLayer.getInstance().getY() - 60 * 60
								* pSecondsElapsed, ResourcesManager
								.getInstance().CAMERA_HEIGHT / 2));
			} else {
				OptionsLayer.getInstance().unregisterUpdateHandler(this);

			}
		}

		@Override
		public void reset() {

		}
	};
	IUpdateHandler SlideOut = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			if (OptionsLayer.getInstance().getY() < ResourcesManager
					.getInstance().CAMERA_HEIGHT / 2 + 480) {
				OptionsLayer.getInstance().setPosition(
						OptionsLayer.getInstance().getX(),
						Math.min(OptionsLayer.getInstance().getY() + 60 * 60
								* pSecondsElapsed, ResourcesManager
								.getInstance().CAMERA_HEIGHT / 2 + 480));
			} else {
				OptionsLayer.getInstance().unregisterUpdateHandler(this);
				// The layer is handed to SceneManager to hide only once it is back at its offset
				// position.
				SceneManager.getInstance().hideLayer();
			}
		}

		@Override
		public void reset() {

		}
	};

	@Override
	public void onShowLayer() {
		registerUpdateHandler(SlideIn);
	}

	@Override
	public void onHideLayer() {
		registerUpdateHandler(SlideOut);
	}

	@Override
	public void onUnloadLayer() {

	}
}

// Stand-in for AndEngine's Box2D extension (stubs/): keeps an entity on its body, 32 px a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {
	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(Entity pEntity, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		mEntity = pEntity;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public Entity getEntity() {
		return mEntity;
	}

	public Body getBody() {
		return mBody;
	}

	/**
	 * Takes no elapsed seconds, unlike AndEngine's onUpdate(float) from IUpdateHandler.
	 */
	void onUpdate() {
		if (mUpdatePosition) {
			mEntity.setPosition(mBody.getPosition().x * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT,
					mBody.getPosition().y * PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT);
		}
		if (mUpdateRotation) {
			mEntity.setRotation((float) -Math.toDegrees(mBody.getAngle()));
		}
	}
}

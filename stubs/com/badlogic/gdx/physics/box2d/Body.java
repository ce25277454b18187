// Stand-in for libGDX's Box2D binding (stubs/): a body, handing each call on to a jbox2d body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	private final org.jbox2d.dynamics.Body mBody;

	public Body(org.jbox2d.dynamics.Body pBody) {
		mBody = pBody;
	}

	public org.jbox2d.dynamics.Body getJBox2DBody() {
		return mBody;
	}

	/**
	 * Returns a new Vector2 on every call, unlike libGDX, which hands back the same reused vector
	 * each time.
	 */
	public Vector2 getPosition() {
		return new Vector2(mBody.getPosition().x, mBody.getPosition().y);
	}

	public float getAngle() {
		return mBody.getAngle();
	}

	public void setUserData(Object pUserData) {
		mBody.setUserData(pUserData);
	}

	public void setLinearVelocity(float pX, float pY) {
		mBody.setLinearVelocity(new Vec2(pX, pY));
	}

	public void setAngularVelocity(float pOmega) {
		mBody.setAngularVelocity(pOmega);
	}

	public void applyLinearImpulse(Vector2 pImpulse, Vector2 pPoint) {
		mBody.applyLinearImpulse(new Vec2(pImpulse.x, pImpulse.y), new Vec2(pPoint.x, pPoint.y));
	}

	public void applyAngularImpulse(float pImpulse) {
		mBody.applyAngularImpulse(pImpulse);
	}
}

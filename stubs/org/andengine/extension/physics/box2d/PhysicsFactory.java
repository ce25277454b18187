// Stand-in for AndEngine's Box2D extension (stubs/): fixture definitions and box bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;
import org.jbox2d.collision.shapes.PolygonShape;

public class PhysicsFactory {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor,
			short pCategoryBits, short pMaskBits, short pGroupIndex) {
		final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
		fixtureDef.filter.categoryBits = pCategoryBits;
		fixtureDef.filter.maskBits = pMaskBits;
		fixtureDef.filter.groupIndex = pGroupIndex;
		return fixtureDef;
	}

	/** A box the entity's scaled size at its position. */
	public static Body createBoxBody(FixedStepPhysicsWorld pPhysicsWorld, Entity pEntity, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		final org.jbox2d.dynamics.BodyDef bodyDef = new org.jbox2d.dynamics.BodyDef();
		bodyDef.type = org.jbox2d.dynamics.BodyType.values()[pBodyType.ordinal()];
		// The body starts at the entity's own x and y rather than its scene coordinates as in
		// AndEngine, and the entity's rotation is never given to it, though AndEngine's
		// createBoxBody turns the body by it.
		bodyDef.position.set(pEntity.getX() / PIXEL_TO_METER_RATIO_DEFAULT, pEntity.getY() / PIXEL_TO_METER_RATIO_DEFAULT);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pEntity.getWidth() * pEntity.getScaleX() / 2 / PIXEL_TO_METER_RATIO_DEFAULT,
				pEntity.getHeight() * pEntity.getScaleY() / 2 / PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = box;
		return pPhysicsWorld.createBody(bodyDef, pFixtureDef);
	}
}

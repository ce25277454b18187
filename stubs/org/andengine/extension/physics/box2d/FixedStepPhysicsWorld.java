// Stand-in for AndEngine's Box2D extension (stubs/): steps a jbox2d world at fixed steps as an update
// handler, then moves the connected entities to their bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.World;

public class FixedStepPhysicsWorld implements IUpdateHandler {
	private final World mWorld;
	private final float mStepLength;
	private final int mVelocityIterations, mPositionIterations;
	private final ArrayList<Body> mBodies = new ArrayList<Body>();
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations,
			int pPositionIterations) {
		mWorld = new World(new Vec2(pGravity.x, pGravity.y));
		mWorld.setAllowSleep(pAllowSleep);
		mStepLength = 1f / pStepsPerSecond;
		mVelocityIterations = pVelocityIterations;
		mPositionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		// Takes as many steps as the backlog allows with no cap, whereas AndEngine limits the
		// steps in one update.
		while (mSecondsElapsedAccumulator >= mStepLength) {
			mWorld.step(mStepLength, mVelocityIterations, mPositionIterations);
			mSecondsElapsedAccumulator -= mStepLength;
		}
		for (PhysicsConnector connector : mPhysicsConnectorManager) {
			connector.onUpdate();
		}
	}

	@Override
	public void reset() {
		mSecondsElapsedAccumulator = 0;
	}

	/**
	 * Builds the body and its one fixture from jbox2d definitions, where AndEngine takes a libGDX
	 * BodyDef and adds fixtures separately.
	 */
	Body createBody(BodyDef pBodyDef, FixtureDef pFixtureDef) {
		final Body body = new Body(mWorld.createBody(pBodyDef));
		body.getJBox2DBody().createFixture(pFixtureDef);
		mBodies.add(body);
		return body;
	}

	public void destroyBody(Body pBody) {
		mWorld.destroyBody(pBody.getJBox2DBody());
		mBodies.remove(pBody);
	}

	public Iterator<Body> getBodies() {
		return mBodies.iterator();
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}
}

// Stand-in for AndEngine's Box2D extension (stubs/): the connectors of a physics world.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.Entity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(Entity pEntity) {
		for (PhysicsConnector connector : this) {
			if (connector.getEntity() == pEntity) {
				return connector;
			}
		}
		return null;
	}
}

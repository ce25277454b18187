// Stand-in for libGDX's Box2D binding (stubs/): a fixture definition, which is jbox2d's own.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef extends org.jbox2d.dynamics.FixtureDef {
}

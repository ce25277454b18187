// Stand-in for libGDX's Box2D binding (stubs/): the type of a world's contact listener.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
}

/*
 * Holder for one queued body: the world, the shape and its polygon vertices. All fields are final
 * and package-private, so only the physics package reads them.
 */
package com.lordazo.bumbletaxi.physics;

import com.badlogic.gdx.math.Vector2;

/**
 * A body queued by PhysicsWorld.queueBox: the shape it belongs to and its polygon in meters.
 */
class BodySpec
{
	final PhysicsWorld world;
	final org.anddev.andengine.b.c.d shape;
	final Vector2[] vertices;

	BodySpec(PhysicsWorld world, org.anddev.andengine.b.c.d shape, Vector2[] vertices)
	{
		this.world = world;
		this.shape = shape;
		this.vertices = vertices;
	}
}

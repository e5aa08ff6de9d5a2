/*
 * A PhysicsSprite carrying the fixed flag.
 */
package com.lordazo.bumbletaxi.entity;

public class MovingPlatform extends PhysicsSprite
{
	/** A fixed platform gets a static body. */
	public boolean fixed;

	public MovingPlatform(float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
	}
}

/*
 * A PhysicsSprite with a horizontal speed.
 */
package com.lordazo.bumbletaxi.entity;

public class Bird extends PhysicsSprite
{
	/** The horizontal speed the bird flies at, in meters per second. */
	public float speed;

	public Bird(float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
	}

	/**
	 * Replaces only the x velocity and keeps the body's y velocity; body must already be built.
	 */
	public void setSpeed(float speed)
	{
		this.speed = speed;
		this.body.setLinearVelocity(speed, this.body.getLinearVelocity().y);
	}
}

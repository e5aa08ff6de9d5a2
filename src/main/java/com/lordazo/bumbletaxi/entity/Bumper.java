/*
 * A PhysicsSprite carrying a spawned flag.
 */
package com.lordazo.bumbletaxi.entity;

public class Bumper extends PhysicsSprite
{
	/** Set once the bumper has been given its body. */
	public boolean spawned;

	public Bumper(float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
	}
}

/*
 * A PhysicsSprite with no state of its own.
 */
package com.lordazo.bumbletaxi.entity;

public class Crate extends PhysicsSprite
{
	public Crate(float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
	}
}

/*
 * A PhysicsSprite that keeps its placement in startX and startY.
 */
package com.lordazo.bumbletaxi.entity;

public class Ball extends PhysicsSprite
{
	/** Where the ball was placed, in pixels; its body is moved there when built. */
	public float startX;
	public float startY;

	public Ball(float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
	}
}

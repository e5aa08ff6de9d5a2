/*
 * Base class of the level's physical sprites; it adds a public body and an inWorld flag to the
 * sprite class it extends.
 */
package com.lordazo.bumbletaxi.entity;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A sprite that PhysicsWorld gives a body: body and inWorld are set when the body is built and
 * cleared when it is destroyed.
 */
public class PhysicsSprite extends org.anddev.andengine.b.d.c
{
	public Body body;
	public boolean inWorld;

	public PhysicsSprite(float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
	}
}

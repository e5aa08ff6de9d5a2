/*
 * The bee sprite, with its body and its state flags. applyGravity changes only the body's vertical
 * velocity, refreshState picks the shown tile from the flags, and Input passes the facing on.
 */
package com.lordazo.bumbletaxi.entity;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * The bee. Tile 0 shows it flying, 1 falling and 2 diving (onGround, which fast fall sets).
 */
public class Player extends org.anddev.andengine.b.d.b
{
	public Body body;
	public boolean active;
	public boolean dead;
	public boolean falling;
	public boolean onGround;
	private final Input input = new Input();

	public Player(float x, float y, org.anddev.andengine.opengl.a.d.e region)
	{
		super(x, y, region);
	}

	/** Pulls the body down: its vertical velocity drops by the given amount. */
	public void applyGravity(float amount)
	{
		// Only y changes: at a y velocity of -2 and an amount of 0.5 the new y velocity is -2.5,
		// and x stays. The test sees a falling body's y drop, so negative y is downward.
		this.body.setLinearVelocity(this.body.getLinearVelocity().x, this.body.getLinearVelocity().y - amount);
	}

	public void refreshState()
	{
		// onGround wins over falling: both true shows tile 2, falling alone shows 1 and neither
		// shows 0.
		c(this.onGround ? 2 : (this.falling ? 1 : 0));
	}

	public Input getInput()
	{
		return this.input;
	}

	/** The steering the tilt sets. */
	public class Input
	{
		/** Faces the bee right (true) or left (false). */
		public void setDirection(boolean right)
		{
			// Passes the inverse of right to b_().a.
			b_().a(!right);
		}
	}
}

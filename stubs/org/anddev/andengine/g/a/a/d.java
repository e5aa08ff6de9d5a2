package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/** Stand-in for the engine's physics connector: puts its shape where its body is (metres times the world's ratio). */
public class d {
	private final org.anddev.andengine.b.c.d shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;
	/** Pixels per metre, set by the world on registration. */
	float ratio;

	public d(final org.anddev.andengine.b.c.d shape, final Body body, final boolean updatePosition, final boolean updateRotation,
			final boolean unused1, final boolean unused2) {
		this.shape = shape;
		this.body = body;
		this.updatePosition = updatePosition;
		this.updateRotation = updateRotation;
	}

	public org.anddev.andengine.b.c.d a() {
		return this.shape;
	}

	public Body b() {
		return this.body;
	}

	public void a(final float secondsElapsed) {
		if (this.updatePosition) {
			final Vector2 p = this.body.getPosition();
			this.shape.d(p.x * this.ratio - this.shape.i() / 2.0F, p.y * this.ratio - this.shape.j() / 2.0F);
		}
		if (this.updateRotation) {
			this.shape.g((float) Math.toDegrees(this.body.getAngle()));
		}
	}
}

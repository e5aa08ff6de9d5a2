package org.anddev.andengine.b.c;

/** Stand-in for the engine's Shape: an entity with a size and a velocity that can be a touch area. */
public class d extends c implements org.anddev.andengine.b.b.a_2 {
	protected float width;
	protected float height;
	protected float velocityX;
	protected float velocityY;

	public d(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float i() {
		return this.width;
	}

	public float j() {
		return this.height;
	}

	public void i(float velocityX) {
		this.velocityX = velocityX;
	}

	public void j(float velocityY) {
		this.velocityY = velocityY;
	}

	public float s() {
		return this.velocityY;
	}

	/** Culling: nothing is culled in the stand-in. */
	public void c(boolean culling) {
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY) {
		return false;
	}

	public boolean contains(float x, float y) {
		return x >= this.x && x < this.x + this.width && y >= this.y && y < this.y + this.height;
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		this.x += this.velocityX * secondsElapsed;
		this.y += this.velocityY * secondsElapsed;
	}
}

package org.anddev.andengine.f.b;

/** Stand-in for the engine's Camera: only its size is used. */
public class a_2 {
	private final float width;
	private final float height;

	public a_2(float x, float y, float width, float height) {
		// This stub drops x and y, unlike AndEngine's Camera, which keeps them as its origin.
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}
}

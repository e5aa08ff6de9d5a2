package org.anddev.andengine.b.b.a;

/** Stand-in for the engine's parallax layer: a shape and its scroll factor. */
public class c {
	/**
	 * Never read here; the engine scales each layer's scrolling by it.
	 */
	final float factor;
	final org.anddev.andengine.b.c.d shape;

	public c(float factor, org.anddev.andengine.b.c.d shape) {
		this.factor = factor;
		this.shape = shape;
	}
}

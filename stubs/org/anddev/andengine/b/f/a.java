package org.anddev.andengine.b.f;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's Rectangle: a shape drawn in its colour. */
public class a extends org.anddev.andengine.b.c.d {
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;

	public a(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void a(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	/**
	 * Unlike the engine, ignores position, size and transforms when drawing.
	 */
	@Override
	protected void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		gl.glColor4f(this.red, this.green, this.blue, this.alpha);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}

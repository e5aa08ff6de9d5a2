package org.anddev.andengine.b.b.a;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's ParallaxBackground: clears to its colour, then draws its layers' shapes (unscrolled). */
public class b {
	private final float red;
	private final float green;
	private final float blue;
	private final ArrayList<c> layers = new ArrayList<>();

	/**
	 * changePerSecond is dropped, so nothing scrolls; the engine's auto-parallax background
	 * advances by it each second.
	 */
	public b(float red, float green, float blue, float changePerSecond) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void a(c layer) {
		this.layers.add(layer);
	}

	public void draw(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		gl.glClearColor(this.red, this.green, this.blue, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		for (c layer : this.layers) {
			layer.shape.onEngineDraw(gl, camera);
		}
	}
}

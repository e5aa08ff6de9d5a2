package org.anddev.andengine.b.b.a;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's ParallaxBackground: clears to its colour, then draws its layers' shapes (unscrolled). */
public class b {
	private final float red;
	private final float green;
	private final float blue;
	private final float changePerSecond;
	private float value;
	private final ArrayList<c> layers = new ArrayList<>();

	public b(float red, float green, float blue, float changePerSecond) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.changePerSecond = changePerSecond;
	}

	public void a(c layer) {
		this.layers.add(layer);
	}

	public float getValue() {
		return this.value;
	}

	public void update(float secondsElapsed) {
		this.value += this.changePerSecond * secondsElapsed;
	}

	public void draw(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		gl.glClearColor(this.red, this.green, this.blue, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		for (c layer : this.layers) {
			layer.shape.onEngineDraw(gl, camera);
		}
	}
}

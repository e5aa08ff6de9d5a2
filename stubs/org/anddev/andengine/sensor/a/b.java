package org.anddev.andengine.sensor.a;

/** Stand-in for the engine's accelerometer data. */
public class b {
	private final float x;
	private final float y;
	private final float z;

	public b(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float a() {
		return this.x;
	}

	public float b() {
		return this.y;
	}

	public float c() {
		return this.z;
	}
}

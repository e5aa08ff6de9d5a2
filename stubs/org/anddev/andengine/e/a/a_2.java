package org.anddev.andengine.e.a;

/** Stand-in for the engine's TouchEvent: action (0 down, 1 up, 2 move) and scene coordinates. */
public class a_2 {
	private final int action;
	private final float x;
	private final float y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int e() {
		return this.action;
	}

	public float b() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}
}

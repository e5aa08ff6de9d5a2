package org.anddev.andengine.d.a;

/** Stand-in for the engine's Sound: plays nothing, counts the plays. */
public class c {
	private int playCount;
	private float volume = 1.0F;

	public void d() {
		this.playCount++;
	}

	public void a(final float volume) {
		this.volume = volume;
	}

	public int getPlayCount() {
		return this.playCount;
	}

}

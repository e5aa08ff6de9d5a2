package org.anddev.andengine.d.b;

/** Stand-in for the engine's Music: a playing state instead of a player; once released it no longer plays. */
public class c {
	private boolean playing;
	private boolean released;
	private boolean looping;
	private float volume = 1.0F;

	public void a(final boolean looping) {
		this.looping = looping;
	}

	public void a(final float volume) {
		this.volume = volume;
	}

	public void e() {
		this.playing = !this.released;
	}

	public void g() {
		this.playing = false;
	}

	public boolean c() {
		return this.playing;
	}

	public void h() {
		this.playing = false;
		this.released = true;
	}

	public boolean isReleased() {
		return this.released;
	}

}

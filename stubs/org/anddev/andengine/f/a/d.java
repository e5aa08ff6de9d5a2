package org.anddev.andengine.f.a;

/** Stand-in for the engine's EngineOptions: only the camera is kept. */
public class d {
	private final org.anddev.andengine.f.b.a_2 camera;

	public d(boolean fullscreen, a_2 orientation, org.anddev.andengine.f.a.a.d resolutionPolicy, org.anddev.andengine.f.b.a_2 camera) {
		this.camera = camera;
	}

	/** Needs sound. */
	public d b(boolean needsSound) {
		// This stub ignores the flag and always has the managers; AndEngine's Engine throws when
		// asked for a manager the options did not enable.
		return this;
	}

	/** Needs music. */
	public d a(boolean needsMusic) {
		return this;
	}

	public org.anddev.andengine.f.b.a_2 getCamera() {
		return this.camera;
	}
}

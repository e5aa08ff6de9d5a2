package org.anddev.andengine.f.c;

/** Stand-in for the engine's update handler: called each frame of its scene. */
public interface a_2 {
	void a(float secondsElapsed);

	/** Reset. */
	void k();
}

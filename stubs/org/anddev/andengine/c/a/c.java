package org.anddev.andengine.c.a;

/** Stand-in for the engine's modifier: changes an entity over time. */
public interface c {
	/** Advances the modifier on the entity; returns whether it has finished. */
	boolean update(float secondsElapsed, org.anddev.andengine.b.c.c entity);

	/** Back to the start, ready to run again. */
	void reset();

	/** A fresh copy in its start state. */
	c clone();
}

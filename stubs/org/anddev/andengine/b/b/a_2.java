package org.anddev.andengine.b.b;

/** Stand-in for the engine's touch area: gets touches in its own coordinates. */
public interface a_2 {
	boolean a(org.anddev.andengine.e.a.a_2 event, float localX, float localY);
}

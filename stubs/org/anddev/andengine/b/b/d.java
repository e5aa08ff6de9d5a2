package org.anddev.andengine.b.b;

/** Stand-in for the engine's scene touch listener: gets the touches no touch area took. */
public interface d {
	boolean a(f scene, org.anddev.andengine.e.a.a_2 event);
}

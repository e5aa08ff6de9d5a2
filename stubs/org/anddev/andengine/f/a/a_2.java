package org.anddev.andengine.f.a;

/** Stand-in for the engine's screen orientation. */
public enum a_2 {
	LANDSCAPE, PORTRAIT
}

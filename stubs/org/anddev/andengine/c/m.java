package org.anddev.andengine.c;

/** Stand-in for the engine's horizontal alignment. */
public enum m {
	LEFT, CENTER, RIGHT
}

package org.anddev.andengine.opengl.a.a;

/** Stand-in for the engine's exception thrown when a texture build fails. */
public class f extends Exception {
	public f(final String message) {
		super(message);
	}
}

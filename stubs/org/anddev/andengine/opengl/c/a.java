package org.anddev.andengine.opengl.c;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's GL helper: sets some GL state. */
public class a {
	public static void j(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
	}

	public static void d(GL10 gl) {
		gl.glEnable(GL10.GL_BLEND);
	}

	public static void n(GL10 gl) {
		gl.glDisable(GL10.GL_DITHER);
	}
}

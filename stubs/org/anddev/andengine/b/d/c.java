package org.anddev.andengine.b.d;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's Sprite: a shape of its region's size that draws white. */
public class c extends org.anddev.andengine.b.c.d {
	public c(float x, float y, org.anddev.andengine.opengl.a.d.b region) {
		super(x, y, region.b(), region.c());
	}

	/** GL set-up before drawing. */
	protected void a(GL10 gl) {
	}

	@Override
	protected void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		this.a(gl);
		gl.glColor4f(1, 1, 1, 1);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}

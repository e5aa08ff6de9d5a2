package org.anddev.andengine.opengl.d;

import org.anddev.andengine.opengl.a.a_2;

/** Stand-in for the engine's Font: its texture and size, no glyphs. */
public class f {
	public final a_2 texture;
	private final float size;

	public f(final a_2 texture, final float size) {
		this.texture = texture;
		this.size = size;
	}

	public float getSize() {
		return this.size;
	}
}

package org.anddev.andengine.opengl.a.d;

import org.anddev.andengine.opengl.a.a_2;

/** Stand-in for the engine's TextureRegion: a place in a texture and the image's pixel size. */
public class b {
	public final a_2 texture;
	public int x;
	public int y;
	protected final int width;
	protected final int height;

	public b(final a_2 texture, final int x, final int y, final int width, final int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int b() {
		return this.width;
	}

	public int c() {
		return this.height;
	}
}

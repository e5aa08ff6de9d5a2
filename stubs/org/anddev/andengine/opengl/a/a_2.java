package org.anddev.andengine.opengl.a;

/** Stand-in for the engine's Texture: only its size and options, nothing is uploaded. */
public class a_2 {
	public final int width;
	public final int height;
	public final e options;

	public a_2(final int width, final int height, final e options) {
		this.width = width;
		this.height = height;
		this.options = options;
	}
}

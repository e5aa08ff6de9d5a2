package org.anddev.andengine.opengl.a.a;

/** Stand-in for the engine's texture packer: only holds the spacing the build uses. */
public class c {
	public final int spacing;

	public c(final int spacing) {
		this.spacing = spacing;
	}
}

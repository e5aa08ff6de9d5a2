package org.anddev.andengine.b.e;

/** Stand-in for the engine's Text: a shape sized from the text and the font size; draws nothing. */
public class b extends org.anddev.andengine.b.c.d {
	public b(float x, float y, org.anddev.andengine.opengl.d.f font, String text, org.anddev.andengine.c.m align) {
		super(x, y, text.length() * font.getSize() * 0.6f, font.getSize());
	}
}

package org.anddev.andengine.opengl.d;

import java.util.ArrayList;

/** Stand-in for the engine's FontManager: keeps the loaded fonts, once each. */
public class FontManager {
	private final ArrayList<f> fonts = new ArrayList<>();

	public void a(final f... fonts) {
		for (final f font : fonts) {
			if (!this.fonts.contains(font)) {
				this.fonts.add(font);
			}
		}
	}

}

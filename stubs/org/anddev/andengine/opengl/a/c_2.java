package org.anddev.andengine.opengl.a;

import java.util.ArrayList;

/** Stand-in for the engine's TextureManager: keeps the loaded textures, once each. */
public class c_2 {
	private final ArrayList<a_2> textures = new ArrayList<>();

	public void a(final a_2... textures) {
		for (final a_2 t : textures) {
			if (!this.textures.contains(t)) {
				this.textures.add(t);
			}
		}
	}

}

package org.anddev.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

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

	public List<a_2> getTextures() {
		return this.textures;
	}
}

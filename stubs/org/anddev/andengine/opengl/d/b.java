package org.anddev.andengine.opengl.d;

import java.io.IOException;

import android.content.Context;

import org.anddev.andengine.opengl.a.a_2;

/** Stand-in for the engine's FontFactory: opens the font asset (a missing one fails), reads no glyphs. */
public class b {
	private static String basePath = "";

	public static void a(final String basePath) {
		b.basePath = basePath;
	}

	public static f a(final a_2 texture, final Context context, final String asset, final float size, final boolean antialias,
			final int colour, final int strokeWidth, final int strokeColour) {
		try {
			context.getAssets().open(b.basePath + asset).close();
		} catch (final IOException ex) {
			throw new IllegalArgumentException("Failed loading font: " + b.basePath + asset, ex);
		}
		return new f(texture, size);
	}
}

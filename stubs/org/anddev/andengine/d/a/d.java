package org.anddev.andengine.d.a;

import java.io.IOException;

import android.content.Context;

/** Stand-in for the engine's SoundFactory: opens the asset (a missing one throws), decodes nothing. */
public class d {
	private static String basePath = "";

	public static void a(final String basePath) {
		d.basePath = basePath;
	}

	public static c a(final SoundManager manager, final Context context, final String asset) throws IOException {
		context.getAssets().open(d.basePath + asset).close();
		return new c();
	}
}

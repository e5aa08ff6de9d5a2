package org.anddev.andengine.d.b;

import java.io.IOException;

import android.content.Context;

/** Stand-in for the engine's MusicFactory: opens the asset (a missing one throws), decodes nothing. */
public class a {
	private static String basePath = "";

	public static void a(final String basePath) {
		a.basePath = basePath;
	}

	public static c a(final MusicManager manager, final Context context, final String asset) throws IOException {
		context.getAssets().open(a.basePath + asset).close();
		return new c();
	}
}

package org.anddev.andengine.c;

import android.util.Log;

/** Stand-in for the engine's Debug: logs errors. */
public class b_2 {
	public static void c(String message, Throwable throwable) {
		Log.e("AndEngine", message, throwable);
	}

	public static void a(Throwable throwable) {
		Log.e("AndEngine", "Exception", throwable);
	}
}

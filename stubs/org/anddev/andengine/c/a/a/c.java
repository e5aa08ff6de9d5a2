package org.anddev.andengine.c.a.a;

/** Stand-in for the engine's ease function: one shared instance. */
public class c {
	private static final c INSTANCE = new c();

	public static c a() {
		return INSTANCE;
	}
}

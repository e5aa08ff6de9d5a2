package org.anddev.andengine.opengl.a;

/** Stand-in for the engine's TextureOptions: three distinct constants, no settings. */
public class e {
	public static final e b = new e();
	public static final e f = new e();
	public static final e i = new e();
}

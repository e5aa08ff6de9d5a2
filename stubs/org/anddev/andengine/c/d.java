package org.anddev.andengine.c;

import java.util.Random;

/** Stand-in for the engine's math helper: random integers. */
public class d {
	private static final Random RANDOM = new Random();

	/** A random integer from min to max, both included. */
	public static int a(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}
}

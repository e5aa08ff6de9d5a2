package org.anddev.andengine.b.c.a;

/** Stand-in for the engine's modifier listener: told when a sequence ends. */
public interface i<T extends org.anddev.andengine.b.c.c> {
	void a(org.anddev.andengine.c.a.c modifier, T item);
}

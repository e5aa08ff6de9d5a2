package org.anddev.andengine.b.b.b;

/** Stand-in for the engine's menu click listener. */
public interface b_2 {
	boolean a(a_2 scene, org.anddev.andengine.b.b.b.b.a item, float localX, float localY);
}

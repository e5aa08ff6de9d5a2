package org.anddev.andengine.b.b.b.b;

/** Stand-in for the engine's menu item: a touch area with an id that can be placed, selected and unselected. */
public interface a extends org.anddev.andengine.b.b.a_2 {
	void d(float x, float y);

	int getId();

	void b();

	void c();
}

package org.anddev.andengine.b.b.b.a;

import java.util.ArrayList;

/** Stand-in for the engine's menu animator: lays the menu items out. */
@SuppressWarnings("rawtypes")
public interface c {
	void a(ArrayList items, float width, float height);

	void b(ArrayList items, float width, float height);
}

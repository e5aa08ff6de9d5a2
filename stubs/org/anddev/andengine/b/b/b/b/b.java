package org.anddev.andengine.b.b.b.b;

/** Stand-in for the engine's sprite menu item. */
public class b extends org.anddev.andengine.b.d.c implements a {
	private final int id;

	public b(int id, org.anddev.andengine.opengl.a.d.b region) {
		super(0, 0, region);
		this.id = id;
	}

	@Override
	public int getId() {
		return this.id;
	}

	/** Selected. */
	@Override
	public void b() {
	}

	/** Unselected. */
	@Override
	public void c() {
	}
}

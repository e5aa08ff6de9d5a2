package org.anddev.andengine.b.b.b;

import java.util.ArrayList;

/** Stand-in for the engine's MenuScene: one layer of items laid out by an animator, clicks to a listener. */
public class a_2 extends org.anddev.andengine.b.b.f {
	private final org.anddev.andengine.f.b.a_2 camera;
	private final ArrayList<org.anddev.andengine.b.b.b.b.a> items = new ArrayList<>();
	private org.anddev.andengine.b.b.b.a.c animator;
	private b_2 listener;

	public a_2(org.anddev.andengine.f.b.a_2 camera) {
		super(1);
		this.camera = camera;
	}

	public void a(org.anddev.andengine.b.b.b.b.a item) {
		this.items.add(item);
		this.l().a((org.anddev.andengine.b.c.c) item);
	}

	public void a(org.anddev.andengine.b.b.b.a.c animator) {
		this.animator = animator;
	}

	public void a(b_2 listener) {
		this.listener = listener;
	}

	/** Builds the menu: the animator lays the items out. */
	public void c() {
		this.animator.a(this.items, this.camera.getWidth(), this.camera.getHeight());
	}

	/** Down or move on an item selects it; up unselects it and tells the listener. */
	@Override
	public boolean onSceneTouchEvent(org.anddev.andengine.e.a.a_2 event) {
		// Items are hit-tested here directly, last added first, and a hit always returns true,
		// whereas the engine's MenuScene returns the click listener's answer.
		for (int i = this.items.size() - 1; i >= 0; i--) {
			org.anddev.andengine.b.b.b.b.a item = this.items.get(i);
			org.anddev.andengine.b.c.d shape = (org.anddev.andengine.b.c.d) item;
			if (shape.A() && shape.contains(event.b(), event.getY())) {
				if (event.e() == 1) {
					item.c();
					if (this.listener != null) {
						this.listener.a(this, item, event.b() - shape.D(), event.getY() - shape.getY());
					}
				} else {
					item.b();
				}
				return true;
			}
		}
		return super.onSceneTouchEvent(event);
	}
}

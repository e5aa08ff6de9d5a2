package org.anddev.andengine.b.c.a;

/** Stand-in for the engine's rotate-by modifier: turns by delta from the rotation it starts at. */
public class f extends Tween {
	private float base;

	public f(float duration, float delta) {
		super(duration, 0, delta);
	}

	@Override
	protected void onStart(org.anddev.andengine.b.c.c entity) {
		this.base = entity.getRotation();
	}

	@Override
	protected void apply(org.anddev.andengine.b.c.c entity, float value) {
		entity.g(this.base + value);
	}
}

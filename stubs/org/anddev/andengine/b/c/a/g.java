package org.anddev.andengine.b.c.a;

/** Stand-in for the engine's scale modifier. */
public class g extends Tween {
	public g(float duration, float from, float to) {
		super(duration, from, to);
	}

	@Override
	protected void apply(org.anddev.andengine.b.c.c entity, float value) {
		entity.k(value);
	}
}

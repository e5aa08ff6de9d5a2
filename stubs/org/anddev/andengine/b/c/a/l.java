package org.anddev.andengine.b.c.a;

/** Stand-in for the engine's rotation modifier. */
public class l extends Tween {
	public l(float duration, float from, float to) {
		super(duration, from, to);
	}

	@Override
	protected void apply(org.anddev.andengine.b.c.c entity, float value) {
		entity.g(value);
	}
}

package org.anddev.andengine.b.c.a;

/** Stand-in for the engine's move-along-x modifier: keeps y. */
public class m extends Tween {
	public m(float duration, float fromX, float toX) {
		super(duration, fromX, toX);
	}

	@Override
	protected void apply(org.anddev.andengine.b.c.c entity, float value) {
		entity.d(value, entity.getY());
	}
}

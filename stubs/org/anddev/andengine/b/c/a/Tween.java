package org.anddev.andengine.b.c.a;

/** Stand-in helper: a modifier that goes linearly from one value to another over a duration and ends on the last value. */
public abstract class Tween implements org.anddev.andengine.c.a.c, Cloneable {
	private final float duration;
	private final float from;
	private final float to;
	private float elapsed;
	private boolean started;

	protected Tween(float duration, float from, float to) {
		this.duration = duration;
		this.from = from;
		this.to = to;
	}

	protected void onStart(org.anddev.andengine.b.c.c entity) {
	}

	protected abstract void apply(org.anddev.andengine.b.c.c entity, float value);

	@Override
	public boolean update(float secondsElapsed, org.anddev.andengine.b.c.c entity) {
		if (!this.started) {
			this.started = true;
			this.onStart(entity);
		}
		this.elapsed += secondsElapsed;
		boolean finished = this.elapsed >= this.duration;
		this.apply(entity, finished ? this.to : this.from + (this.to - this.from) * this.elapsed / this.duration);
		return finished;
	}

	@Override
	public void reset() {
		this.elapsed = 0;
		this.started = false;
	}

	@Override
	public Tween clone() {
		try {
			Tween copy = (Tween) super.clone();
			copy.reset();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}

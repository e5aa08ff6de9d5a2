package org.anddev.andengine.b.c.a;

import org.anddev.andengine.c.a.c;

/** Stand-in for the engine's sequence modifier: runs its parts one after another, then tells its listener once. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class b implements c {
	private final i listener;
	private final c[] parts;
	private int index;

	public b(c... parts) {
		this((i) null, parts);
	}

	public b(i listener, c... parts) {
		this.listener = listener;
		this.parts = parts;
	}

	@Override
	public boolean update(float secondsElapsed, org.anddev.andengine.b.c.c entity) {
		if (this.index < this.parts.length && this.parts[this.index].update(secondsElapsed, entity)
				&& ++this.index == this.parts.length && this.listener != null) {
			this.listener.a(this, entity);
		}
		return this.index == this.parts.length;
	}

	@Override
	public void reset() {
		this.index = 0;
		for (c part : this.parts) {
			part.reset();
		}
	}

	@Override
	public b clone() {
		c[] copies = new c[this.parts.length];
		for (int k = 0; k < copies.length; k++) {
			copies[k] = this.parts[k].clone();
		}
		return new b(this.listener, copies);
	}
}

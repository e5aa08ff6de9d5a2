package org.anddev.andengine.b.c.a;

import org.anddev.andengine.c.a.c;

/** Stand-in for the engine's loop modifier: restarts its sequence whenever it ends, forever. */
public class d implements c {
	private final b sequence;

	public d(b sequence) {
		this.sequence = sequence;
	}

	@Override
	public boolean update(float secondsElapsed, org.anddev.andengine.b.c.c entity) {
		if (this.sequence.update(secondsElapsed, entity)) {
			this.sequence.reset();
		}
		return false;
	}

	@Override
	public void reset() {
		this.sequence.reset();
	}

	@Override
	public d clone() {
		return new d(this.sequence.clone());
	}
}

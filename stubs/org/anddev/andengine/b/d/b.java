package org.anddev.andengine.b.d;

/** Stand-in for the engine's AnimatedSprite: a tiled sprite that steps through its tiles. */
public class b extends e {
	private long msPerTile;
	private float elapsedMs;

	public b(float x, float y, org.anddev.andengine.opengl.a.d.e region) {
		super(x, y, region);
	}

	public void a(long msPerTile) {
		this.msPerTile = msPerTile;
		this.elapsedMs = 0;
	}

	public org.anddev.andengine.opengl.a.d.e b_() {
		return this.tiles;
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (this.msPerTile > 0) {
			for (this.elapsedMs += secondsElapsed * 1000; this.elapsedMs >= this.msPerTile; this.elapsedMs -= this.msPerTile) {
				this.tile = (this.tile + 1) % this.tiles.getTileCount();
			}
		}
	}
}

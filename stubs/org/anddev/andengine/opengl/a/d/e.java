package org.anddev.andengine.opengl.a.d;

import org.anddev.andengine.opengl.a.a_2;

/** Stand-in for the engine's tiled region: the image cut into cols x rows equal tiles. */
public class e extends b {
	private final int cols;
	private final int rows;
	private boolean flippedHorizontal;

	public e(final a_2 texture, final int x, final int y, final int width, final int height, final int cols, final int rows) {
		super(texture, x, y, width, height);
		this.cols = cols;
		this.rows = rows;
	}

	@Override
	public e clone() {
		final e copy = new e(this.texture, this.x, this.y, this.width, this.height, this.cols, this.rows);
		copy.flippedHorizontal = this.flippedHorizontal;
		return copy;
	}

	public void a(final boolean flippedHorizontal) {
		this.flippedHorizontal = flippedHorizontal;
	}

	public boolean isFlippedHorizontal() {
		return this.flippedHorizontal;
	}

	public int getTileCount() {
		return this.cols * this.rows;
	}

	public int getTileWidth() {
		return this.width / this.cols;
	}

	public int getTileHeight() {
		return this.height / this.rows;
	}
}

package org.anddev.andengine.b.d;

/** Stand-in for the engine's TiledSprite: a sprite of one tile's size showing one tile. */
public class e extends c {
	protected final org.anddev.andengine.opengl.a.d.e tiles;
	protected int tile;

	public e(float x, float y, org.anddev.andengine.opengl.a.d.e region) {
		super(x, y, region);
		this.tiles = region;
		this.width = region.getTileWidth();
		this.height = region.getTileHeight();
	}

	public void c(int tile) {
		this.tile = tile;
	}

	public int getCurrentTileIndex() {
		return this.tile;
	}
}

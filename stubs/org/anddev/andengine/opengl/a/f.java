package org.anddev.andengine.opengl.a;

import java.util.ArrayList;

import org.anddev.andengine.opengl.a.d.b;

/** Stand-in for the engine's buildable texture: its build shelf-packs the regions added to it. */
public class f extends a_2 {
	private final ArrayList<b> regions = new ArrayList<>();

	public f(final int width, final int height, final e options) {
		super(width, height, options);
	}

	public void add(final b region) {
		this.regions.add(region);
	}

	/** Places the regions in order, left to right in rows, with the packer's spacing between them. */
	public void a(final org.anddev.andengine.opengl.a.a.c packer) throws org.anddev.andengine.opengl.a.a.f {
		int x = 0, y = 0, rowHeight = 0;
		for (final b r : this.regions) {
			if (x > 0 && x + r.b() > this.width) {
				x = 0;
				y += rowHeight + packer.spacing;
				rowHeight = 0;
			}
			if (x + r.b() > this.width || y + r.c() > this.height) {
				throw new org.anddev.andengine.opengl.a.a.f("Regions do not fit in " + this.width + "x" + this.height);
			}
			r.x = x;
			r.y = y;
			x += r.b() + packer.spacing;
			rowHeight = Math.max(rowHeight, r.c());
		}
	}
}

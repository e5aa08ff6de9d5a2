package org.anddev.andengine.opengl.a.d;

import java.io.DataInputStream;
import java.io.IOException;

import android.content.Context;

import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.opengl.a.f;

/** Stand-in for the engine's TextureRegionFactory: regions take their size from the PNG asset's header. */
public class c {
	private static String basePath = "";

	public static void a(final String basePath) {
		c.basePath = basePath;
	}

	public static b a(final a_2 texture, final Context context, final String asset, final int x, final int y) {
		final int[] size = size(context, asset);
		return new b(texture, x, y, size[0], size[1]);
	}

	/** The region is placed when the texture is built. */
	public static b a(final f texture, final Context context, final String asset) {
		final b region = a(texture, context, asset, 0, 0);
		texture.add(region);
		return region;
	}

	public static e a(final a_2 texture, final Context context, final String asset, final int x, final int y, final int cols, final int rows) {
		final int[] size = size(context, asset);
		return new e(texture, x, y, size[0], size[1], cols, rows);
	}

	/** Width and height from the PNG's IHDR (big-endian ints at bytes 16 and 20); a missing asset fails. */
	private static int[] size(final Context context, final String asset) {
		try (DataInputStream in = new DataInputStream(context.getAssets().open(c.basePath + asset))) {
			in.readFully(new byte[16]);
			return new int[] { in.readInt(), in.readInt() };
		} catch (final IOException ex) {
			throw new IllegalArgumentException("Failed loading asset: " + c.basePath + asset, ex);
		}
	}
}

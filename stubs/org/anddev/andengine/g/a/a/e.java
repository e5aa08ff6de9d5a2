package org.anddev.andengine.g.a.a;

import java.util.ArrayList;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;

import org.anddev.andengine.f.c.a_2;

/** Stand-in for the engine's physics world: a real Box2D World that moves the connected shapes after each step. */
public class e implements a_2 {
	/** The connectors, updated after each step. */
	public final ConnectorList a = new ConnectorList();
	/** Update handlers run before each step. */
	public final HandlerList b = new HandlerList();
	public final World c_3;
	public final int d;
	public final int e;
	private final int pixelToMeterRatio;

	public e(final int pixelToMeterRatio, final Vector2 gravity, final boolean allowSleep, final int velocityIterations, final int positionIterations) {
		this.pixelToMeterRatio = pixelToMeterRatio;
		this.c_3 = new World(gravity, allowSleep);
		this.d = velocityIterations;
		this.e = positionIterations;
	}

	@Override
	public void a(final float secondsElapsed) {
		this.b.a(secondsElapsed);
		this.c_3.step(secondsElapsed, this.d, this.e);
		this.a.a(secondsElapsed);
	}

	@Override
	public void k() {
	}

	public void a(final d connector) {
		connector.ratio = this.pixelToMeterRatio;
		this.a.add(connector);
	}

	public void b(final d connector) {
		this.a.remove(connector);
	}

	public void a(final Body body) {
		this.c_3.destroyBody(body);
	}

	public int getPixelToMeterRatio() {
		return this.pixelToMeterRatio;
	}

	public static class ConnectorList extends ArrayList<d> {
		public void a(final float secondsElapsed) {
			for (int i = 0; i < this.size(); i++) {
				this.get(i).a(secondsElapsed);
			}
		}

		/** The connector of the shape, or null. */
		public d a(final org.anddev.andengine.b.c.d shape) {
			for (final d connector : this) {
				if (connector.a() == shape) {
					return connector;
				}
			}
			return null;
		}
	}

	public static class HandlerList extends ArrayList<a_2> {
		public void a(final float secondsElapsed) {
			for (int i = 0; i < this.size(); i++) {
				this.get(i).a(secondsElapsed);
			}
		}
	}
}

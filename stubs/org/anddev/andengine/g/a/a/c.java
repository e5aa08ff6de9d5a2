package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/** Stand-in for the engine's body factory: one polygon fixture, the body at the shape's centre. */
public class c {
	public static Body a(final e world, final org.anddev.andengine.b.c.d shape, final Vector2[] vertices, final BodyDef.BodyType type,
			final FixtureDef fixtureDef) {
		final PolygonShape polygon = new PolygonShape();
		polygon.set(vertices);
		return create(world, shape, polygon, type, fixtureDef);
	}

	/** A box of the shape's size. */
	public static Body a(final e world, final org.anddev.andengine.b.c.d shape, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
		final float ratio = world.getPixelToMeterRatio();
		final PolygonShape box = new PolygonShape();
		box.setAsBox(shape.i() / 2.0F / ratio, shape.j() / 2.0F / ratio);
		return create(world, shape, box, type, fixtureDef);
	}

	private static Body create(final e world, final org.anddev.andengine.b.c.d shape, final PolygonShape polygon, final BodyDef.BodyType type,
			final FixtureDef fixtureDef) {
		final float ratio = world.getPixelToMeterRatio();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = type;
		bodyDef.position.set((shape.D() + shape.i() / 2.0F) / ratio, (shape.getY() + shape.j() / 2.0F) / ratio);
		final Body body = world.c_3.createBody(bodyDef);
		final Shape previous = fixtureDef.shape;
		fixtureDef.shape = polygon;
		body.createFixture(fixtureDef);
		fixtureDef.shape = previous;
		polygon.dispose();
		return body;
	}
}

/*
 * Robolectric tests that start the BumbleTaxi game, release a touch at the screen centre to get
 * past the help page, then drive PhysicsWorld by hand. The inputs are single steps of 1/60 s,
 * accelerometer samples, and touch down and up. The assertions read the player's body velocity,
 * tile index and flags. Entities are queued with queueBox and removals with queueRemoval; the
 * tests expect the bodies to change only at the next a(STEP) call or at flushPending, and nothing
 * to change while the world is paused.
 */
package com.lordazo.bumbletaxi.physics;

import static com.lordazo.bumbletaxi.Screen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lordazo.bumbletaxi.BumbleTaxi;
import com.lordazo.bumbletaxi.Screen;
import com.lordazo.bumbletaxi.entity.Ball;
import com.lordazo.bumbletaxi.entity.Bird;
import com.lordazo.bumbletaxi.entity.Bumper;
import com.lordazo.bumbletaxi.entity.Crate;
import com.lordazo.bumbletaxi.entity.MovingPlatform;
import com.lordazo.bumbletaxi.entity.Platform;
import com.lordazo.bumbletaxi.entity.Player;

@RunWith(RobolectricTestRunner.class)
public class PhysicsWorldTest {

	/**
	 * One frame at 60 per second; the expected velocity changes below are for a single step of
	 * this length.
	 */
	private static final float STEP = 1 / 60f;
	private BumbleTaxi game;
	private PhysicsWorld world;
	private Player player;

	/** The game past its opening help page, with the engine loop no longer run by the test. */
	@Before
	public void play() {
		this.game = Screen.start(BumbleTaxi.class, null).get();
		touch(this.game, MotionEvent.ACTION_UP, 400, 240);
		this.world = this.game.physicsWorld;
		this.player = this.game.player;
	}

	/**
	 * Compares only the body type and the first fixture's categoryBits with the given definition,
	 * so mask and group bits are never checked.
	 */
	private static void assertBody(Body body, BodyType type, com.badlogic.gdx.physics.box2d.FixtureDef filter) {
		assertEquals(type, body.getType());
		assertEquals(filter.filter.categoryBits, body.getFixtureList().get(0).getFilterData().categoryBits);
	}

	@Test
	public void gravityPullsThePlayerOnlyWhileActiveAndAlive() {
		// y starts at 0, so after one step it holds only that step's change, -0.00025.
		this.player.body.setLinearVelocity(1, 0);
		this.world.updatePhysics(STEP);
		assertEquals(-0.00025f, this.player.body.getLinearVelocity().y, 1e-6f);
		// Once dead, a second step must leave y exactly where it was.
		this.player.dead = true;
		this.world.updatePhysics(STEP);
		assertEquals(-0.00025f, this.player.body.getLinearVelocity().y, 1e-6f);
	}

	@Test
	public void aHeldTouchDivesUpToTheCapAndItsReleaseEndsTheDive() {
		touch(this.game, MotionEvent.ACTION_DOWN, 400, 240);
		// A touch down starts the dive at once, before any step runs.
		assertTrue(this.world.fastFall);
		// From rest, one step must set onGround and tile 2 and push y below -0.05.
		this.player.body.setLinearVelocity(0, 0);
		this.world.a(STEP);
		assertTrue(this.player.onGround);
		assertEquals(2, this.player.getCurrentTileIndex());
		assertTrue(this.player.body.getLinearVelocity().y < -0.05f);

		// At -9 the same step adds only -0.0015, far less than it adds from rest, so the dive no
		// longer pushes at this speed.
		this.player.body.setLinearVelocity(0, -9);
		this.world.a(STEP);
		assertEquals(-9.0015f, this.player.body.getLinearVelocity().y, 1e-4f);

		// Release clears fastFall immediately; the next step then clears onGround and sets tile 1.
		touch(this.game, MotionEvent.ACTION_UP, 400, 240);
		assertFalse(this.world.fastFall);
		this.world.a(STEP);
		assertFalse(this.player.onGround);
		assertEquals(1, this.player.getCurrentTileIndex());
	}

	@Test
	public void tiltSteersOutsideTheDeadZoneAndNotWhilePaused() {
		// A reading of 2 on the second axis gives an x velocity of 3.6, and 0.2 gives 0.36; both
		// use the same factor of 1.8, so 0.2 is still outside the dead zone.
		this.game.onAccelerometerChanged(new org.anddev.andengine.sensor.a.b(0, 2, 0));
		assertEquals(3.6f, this.player.body.getLinearVelocity().x, 1e-4f);
		assertFalse(this.player.b_().isFlippedHorizontal());
		this.game.onAccelerometerChanged(new org.anddev.andengine.sensor.a.b(0, -2, 0));
		// A negative reading flips the sprite; the small positive reading after it steers but
		// leaves the sprite flipped.
		assertTrue(this.player.b_().isFlippedHorizontal());
		this.game.onAccelerometerChanged(new org.anddev.andengine.sensor.a.b(0, 0.2f, 0));
		assertEquals(0.36f, this.player.body.getLinearVelocity().x, 1e-4f);
		assertTrue(this.player.b_().isFlippedHorizontal());

		// While paused, the reading is ignored and x stays at 0.36.
		this.world.setPaused(true);
		this.world.handleAccelerometer(new org.anddev.andengine.sensor.a.b(0, 2, 0));
		assertEquals(0.36f, this.player.body.getLinearVelocity().x, 1e-4f);
		// With falling false, the unpaused reading is ignored as well, so steering needs the world
		// unpaused and the player falling.
		this.player.falling = false;
		this.world.setPaused(false);
		this.world.handleAccelerometer(new org.anddev.andengine.sensor.a.b(0, 2, 0));
		assertEquals(0.36f, this.player.body.getLinearVelocity().x, 1e-4f);
	}

	@Test
	public void queuedEntitiesGetTheirBodiesOnTheNextUpdate() {
		// The menu title texture only supplies a region for the shapes.
		org.anddev.andengine.opengl.a.d.b region = this.game.menuTitleTexture;
		Bumper bumper = new Bumper(0, 0, region);
		Bird bird = new Bird(100, 100, region);
		Platform platform = new Platform(0, 300, region);
		Crate crate = new Crate(200, 0, region);
		Ball ball = new Ball(0, 0, region);
		// The ball is placed from startX and startY, not from its shape position: 64 and 96 become
		// 2 and 3, a divisor of 32.
		ball.startX = 64;
		ball.startY = 96;
		MovingPlatform fixed = new MovingPlatform(300, 300, region);
		fixed.fixed = true;
		MovingPlatform moving = new MovingPlatform(300, 400, region);
		// All seven are queued at their own positions with a 64 by 32 box.
		for (org.anddev.andengine.b.c.d shape : new org.anddev.andengine.b.c.d[] { bumper, bird, platform, crate, ball, fixed, moving })
			this.world.queueBox(shape, shape.D(), shape.getY(), 64, 32);
		// Set before the step because the bird's speed (-6) and y velocity (2) read after it are
		// checked as fixed numbers.
		this.player.body.setLinearVelocity(2, -4);
		// Queuing alone creates no body; the bodies appear only after the next a(STEP).
		assertNull(bumper.body);

		this.world.a(STEP);
		assertBody(bumper.body, BodyType.DynamicBody, BumbleTaxi.PLATFORM_FILTER);
		assertTrue(bumper.inWorld && bumper.spawned);
		assertBody(bird.body, BodyType.DynamicBody, BumbleTaxi.BIRD_FILTER);
		assertEquals(-6f, bird.speed, 1e-4f);
		assertEquals(2f, bird.body.getLinearVelocity().y, 1e-4f);
		assertBody(platform.body, BodyType.StaticBody, BumbleTaxi.PLATFORM_FILTER);
		assertBody(crate.body, BodyType.DynamicBody, BumbleTaxi.DEFAULT_FILTER);
		assertBody(ball.body, BodyType.DynamicBody, BumbleTaxi.BALL_FILTER);
		assertEquals(2f, ball.body.getPosition().x, 0.01f);
		assertEquals(3f, ball.body.getPosition().y, 0.01f);
		assertBody(fixed.body, BodyType.StaticBody, BumbleTaxi.PLATFORM_FILTER);
		// The same class gets a static body when fixed and a dynamic one otherwise.
		assertBody(moving.body, BodyType.DynamicBody, BumbleTaxi.PLATFORM_FILTER);
		// Each body carries its entity as user data.
		assertSame(crate, crate.body.getUserData());
		// Eight bodies: the seven queued plus one that existed before.
		assertEquals(8, this.world.c_3.getBodyCount());

		// Removal is deferred too: the crate stays in the world until the next step destroys its
		// body and clears its fields.
		this.world.queueRemoval(crate);
		assertTrue(crate.inWorld);
		this.world.a(STEP);
		assertFalse(crate.inWorld);
		assertNull(crate.body);
		assertEquals(7, this.world.c_3.getBodyCount());
		assertNull(this.world.a.a(crate));
	}

	@Test
	public void flushPendingBuildsAndDestroysAtOnceAndPausedNothingMoves() {
		org.anddev.andengine.opengl.a.d.b region = this.game.menuTitleTexture;
		Platform platform = new Platform(0, 300, region);
		Crate crate = new Crate(0, 0, region);
		this.world.queueBox(crate, 0, 0, 32, 32);
		// flushPending empties the queue without a step; the second call handles a build and a
		// removal that were queued together.
		this.world.flushPending();
		this.world.queueBox(platform, 0, 300, 64, 32);
		this.world.queueRemoval(crate);
		this.world.flushPending();
		assertTrue(platform.inWorld);
		assertNull(crate.body);

		// While paused, even a full one-second step leaves the player where it was and builds
		// nothing from the queue.
		this.world.setPaused(true);
		this.player.body.setLinearVelocity(0, -5);
		float y = this.player.body.getPosition().y;
		Platform later = new Platform(0, 0, region);
		this.world.queueBox(later, 0, 0, 64, 32);
		this.world.a(1f);
		assertEquals(y, this.player.body.getPosition().y, 0f);
		assertNull(later.body);
	}
}

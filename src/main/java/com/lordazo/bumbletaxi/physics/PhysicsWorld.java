/*
 * Creates and destroys physics bodies for game entities on a deferred schedule, and drives the
 * player's movement from tilt input and a fast-fall mode. Callers only queue work: queueBox
 * records a shape and its box vertices, and queueRemoval records the connector already registered
 * for a shape. updatePhysics drains both queues on each unpaused tick, just before the world is
 * stepped. flushPending drains them on demand and then runs a zero-length update. The paused flag,
 * fastFall and the two pending lists are the state shared between these entry points.
 */
package com.lordazo.bumbletaxi.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.lordazo.bumbletaxi.BumbleTaxi;
import com.lordazo.bumbletaxi.entity.Ball;
import com.lordazo.bumbletaxi.entity.Bird;
import com.lordazo.bumbletaxi.entity.Bumper;
import com.lordazo.bumbletaxi.entity.Crate;
import com.lordazo.bumbletaxi.entity.MovingPlatform;
import com.lordazo.bumbletaxi.entity.Platform;

import java.util.ArrayList;

public class PhysicsWorld
extends org.anddev.andengine.g.a.a.e
{
  // connectors whose bodies are destroyed on the next update
  private ArrayList<org.anddev.andengine.g.a.a.d> pendingRemovals = new ArrayList();
  // bodies created on the next update
  private ArrayList<BodySpec> pendingBodies = new ArrayList();
  private final BumbleTaxi game;
  /**
   * A single vector reused by the velocity and force calls, so no new Vector2 is allocated on
   * every tick or sensor event.
   */
  private final Vector2 tmpVelocity = new Vector2(0.0F, 0.0F);
  protected boolean paused;
  /**
   * Starts at 0, so the first accelerometer event always passes the 100 ms check and records a
   * baseline reading.
   */
  private long lastSensorTime = 0L;
  private float lastAccelX;
  private float lastAccelY;
  private float lastAccelZ = 0.0F;
  /**
   * While true, updatePhysics keeps the player falling, applies the stronger gravity and forces
   * onGround to true.
   */
  public boolean fastFall = false;

  public PhysicsWorld(int pixelToMeterRatio, Vector2 gravity, boolean allowSleep, int velocityIterations, int positionIterations, BumbleTaxi game) {
    super(pixelToMeterRatio, gravity, allowSleep, velocityIterations, positionIterations);
    this.game = game;
    setPaused(false);
  }

  /**
   * When unpaused, the order is: player handling and queue draining, then b.a, then the c_3 step,
   * then a.a. Bodies queued before this call therefore exist before the step runs. While paused,
   * only b.a and a.a run, so the queues wait and the simulation does not advance.
   */
  @Override
  public void a(float time) {
    if (!this.paused) {
      updatePhysics(time);
      this.b.a(time);
      this.c_3.step(time, this.d, this.e);
      this.a.a(time);
    }
    else {
      this.b.a(time);
      this.a.a(time);
    }
  }

  /**
   * If no connector is registered for the shape, nothing is queued. Queuing the same shape twice
   * adds the connector twice.
   */
  public void queueRemoval(org.anddev.andengine.b.c.d shape) {
    org.anddev.andengine.g.a.a.d connector = this.a.a(shape);
    if (connector != null)
     this.pendingRemovals.add(connector);
  }

  /**
   * Builds a rectangle centred on the body origin, with each half extent divided by 32. For
   * example, width 64 and height 32 give halfWidth 1.0 and halfHeight 0.5, so the corners are
   * (-1,-0.5) to (1,0.5). No body is created until the queue is drained.
   */
  public void queueBox(org.anddev.andengine.b.c.d shape, float x, float y, float width, float height)
  {
    float halfHeight = height * 0.5F / 32.0F;
    float halfWidth = width * 0.5F / 32.0F;

    Vector2[] vertices = {
      new Vector2(-halfWidth, -halfHeight), 
      new Vector2(halfWidth, -halfHeight), 
      new Vector2(halfWidth, halfHeight), 
      new Vector2(-halfWidth, halfHeight) };

    this.pendingBodies.add(new BodySpec(this, shape, vertices));
  }

  /**
   * Creates the body right away rather than queuing it, with DEFAULT_FILTER and the given user
   * data.
   */
  public void addStaticBodyWithData(org.anddev.andengine.b.c.d shape, Object data)
  {
    org.anddev.andengine.g.a.a.c.a(this, shape, BodyDef.BodyType.StaticBody, BumbleTaxi.DEFAULT_FILTER).setUserData(data);
  }

  /**
   * Input is ignored while paused, while the player is inactive or dead, and while the player is
   * not falling, so tilt steers only during a fall.
   */
  public void handleAccelerometer(org.anddev.andengine.sensor.a.b event)
  {
    if (this.paused)
    {
      return;
    }

    if ((!this.game.player.active) || (this.game.player.dead))
    {
      return;
    }

    if (!this.game.player.falling)
    {
      return;
    }

    float x = event.a();
    float y = event.b();
    float z = event.c();

    // Readings are stored as the new baseline only when more than 100 ms have passed since the
    // previous stored reading.
    long currentTime = System.currentTimeMillis();
    if (currentTime - this.lastSensorTime > 100L) {
      long diff = currentTime - this.lastSensorTime;
      this.lastSensorTime = currentTime;
      float speed = Math.abs(x + y + z - this.lastAccelX - this.lastAccelY - this.lastAccelZ) / 
        diff * 
        10000.0F;

      this.lastAccelX = x;
      this.lastAccelY = y;
      this.lastAccelZ = z;
    }

    // Horizontal speed is proportional to the y tilt, and the current vertical speed is kept. For
    // example, y = 2 gives an x velocity of 3.6.
    this.game.player.body.setLinearVelocity(this.tmpVelocity.set(1.8F * y, this.game.player.body.getLinearVelocity().y));

    // There is a dead zone between -0.3 and 0.3 where the facing direction is left as it is. Above
    // it, direction true is set; below it, false.
    if (y > 0.3D) {
      this.game.player.getInput().setDirection(true);
    } else if (y < -0.3D) {
      this.game.player.getInput().setDirection(false);
    }
  }

  /**
   * Player handling is skipped while the player is dead or inactive, but the queues are drained in
   * every case.
   */
  public void updatePhysics(float time)
  {
    if ((!this.game.player.dead) && (this.game.player.active))
    {
      // Fast fall uses gravity 0.0015 against 0.00025 in the normal branch.
      if (this.fastFall) {
        this.game.player.falling = true;
        this.game.player.applyGravity(0.0015F);
        // Downward speed is capped by force. At a y velocity of -3, a force with y = -20 pushes
        // the player down. Once the velocity reaches -8 or lower, the y component of the force
        // becomes 0. In both cases the x component of the force is the current x velocity.
        if (this.game.player.body.getLinearVelocity().y > -8.0F) {
          this.tmpVelocity.set(this.game.player.body.getLinearVelocity().x, -20.0F);
          this.game.player.body.applyForce(this.tmpVelocity, this.game.player.body.getPosition(), true);
        } else {
          this.tmpVelocity.set(this.game.player.body.getLinearVelocity().x, 0.0F);
          this.game.player.body.applyForce(this.tmpVelocity, this.game.player.body.getPosition(), true);
        }
        // refreshState is called only when onGround actually changes, not on every tick.
        if (!this.game.player.onGround) {
          this.game.player.onGround = true;
          this.game.player.refreshState();
        }
      } else {
        this.tmpVelocity.set(0.0F, 0.0F);
        this.game.player.applyGravity(0.00025F);
        // A falling player is taken off the ground once fast fall ends, and the state is refreshed
        // once.
        if ((this.game.player.falling) && (this.game.player.onGround)) {
          this.game.player.onGround = false;
          this.game.player.refreshState();
        }
      }
    }

    // Iterating backwards lets remove(i) drop the handled entry without shifting the entries not
    // yet visited.
    for (int i = this.pendingRemovals.size() - 1; i >= 0; i--) {
      org.anddev.andengine.g.a.a.d connector = this.pendingRemovals.get(i);

      b(connector);
      a(connector.b());

      // The type checks use exact class equality, so a subclass of these entities keeps its
      // inWorld and body fields after its body is destroyed.
      if (connector.a().getClass() == Bumper.class) {
        ((Bumper)connector.a()).inWorld = false;
        ((Bumper)connector.a()).body = null;
      } else if (connector.a().getClass() == Bird.class) {
        ((Bird)connector.a()).inWorld = false;
        ((Bird)connector.a()).body = null;
      } else if (connector.a().getClass() == Platform.class) {
        ((Platform)connector.a()).inWorld = false;
        ((Platform)connector.a()).body = null;
      } else if (connector.a().getClass() == Ball.class) {
        ((Ball)connector.a()).inWorld = false;
        ((Ball)connector.a()).body = null;
      } else if (connector.a().getClass() == Crate.class) {
        ((Crate)connector.a()).inWorld = false;
        ((Crate)connector.a()).body = null;
      } else if (connector.a().getClass() == MovingPlatform.class) {
        ((MovingPlatform)connector.a()).inWorld = false;
        ((MovingPlatform)connector.a()).body = null;
      }this.pendingRemovals.remove(i);
    }

    // Each queued spec becomes a body and a new connector. For the known entity classes, the
    // entity also gets back its body, fixed rotation, itself as user data, and inWorld = true.
    for (int i = this.pendingBodies.size() - 1; i >= 0; i--) {
      org.anddev.andengine.b.c.d entity = this.pendingBodies.get(i).shape;
      Vector2[] vertices = this.pendingBodies.get(i).vertices;

      // Bumpers are dynamic but use PLATFORM_FILTER, and they are also marked spawned.
      if (entity.getClass() == Bumper.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.PLATFORM_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Bumper)entity).body = body;
        ((Bumper)entity).body.setFixedRotation(true);
        ((Bumper)entity).body.setUserData(entity);
        ((Bumper)entity).inWorld = true;
        ((Bumper)entity).spawned = true;
      } else if (entity.getClass() == Bird.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.BIRD_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Bird)entity).body = body;
        ((Bird)entity).inWorld = true;
        ((Bird)entity).body.setFixedRotation(true);
        ((Bird)entity).body.setUserData(entity);

        // A bird's launch depends on the player's vertical motion. If the player is moving down,
        // the bird rises at 2. Otherwise it rises at |vy| + 2; for example, a player vy of 5 gives
        // 7. Its speed is always -3 times the player's x velocity, so vx = 2 gives -6.
        if (this.game.player.body.getLinearVelocity().y < 0.0F) {
          ((Bird)entity).body.setLinearVelocity(new Vector2(this.game.player.body.getLinearVelocity().x, 2.0F));
          ((Bird)entity).setSpeed(this.game.player.body.getLinearVelocity().x * -3.0F);
        } else {
          ((Bird)entity).body.setLinearVelocity(new Vector2(this.game.player.body.getLinearVelocity().x, Math.abs(this.game.player.body.getLinearVelocity().y) + 2.0F));
          ((Bird)entity).setSpeed(this.game.player.body.getLinearVelocity().x * -3.0F);
        }
      } else if (entity.getClass() == Platform.class) {
        // Platforms are static, so the step never moves them.
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.StaticBody, BumbleTaxi.PLATFORM_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Platform)entity).body = body;
        ((Platform)entity).inWorld = true;
        ((Platform)entity).body.setFixedRotation(true);
        ((Platform)entity).body.setUserData(entity);
      } else if (entity.getClass() == Crate.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.DEFAULT_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Crate)entity).body = body;
        ((Crate)entity).body.setFixedRotation(true);
        ((Crate)entity).body.setUserData(entity);
        ((Crate)entity).inWorld = true;
      } else if (entity.getClass() == Ball.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.BALL_FILTER);

        // Balls are the only entities registered with the second connector flag set to true.
        a(new org.anddev.andengine.g.a.a.d(entity, body, true, true, false, false));

        ((Ball)entity).body = body;
        ((Ball)entity).body.setFixedRotation(true);
        ((Ball)entity).body.setUserData(entity);
        ((Ball)entity).body.setAngularVelocity(0.0F);
        ((Ball)entity).inWorld = true;

        ((Ball)entity).body.setTransform(new Vector2(((Ball)entity).startX / 32.0F, ((Ball)entity).startY / 32.0F), 0.0F);
      } else if (entity.getClass() == MovingPlatform.class) {
        Body body = null;

        // The fixed flag chooses a static body over a dynamic one. Both use PLATFORM_FILTER.
        if (((MovingPlatform)entity).fixed) {
          body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.StaticBody, BumbleTaxi.PLATFORM_FILTER);
        }
        else {
          body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.PLATFORM_FILTER);
        }

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((MovingPlatform)entity).body = body;
        ((MovingPlatform)entity).body.setFixedRotation(true);
        ((MovingPlatform)entity).body.setUserData(entity);
        ((MovingPlatform)entity).inWorld = true;
      }
      else {
        // Any other shape class still gets a dynamic body with DEFAULT_FILTER and a connector, but
        // no entity fields are written back.
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.DEFAULT_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));
      }

      this.pendingBodies.remove(i);
    }
  }

  /**
   * Immediate static body using BUMPER_FILTER, unlike addStaticBodyWithData, which uses
   * DEFAULT_FILTER.
   */
  public void createStaticBody(org.anddev.andengine.b.c.d shape) {
    org.anddev.andengine.g.a.a.c.a(this, shape, BodyDef.BodyType.StaticBody, BumbleTaxi.BUMPER_FILTER);
  }

  public void createStaticBodyWithData(org.anddev.andengine.b.c.d shape, Object data) {
    org.anddev.andengine.g.a.a.c.a(this, shape, BodyDef.BodyType.StaticBody, BumbleTaxi.BUMPER_FILTER).setUserData(data);
  }

  /**
   * Only gates a() and handleAccelerometer. flushPending still runs while paused.
   */
  public void setPaused(boolean paused)
  {
    this.paused = paused;
  }

  /**
   * Performs the same queue draining as updatePhysics but skips all player handling. It can
   * therefore apply queued changes while paused or before the player is set up. The exception is a
   * queued Bird, which reads the player's body velocity.
   */
  public void flushPending()
  {
    for (int i = this.pendingRemovals.size() - 1; i >= 0; i--) {
      org.anddev.andengine.g.a.a.d connector = this.pendingRemovals.get(i);

      b(connector);
      a(connector.b());

      if (connector.a().getClass() == Bumper.class) {
        ((Bumper)connector.a()).inWorld = false;
        ((Bumper)connector.a()).body = null;
      } else if (connector.a().getClass() == Bird.class) {
        ((Bird)connector.a()).inWorld = false;
        ((Bird)connector.a()).body = null;
      } else if (connector.a().getClass() == Platform.class) {
        ((Platform)connector.a()).inWorld = false;
        ((Platform)connector.a()).body = null;
      } else if (connector.a().getClass() == Ball.class) {
        ((Ball)connector.a()).inWorld = false;
        ((Ball)connector.a()).body = null;
      } else if (connector.a().getClass() == Crate.class) {
        ((Crate)connector.a()).inWorld = false;
        ((Crate)connector.a()).body = null;
      } else if (connector.a().getClass() == MovingPlatform.class) {
        ((MovingPlatform)connector.a()).inWorld = false;
        ((MovingPlatform)connector.a()).body = null;
      }this.pendingRemovals.remove(i);
    }

    for (int i = this.pendingBodies.size() - 1; i >= 0; i--) {
      org.anddev.andengine.b.c.d entity = this.pendingBodies.get(i).shape;
      Vector2[] vertices = this.pendingBodies.get(i).vertices;

      if (entity.getClass() == Bumper.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.PLATFORM_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Bumper)entity).body = body;
        ((Bumper)entity).body.setFixedRotation(true);
        ((Bumper)entity).body.setUserData(entity);
        ((Bumper)entity).inWorld = true;
        ((Bumper)entity).spawned = true;
      } else if (entity.getClass() == Bird.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.BIRD_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Bird)entity).body = body;
        ((Bird)entity).inWorld = true;
        ((Bird)entity).body.setFixedRotation(true);
        ((Bird)entity).body.setUserData(entity);

        if (this.game.player.body.getLinearVelocity().y < 0.0F) {
          ((Bird)entity).body.setLinearVelocity(new Vector2(this.game.player.body.getLinearVelocity().x, 2.0F));
          ((Bird)entity).setSpeed(this.game.player.body.getLinearVelocity().x * -3.0F);
        } else {
          ((Bird)entity).body.setLinearVelocity(new Vector2(this.game.player.body.getLinearVelocity().x, Math.abs(this.game.player.body.getLinearVelocity().y) + 2.0F));
          ((Bird)entity).setSpeed(this.game.player.body.getLinearVelocity().x * -3.0F);
        }
      } else if (entity.getClass() == Platform.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.StaticBody, BumbleTaxi.PLATFORM_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Platform)entity).body = body;
        ((Platform)entity).inWorld = true;
        ((Platform)entity).body.setFixedRotation(true);
        ((Platform)entity).body.setUserData(entity);
      } else if (entity.getClass() == Crate.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.DEFAULT_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((Crate)entity).body = body;
        ((Crate)entity).body.setFixedRotation(true);
        ((Crate)entity).body.setUserData(entity);
        ((Crate)entity).inWorld = true;
      } else if (entity.getClass() == Ball.class) {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.BALL_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, true, false, false));

        ((Ball)entity).body = body;
        ((Ball)entity).body.setFixedRotation(true);
        ((Ball)entity).body.setUserData(entity);
        ((Ball)entity).body.setAngularVelocity(0.0F);
        ((Ball)entity).inWorld = true;

        ((Ball)entity).body.setTransform(new Vector2(((Ball)entity).startX / 32.0F, ((Ball)entity).startY / 32.0F), 0.0F);
      } else if (entity.getClass() == MovingPlatform.class) {
        Body body = null;

        if (((MovingPlatform)entity).fixed) {
          body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.StaticBody, BumbleTaxi.PLATFORM_FILTER);
        }
        else {
          body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.PLATFORM_FILTER);
        }

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));

        ((MovingPlatform)entity).body = body;
        ((MovingPlatform)entity).body.setFixedRotation(true);
        ((MovingPlatform)entity).body.setUserData(entity);
        ((MovingPlatform)entity).inWorld = true;
      }
      else {
        Body body = org.anddev.andengine.g.a.a.c.a(this, entity, vertices, BodyDef.BodyType.DynamicBody, BumbleTaxi.DEFAULT_FILTER);

        a(new org.anddev.andengine.g.a.a.d(entity, body, true, false, false, false));
      }

      this.pendingBodies.remove(i);
    }

    // A zero-length pass after draining, so the new and removed bodies are processed without
    // advancing time.
    this.b.a(0.0F);
    this.c_3.step(0.0F, this.d, this.e);
    this.a.a(0.0F);
  }

  public boolean isPaused()
  {
    return this.paused;
  }
}

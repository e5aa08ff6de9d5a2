/*
 * Shared helpers for the Robolectric tests. start builds and focuses an activity, then idles it.
 * run advances the main looper's clock so posted work runs. touch and tap send MotionEvents scaled
 * from the 800 x 480 camera to the view's pixels, and field reads private fields by reflection.
 */
package com.lordazo.bumbletaxi;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives an activity of the game as a player would: starts it, lets time pass and touches it. */
public final class Screen {

	private Screen() {
	}

	/** Creates, resumes and focuses the activity, then runs its first frames. */
	public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		// setup() takes the activity through create, start, post-create, resume and visible;
		// window focus is given separately afterwards.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controller.windowFocusChanged(true);
		// 100 ms lets the first frames run before a test touches anything.
		run(100);
		return controller;
	}

	/** Lets the main looper, and so the engine loop, run for the given time. */
	public static void run(long millis) {
		// Advances the looper's clock by millis and runs every task that falls due within it, in
		// order.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Hands one touch, in camera coordinates of the 800 x 480 camera, to the activity's view. */
	public static void touch(Activity activity, int action, float x, float y) {
		// The engine's view is taken as the first child of the content frame.
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// On a 1600 x 960 view, camera point (400, 240) becomes (800, 480). Down time and event
		// time are both now, and metastate is 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool once dispatched, so nothing may keep it.
		event.recycle();
	}

	/** A press and release on the middle of the shape. */
	public static void tap(Activity activity, org.anddev.andengine.b.c.d shape) {
		// The center comes from D() plus half of i() and getY() plus half of j(). Both events go
		// to the same point with no time between them.
		float x = shape.D() + shape.i() / 2;
		float y = shape.getY() + shape.j() / 2;
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** A private field of the owner's class or of a class it extends, read as the program holds it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// Walks from the runtime class up through its superclasses, and the first declared match
		// wins, so a subclass field hides one of the same name above it. A missing field moves on,
		// access failure becomes an AssertionError, and no match at all fails too. A wrong T fails
		// with ClassCastException where the caller assigns the result.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// Look in the class it extends.
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}

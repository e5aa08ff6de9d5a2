package org.anddev.andengine.b.c;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's Entity: position, rotation, scale, visibility and modifiers. */
public class c {
	protected float x;
	protected float y;
	protected float rotation;
	protected float scale = 1;
	protected boolean visible = true;
	protected boolean ignoreUpdate;
	private final ArrayList<org.anddev.andengine.c.a.c> modifiers = new ArrayList<>();

	public void a(boolean visible) {
		this.visible = visible;
	}

	public boolean A() {
		return this.visible;
	}

	public void b(boolean ignoreUpdate) {
		this.ignoreUpdate = ignoreUpdate;
	}

	public void a(org.anddev.andengine.c.a.c modifier) {
		this.modifiers.add(modifier);
	}

	public void M() {
		this.modifiers.clear();
	}

	public void d(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float D() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public void g(float rotation) {
		this.rotation = rotation;
	}

	public float getRotation() {
		return this.rotation;
	}

	public void k(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return this.scale;
	}

	/** Called by the engine each frame; does nothing while updates are ignored. */
	public void onEngineUpdate(float secondsElapsed) {
		if (!this.ignoreUpdate) {
			this.onManagedUpdate(secondsElapsed);
		}
	}

	/** Runs the modifiers and drops the finished ones. */
	protected void onManagedUpdate(float secondsElapsed) {
		for (org.anddev.andengine.c.a.c modifier : new ArrayList<>(this.modifiers)) {
			if (modifier.update(secondsElapsed, this)) {
				this.modifiers.remove(modifier);
			}
		}
	}

	/** Called by the engine each frame; draws only a visible entity. */
	public void onEngineDraw(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		if (this.visible) {
			this.b(gl, camera);
		}
	}

	protected void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
	}
}

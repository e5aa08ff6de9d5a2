package org.anddev.andengine.b.b;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's Scene: layers, touch areas, update handlers, a background and a child scene. */
public class f extends org.anddev.andengine.b.c.c {
	private final Layer[] layers;
	private final ArrayList<a_2> touchAreas = new ArrayList<>();
	private final ArrayList<org.anddev.andengine.f.c.a_2> updateHandlers = new ArrayList<>();
	private org.anddev.andengine.b.b.a.b background = new org.anddev.andengine.b.b.a.b(0, 0, 0, 0);
	private boolean backgroundEnabled = true;
	private d touchListener;
	private f childScene;

	public f(int layerCount) {
		this.layers = new Layer[layerCount];
		for (int i = 0; i < layerCount; i++) {
			this.layers[i] = new Layer();
		}
	}

	public Layer a(int index) {
		return this.layers[index];
	}

	public Layer j() {
		return this.layers[0];
	}

	public Layer l() {
		return this.layers[this.layers.length - 1];
	}

	public void a(a_2 touchArea) {
		this.touchAreas.add(touchArea);
	}

	public void b(a_2 touchArea) {
		this.touchAreas.remove(touchArea);
	}

	public void a(org.anddev.andengine.b.b.a.b background) {
		this.background = background;
	}

	public void a(org.anddev.andengine.f.c.a_2 updateHandler) {
		this.updateHandlers.add(updateHandler);
	}

	public void a(d touchListener) {
		this.touchListener = touchListener;
	}

	public void c(boolean backgroundEnabled) {
		this.backgroundEnabled = backgroundEnabled;
	}

	public void setChildScene(f childScene) {
		this.childScene = childScene;
	}

	public f getChildScene() {
		return this.childScene;
	}

	/** The child scene is updated even while this scene ignores updates. */
	@Override
	public void onEngineUpdate(float secondsElapsed) {
		super.onEngineUpdate(secondsElapsed);
		if (this.childScene != null) {
			this.childScene.onEngineUpdate(secondsElapsed);
		}
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		// The background is never updated here; the engine's Scene updates its background every
		// frame.
		super.onManagedUpdate(secondsElapsed);
		for (int i = 0; i < this.updateHandlers.size(); i++) {
			this.updateHandlers.get(i).a(secondsElapsed);
		}
		for (Layer layer : this.layers) {
			layer.onEngineUpdate(secondsElapsed);
		}
	}

	@Override
	protected void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		if (this.backgroundEnabled) {
			this.background.draw(gl, camera);
		}
		for (Layer layer : this.layers) {
			layer.onEngineDraw(gl, camera);
		}
		if (this.childScene != null) {
			this.childScene.onEngineDraw(gl, camera);
		}
	}

	/**
	 * A visible child scene takes every touch; else the touch areas (last registered first) that
	 * are visible and hold the point, until one returns true; else the scene touch listener.
	 */
	public boolean onSceneTouchEvent(org.anddev.andengine.e.a.a_2 event) {
		// A visible child scene takes the touch, and this returns true whatever the child did; the
		// engine's Scene returns the child's answer, or false for a modal child that didn't handle
		// it.
		if (this.childScene != null && this.childScene.A()) {
			this.childScene.onSceneTouchEvent(event);
			return true;
		}
		ArrayList<a_2> areas = new ArrayList<>(this.touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			org.anddev.andengine.b.c.d shape = (org.anddev.andengine.b.c.d) areas.get(i);
			if (shape.A() && shape.contains(event.b(), event.getY())
					&& shape.a(event, event.b() - shape.D(), event.getY() - shape.getY())) {
				return true;
			}
		}
		return this.touchListener != null && this.touchListener.a(this, event);
	}
}

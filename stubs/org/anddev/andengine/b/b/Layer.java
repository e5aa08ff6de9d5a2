package org.anddev.andengine.b.b;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Stand-in for the engine's scene layer: updates and draws its entities in the order added. */
public class Layer extends org.anddev.andengine.b.c.c {
	private final ArrayList<org.anddev.andengine.b.c.c> children = new ArrayList<>();

	public void a(org.anddev.andengine.b.c.c entity) {
		this.children.add(entity);
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).onEngineUpdate(secondsElapsed);
		}
	}

	@Override
	protected void b(GL10 gl, org.anddev.andengine.f.b.a_2 camera) {
		for (int i = 0; i < this.children.size(); i++) {
			this.children.get(i).onEngineDraw(gl, camera);
		}
	}
}

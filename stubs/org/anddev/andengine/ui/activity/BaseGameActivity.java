package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the engine's game activity: makes the engine, shows a view that hands touches to
 * it, loads resources and the scene on the first window focus, and runs the loop while resumed.
 */
public abstract class BaseGameActivity extends Activity {
	protected org.anddev.andengine.f.b_2 a_3;
	private boolean loaded;

	/** Makes the engine. */
	protected abstract org.anddev.andengine.f.b_2 q();

	/** Loads resources. */
	protected abstract void r();

	/** Makes the scene. */
	protected abstract org.anddev.andengine.b.b.f s();

	/** Loading is complete. */
	protected abstract void p();

	/** Runs the runnable on the engine's next frame. */
	public void a(Runnable runnable) {
		this.a_3.runOnUpdateThread(runnable);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.a_3 = this.q();
		this.setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				BaseGameActivity.this.a_3.onTouch(event, this.getWidth(), this.getHeight());
				return true;
			}
		});
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus && !this.loaded) {
			this.loaded = true;
			this.r();
			this.a_3.setScene(this.s());
			this.p();
			this.a_3.a_();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.loaded) {
			this.a_3.a_();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.a_3.stop();
	}
}

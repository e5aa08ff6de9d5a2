package org.anddev.andengine.f;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.opengl.c.FrameBuffer;
import org.anddev.andengine.sensor.a.AccelerometerListener;

/**
 * Stand-in for the engine's Engine: a loop on the main looper (about every 16 ms) that runs the
 * queued runnables, updates the scene and draws it into a one-pixel GL stand-in.
 */
public class b_2 {
	private final org.anddev.andengine.f.a.d options;
	private final org.anddev.andengine.opengl.a.c_2 textureManager = new org.anddev.andengine.opengl.a.c_2();
	private final org.anddev.andengine.opengl.d.FontManager fontManager = new org.anddev.andengine.opengl.d.FontManager();
	private final org.anddev.andengine.d.a.SoundManager soundManager = new org.anddev.andengine.d.a.SoundManager();
	private final org.anddev.andengine.d.b.MusicManager musicManager = new org.anddev.andengine.d.b.MusicManager();
	private final GL10 gl = FrameBuffer.create();
	/**
	 * Frames run on the main looper in this stub, so runnables queued through runOnUpdateThread
	 * run on the UI thread; AndEngine's Engine runs its updates on a separate update thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> queue = new ArrayList<>();
	private final Runnable frame = this::onFrame;
	private org.anddev.andengine.b.b.f scene;
	private boolean running;
	private long lastFrame;

	public b_2(org.anddev.andengine.f.a.d options) {
		this.options = options;
	}

	public org.anddev.andengine.opengl.a.c_2 i() {
		return this.textureManager;
	}

	public org.anddev.andengine.opengl.d.FontManager j() {
		return this.fontManager;
	}

	public org.anddev.andengine.d.a.SoundManager g() {
		return this.soundManager;
	}

	public org.anddev.andengine.d.b.MusicManager h() {
		return this.musicManager;
	}

	public void setScene(org.anddev.andengine.b.b.f scene) {
		this.scene = scene;
	}

	/** Starts the loop; does nothing while it runs. */
	public void a_() {
		if (!this.running) {
			this.running = true;
			this.lastFrame = SystemClock.uptimeMillis();
			this.handler.post(this.frame);
		}
	}

	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this.frame);
	}

	/** Runs the runnable at the start of the next frame. */
	public void runOnUpdateThread(Runnable runnable) {
		this.queue.add(runnable);
	}

	private void onFrame() {
		long now = SystemClock.uptimeMillis();
		float secondsElapsed = (now - this.lastFrame) / 1000f;
		this.lastFrame = now;
		ArrayList<Runnable> jobs = new ArrayList<>(this.queue);
		this.queue.clear();
		for (Runnable job : jobs) {
			job.run();
		}
		if (this.scene != null) {
			this.scene.onEngineUpdate(secondsElapsed);
			this.scene.onEngineDraw(this.gl, this.options.getCamera());
		}
		this.handler.removeCallbacks(this.frame);
		if (this.running) {
			this.handler.postDelayed(this.frame, 16);
		}
	}

	/** Hands a touch on a view of the given size to the scene, in camera coordinates. */
	public boolean onTouch(MotionEvent event, int viewWidth, int viewHeight) {
		if (this.scene == null) {
			return false;
		}
		org.anddev.andengine.f.b.a_2 camera = this.options.getCamera();
		float x = viewWidth == 0 ? event.getX() : event.getX() * camera.getWidth() / viewWidth;
		float y = viewHeight == 0 ? event.getY() : event.getY() * camera.getHeight() / viewHeight;
		return this.scene.onSceneTouchEvent(new org.anddev.andengine.e.a.a_2(event.getActionMasked(), x, y));
	}

	/** Hands the accelerometer readings to the listener. */
	public boolean enableAccelerometer(Context context, AccelerometerListener listener) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		return sensorManager.registerListener(new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				listener.onAccelerometerChanged(new org.anddev.andengine.sensor.a.b(event.values[0], event.values[1], event.values[2]));
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		}, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
}

package org.anddev.andengine.sensor.a;

/** Stand-in for the engine's accelerometer listener. */
public interface AccelerometerListener {
	void onAccelerometerChanged(b data);
}

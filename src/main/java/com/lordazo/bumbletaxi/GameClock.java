/*
 * Adds up play time. a(float) adds each elapsed step to seconds only while running, start and stop
 * flip running without touching seconds, and k zeroes seconds without changing running. running
 * starts false, so nothing counts until start.
 */
package com.lordazo.bumbletaxi;

/**
 * Counts the seconds played while it runs, as an update handler of the game scene.
 */
public class GameClock implements org.anddev.andengine.f.c.a_2
{
	public float seconds;
	boolean running;

	/** Starts the clock again. */
	public void start()
	{
		this.running = true;
	}

	public void stop()
	{
		this.running = false;
	}

	@Override
	public void a(float pSecondsElapsed)
	{
		if (this.running)
			this.seconds += pSecondsElapsed;
	}

	@Override
	public void k()
	{
		this.seconds = 0;
	}
}

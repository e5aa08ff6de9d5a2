/*
 * Consumes every touch on its view by returning true, without acting on it.
 */
package com.lordazo.bumbletaxi.menu;

class NoopTouchListener implements android.view.View.OnTouchListener
{
	final MainMenu menu;

	NoopTouchListener(MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public boolean onTouch(android.view.View view, android.view.MotionEvent event)
	{
		return true;
	}
}

/*
 * Reacts to a release only while menu.menuActive is false: it sets that flag to block the other
 * menu buttons, calls M(), attaches a b of a CreditsAction with g(0.1f, 1, 0.8f) and g(0.1f, 0.8f,
 * 1), and plays clickSound if enabled.
 */
package com.lordazo.bumbletaxi.menu;

class OptionsButton extends org.anddev.andengine.b.d.c
{
	final MainMenu menu;

	OptionsButton(MainMenu menu, float x, float y, org.anddev.andengine.opengl.a.d.b region)
	{
		super(x, y, region);
		this.menu = menu;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY)
	{
		if ((touchEvent.e() == android.view.MotionEvent.ACTION_UP) && (!this.menu.menuActive))
		{
			this.menu.menuActive = true;
			M();
			a(new org.anddev.andengine.b.c.a.b(new CreditsAction(this), new org.anddev.andengine.b.c.a.g(0.1f, 1, 0.8f), new org.anddev.andengine.b.c.a.g(0.1f, 0.8f, 1)));

			if (this.menu.soundEnabled)
			{
				this.menu.clickSound.d();
			}
		}
		// All touches return true, handled or not.
		return true;
	}
}

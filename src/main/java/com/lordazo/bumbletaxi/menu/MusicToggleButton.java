/*
 * On each release, reads "musicActive" from owner.prefs (default true) and writes the opposite
 * value through prefsEditor. Turning it off calls musicToggle.c(1), and turning it on calls c(0).
 * clickSound plays either way when sound is enabled, and the editor is committed once per release.
 */
package com.lordazo.bumbletaxi.menu;

class MusicToggleButton extends org.anddev.andengine.b.d.e
{
	final SettingsMenu owner;

	MusicToggleButton(SettingsMenu owner, float pX, float pY, org.anddev.andengine.opengl.a.d.e pTiledTextureRegion)
	{
		super(pX, pY, pTiledTextureRegion);
		this.owner = owner;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (touchEvent.e() == android.view.MotionEvent.ACTION_UP)
		{
			if (this.owner.prefs.getBoolean("musicActive", true))
			{
				this.owner.musicToggle.c(1);
				this.owner.prefsEditor.putBoolean("musicActive", false);
				if (this.owner.menu.soundEnabled)
				{
					this.owner.menu.clickSound.d();
				}
			}
			else
			{
				this.owner.musicToggle.c(0);
				this.owner.prefsEditor.putBoolean("musicActive", true);
				if (this.owner.menu.soundEnabled)
				{
					this.owner.menu.clickSound.d();
				}
			}
			this.owner.prefsEditor.commit();
		}
		// Every touch is reported as handled, including presses and moves that change nothing.
		return true;
	}
}

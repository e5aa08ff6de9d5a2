/*
 * Represents one level in the select grid, keeping its LevelInfo, its starting position in baseX
 * and baseY, and a text label that follows it in d() and a(boolean). Touches are ignored while the
 * panel scrolls. On an unlocked level a press followed by a release locks the panel and runs a
 * clone of selectAnimation, whose LevelStartCallback launches the level; on a locked level the
 * same gesture plays lockedSound and runs a clone of shakeAnimation.
 */
package com.lordazo.bumbletaxi.menu;

import com.lordazo.bumbletaxi.model.LevelInfo;

public class LevelButton extends org.anddev.andengine.b.d.c
{
	public final LevelInfo level;
	public float baseX;
	public float baseY;
	final MainMenu menu;
	public boolean pressed = false;
	final private org.anddev.andengine.b.e.b label;
	final private LevelSelectPanel panel;
	/**
	 * Cloned on each use, and its LevelStartCallback receives this button as owner.
	 */
	private final org.anddev.andengine.b.c.a.b selectAnimation = new org.anddev.andengine.b.c.a.b(new LevelStartCallback(this), 
			new org.anddev.andengine.b.c.a.g(0.1f, 1, 0.8f), new org.anddev.andengine.b.c.a.g(0.1f, 0.8f, 1));
        
	/**
	 * Three f steps lasting 0.05, 0.1 and 0.05 with second arguments 10, -20 and 10, which sum to
	 * zero.
	 */
	private final org.anddev.andengine.b.c.a.b shakeAnimation = new org.anddev.andengine.b.c.a.b(new org.anddev.andengine.b.c.a.f(0.05F, 10.0F), 
			new org.anddev.andengine.b.c.a.f(0.1F, -20.0F), new org.anddev.andengine.b.c.a.f(0.05F, 10.0F));

	@Override
	public void a(boolean pVisible)
	{
		this.label.a(pVisible);
		super.a(pVisible);
	}

        
	public LevelButton(float pX, float pY, LevelInfo level, MainMenu menu, LevelSelectPanel panel, org.anddev.andengine.b.e.b pText, org.anddev.andengine.opengl.a.d.b pTextureRegion) {
        
		super(pX, pY, pTextureRegion);
		this.baseX = pX;
		this.baseY = pY;
		this.label = pText;
		this.label.a(false);
		this.label.c(false);
		this.level = level;
		this.menu = menu;
		this.panel = panel;
		this.menu.scene.l().a(this);
		if(!level.locked)
			this.menu.scene.l().a(this.label);
		a(false);
		c(false);
	}

	@Override
	public void d(float pX, float pY)
	{
		// A one-character filename gets offset 27 instead of 15, the same rule populateLevels
		// uses; e.g. pX 85 with filename "7" puts the label at x 112, y pY + 24.
		this.label.d(this.level.filename.length() == 1 ? pX + 27 : pX + 15, pY + 24);
		super.d(pX, pY);
	}
        
	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
		// While the panel scrolls, every touch returns false.
		if(!this.panel.scrolling) {
			if(!this.level.locked) {
				// A release counts only after a press on this button. panel.locked is set here and
				// never cleared, so one tap starts at most one level.
				if((touchEvent.e() == android.view.MotionEvent.ACTION_UP) && (this.pressed) && (!this.panel.locked)) {
					this.panel.locked = true;
					M();
					a(selectAnimation.clone());

					if (this.menu.soundEnabled)
						this.menu.clickSound.d();
					// LevelSelectPanel also clears pressed on every button after each release it
					// measures.
					this.pressed = false;
					return true;
				} else if(touchEvent.e() == android.view.MotionEvent.ACTION_DOWN) {
					this.pressed = true;
				} else
					return false;
			} else {
				if(touchEvent.e() == android.view.MotionEvent.ACTION_DOWN) {
					this.pressed = true;
				} else if((touchEvent.e() == android.view.MotionEvent.ACTION_UP) && this.pressed) {
					// panel.locked is left untouched here, so a locked level can be shaken again
					// on every tap.
					this.pressed = false;
					if (this.menu.soundEnabled)
						this.menu.lockedSound.d();
					M();
					g(0);
					a(shakeAnimation.clone());
					return true;
				} else
					return false;
			}
		}
        
		return false;
	}
}

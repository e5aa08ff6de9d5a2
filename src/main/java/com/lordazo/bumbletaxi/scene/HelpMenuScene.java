/*
 * Builds a menu scene over the given camera. It adds a backdrop object made with 0, 0, 800, 800
 * through j().a(), a title entry with id -1 and three items using the activity's menu textures,
 * and leaves placement to HelpMenuLayouter.
 */
package com.lordazo.bumbletaxi.scene;

import com.lordazo.bumbletaxi.BumbleTaxi;

import org.anddev.andengine.b.b.b.a_2;
import org.anddev.andengine.b.b.b.b_2;

public class HelpMenuScene extends a_2 {
	private BumbleTaxi game;

	public HelpMenuScene(final org.anddev.andengine.f.b.a_2 pCamera, final BumbleTaxi activity) {
		super(pCamera);
		this.game = activity;
		final org.anddev.andengine.b.f.a gray = new org.anddev.andengine.b.f.a(0.0f, 0.0f, 800.0f, 800.0f);
		gray.a(0.05f, 0.05f, 0.05f, 0.6f);
		gray.b(true);
		gray.c(false);
		this.j().a(gray);
		this.a(new org.anddev.andengine.b.b.b.b.b(-1, activity.menuTitleTexture));
		// Ids follow the texture numbers, not the class names: HelpMenuItemTwo gets id 2 with the
		// third texture and HelpMenuItemThree gets id 1 with the second. HelpMenuLayouter places
		// entries by list position, so it follows this add order.
		this.a(new HelpMenuItemOne(this, 0, activity.menuFirstTexture));
		this.a(new HelpMenuItemTwo(this, 2, activity.menuThirdTexture));
		this.a(new HelpMenuItemThree(this, 1, activity.menuSecondTexture));
		this.a(new HelpMenuLayouter(this));
		this.c();
		this.c(false);

		// The cast requires BumbleTaxi to implement b_2; otherwise a ClassCastException is thrown
		// here.
		this.a((b_2) activity);
	}

}

/*
 * Gives each entry in itemLayouts, by list index, the values 272 (800 * 0.34) and i * 100 + 50
 * through d(), so indexes 0 to 3 get 50, 150, 250 and 350. b() does nothing.
 */
package com.lordazo.bumbletaxi.scene;

import java.util.ArrayList;

class HelpMenuLayouter implements org.anddev.andengine.b.b.b.a.c {
	final HelpMenuScene menu;

	HelpMenuLayouter(final HelpMenuScene menu) {
		this.menu = menu;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void b(final ArrayList itemLayouts, final float width, final float height) {
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void a(final ArrayList itemLayouts, final float width, final float height) {
		for (int i = 0; i < itemLayouts.size(); i++) {
			((org.anddev.andengine.b.b.b.b.a) itemLayouts.get(i)).d(800 * 0.34f, i * 100 + 50);
		}
	}
}

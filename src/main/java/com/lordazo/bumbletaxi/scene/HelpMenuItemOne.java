/*
 * Menu entry whose b() calls a() with a new b built from two g values, but only once until c()
 * runs. c() clears that guard and calls k(1.0f) and M() before the superclass c().
 */
package com.lordazo.bumbletaxi.scene;

import org.anddev.andengine.b.c.a.g;

class HelpMenuItemOne extends org.anddev.andengine.b.b.b.b.b {
	final HelpMenuScene menu;
	/**
	 * Stops repeated b() calls from adding a second object before c() resets it.
	 */
	private boolean flashed = false;

	HelpMenuItemOne(final HelpMenuScene menu, final int id, final org.anddev.andengine.opengl.a.d.b texture) {
		super(id, texture);
		this.menu = menu;
	}

	@Override
	public void b() {
		if (!this.flashed) {
			this.a(new org.anddev.andengine.b.c.a.b(new g(0.1f, 1.0f, 0.8f), new g(0.1f, 0.8f, 1.0f)));
			this.flashed = true;
		}
		super.b();
	}

	@Override
	public void c() {
		this.flashed = false;
		this.k(1.0f);
		this.M();
		super.c();
	}
}

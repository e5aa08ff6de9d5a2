package com.lordazo.bumbletaxi.menu;

/**
 * On play: the main buttons are disabled first, then the level panel opens, then menuActive is
 * cleared.
 */
class MenuActionListener implements org.anddev.andengine.b.c.a.i {
	final ContinueButton menu;

	MenuActionListener(final ContinueButton continueButton) {
		this.menu = continueButton;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c evt,
	        final org.anddev.andengine.b.c.c obj) {
		this.menu.menu.disableButtons();
		this.menu.menu.showSoundMenu();
		this.menu.menu.menuActive = false;
	}

}

package com.lordazo.bumbletaxi.menu;

/**
 * On settings: the main buttons are disabled first, then the settings menu opens, then menuActive
 * is cleared.
 */
class CreditsAction implements org.anddev.andengine.b.c.a.i {
	final OptionsButton menu;

	CreditsAction(final OptionsButton optionsButton) {
		this.menu = optionsButton;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c evt,
	        final org.anddev.andengine.b.c.c obj) {
		this.menu.menu.disableButtons();
		this.menu.menu.showSettings();
		this.menu.menu.menuActive = false;
	}

}

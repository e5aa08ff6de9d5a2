/*
 * End listener for OptionsButton's modifier; it reaches MainMenu through button.menu.
 */
package com.lordazo.bumbletaxi.menu;

/**
 * On settings: the main buttons are disabled first, then the settings menu opens, then menuActive
 * is cleared.
 */
class CreditsAction implements org.anddev.andengine.b.c.a.i {
	final OptionsButton button;

	CreditsAction(final OptionsButton optionsButton) {
		this.button = optionsButton;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c modifier,
	        final org.anddev.andengine.b.c.c item) {
		// The main buttons are turned off before the settings menu opens, so they are already off
		// when it shows.
		this.button.menu.disableButtons();
		this.button.menu.showSettings();
		this.button.menu.menuActive = false;
	}

}

/*
 * Callback that moves the menu from the main buttons to the level select panel, then clears
 * menuActive so other buttons respond again.
 */
package com.lordazo.bumbletaxi.menu;

class MenuActionListener implements org.anddev.andengine.b.c.a.i {
	final ContinueButton button;

	MenuActionListener(final ContinueButton continueButton) {
		this.button = continueButton;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c modifier,
	        final org.anddev.andengine.b.c.c item) {
		this.button.menu.disableButtons();
		this.button.menu.showLevelSelect();
		this.button.menu.menuActive = false;
	}

}

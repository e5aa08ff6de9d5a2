/*
 * End listener for HighScoresButton's modifier, sending code 1 through MainMenu's handler.
 */
package com.lordazo.bumbletaxi.menu;

/**
 * When the button's pulse ends, sends MenuMessageHandler code 1, which shows help.
 */
class OptionsAction implements org.anddev.andengine.b.c.a.i {
	final HighScoresButton button;

	OptionsAction(final HighScoresButton button) {
		this.button = button;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c modifier,
	        final org.anddev.andengine.b.c.c item) {
		// Same pattern as HighScoresAction: only arg1 is set, and the handler reads the code.
		android.os.Message m = android.os.Message.obtain();
		m.arg1 = 1;
		this.button.menu.messageHandler.sendMessage(m);
	}

}

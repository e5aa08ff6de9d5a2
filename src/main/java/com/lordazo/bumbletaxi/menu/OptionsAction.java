package com.lordazo.bumbletaxi.menu;

/**
 * When the button's pulse ends, sends MenuMessageHandler code 1, which shows help.
 */
class OptionsAction implements org.anddev.andengine.b.c.a.i {
	final HighScoresButton menu;

	OptionsAction(final HighScoresButton button) {
		this.menu = button;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c evt,
	        final org.anddev.andengine.b.c.c obj) {
		android.os.Message m = android.os.Message.obtain();
		m.arg1 = 1;
		this.menu.menu.inputHandler.sendMessage(m);
	}

}

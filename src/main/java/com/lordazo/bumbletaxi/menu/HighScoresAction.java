/*
 * End listener for CreditsButton's modifier; it reaches MainMenu's handler through button.menu.
 */
package com.lordazo.bumbletaxi.menu;

/**
 * When the button's pulse ends, sends MenuMessageHandler code 2, which closes every overlay and brings the main buttons back.
 */
class HighScoresAction implements org.anddev.andengine.b.c.a.i {
	final CreditsButton button;

	HighScoresAction(final CreditsButton button) {
		this.button = button;
	}

	@Override
	public void a(final org.anddev.andengine.c.a.c modifier,
	        final org.anddev.andengine.b.c.c item) {
		// Message.obtain takes a pooled message. Only arg1 carries the code, and sending it
		// through the handler runs the work on the handler's looper instead of inside the modifier
		// callback.
		android.os.Message m = android.os.Message.obtain();
		m.arg1 = 2;
		this.button.menu.messageHandler.sendMessage(m);
	}

}

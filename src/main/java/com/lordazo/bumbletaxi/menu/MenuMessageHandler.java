/*
 * Runs menu changes on this Handler's thread, chosen by msg.arg1: 0 shows loadingView, 1 shows
 * help, 2 hides all panels and re-enables buttons, and 3 shows the completed screen. Cases 1 and 2
 * also clear menuActive, and other values do nothing.
 */
package com.lordazo.bumbletaxi.menu;

public class MenuMessageHandler extends android.os.Handler
{
	final MainMenu menu;

	public MenuMessageHandler(MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void handleMessage(android.os.Message msg)
	{
		if (msg.arg1 == 0)
		{
			this.menu.loadingView.setVisibility(android.view.View.VISIBLE);
		}
		else if (msg.arg1 == 1)
		{
			menu.showHelp();
			menu.menuActive = false;
		}
		else if (msg.arg1 == 2)
		{
			menu.hideLevelSelect();
            menu.hideSettings();
 			menu.hideHelp();
			menu.hideGameCompleted();
			menu.enableButtons();
			menu.menuActive = false;
		}
		else if (msg.arg1 == 3)
		{
			menu.showGameCompleted();
		}
	}
}

/*
 * Click handler for the licence dialog: it opens a view intent on a market details URI built from
 * the package name, then finishes the menu activity. Which dialog button was clicked is not
 * checked.
 */
package com.lordazo.bumbletaxi.menu;

/**
 * The licence dialog's "Buy App": opens the program's store page and finishes the menu activity.
 */
class BuyButtonListener implements android.content.DialogInterface.OnClickListener
{
	final MainMenu menu;

	BuyButtonListener(MainMenu game)
	{
		this.menu = game;
	}

	@Override
	public void onClick(android.content.DialogInterface dialog, int which)
	{
		// Starting the store page before finish means the view intent is sent while the menu is
		// still alive.
		this.menu.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
		        android.net.Uri.parse("market://details?id=" + this.menu.getPackageName())));
		this.menu.finish();
	}
}

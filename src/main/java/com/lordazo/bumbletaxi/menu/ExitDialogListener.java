/*
 * Finishes the menu activity on any dialog button, because the which argument is never read.
 */
package com.lordazo.bumbletaxi.menu;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener
{
	final MainMenu menu;

	ExitDialogListener(MainMenu game)
	{
		this.menu = game;
	}

	@Override
	public void onClick(android.content.DialogInterface dialog, int which)
	{
		this.menu.finish();
	}
}

/*
 * Acts only while the menu is not finishing: a() logs "Allow" as a warning, b() logs "Don't Allow"
 * and calls showDialog(0), and a(v) logs the reason as an error.
 */
package com.lordazo.bumbletaxi.menu;

class LicenseCallback implements com.android.vending.licensing.i
{
	final MainMenu menu;

	LicenseCallback(MainMenu theGame)
	{
		this.menu = theGame;
	}

	@Override
	public void a()
	{
		if (!this.menu.isFinishing())
		{
			android.util.Log.w("LicenseChecker", "Allow");
		}
	}

	@Override
	public void b()
	{
		if (!this.menu.isFinishing())
		{
			android.util.Log.w("LicenseChecker", "Don't Allow");
			this.menu.showDialog(0);
		}
	}

	@Override
	public void a(com.android.vending.licensing.v reason)
	{
		if (!this.menu.isFinishing())
		{
			android.util.Log.e("LicenseChecker", reason.toString());
		}
	}
}

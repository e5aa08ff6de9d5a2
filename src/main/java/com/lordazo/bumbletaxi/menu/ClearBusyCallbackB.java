/*
 * Keeps the PageScrollAction it was built for and, whenever a() is called, sets that action's
 * panel.scrolling flag back to false.
 */
package com.lordazo.bumbletaxi.menu;

class ClearBusyCallbackB implements org.anddev.andengine.b.c.a.i<org.anddev.andengine.b.c.c>
{
	final PageScrollAction owner;

	ClearBusyCallbackB(PageScrollAction owner)
	{
		this.owner = owner;
	}

	@Override
	public void a(org.anddev.andengine.c.a.c modifier, org.anddev.andengine.b.c.c item)
	{
		owner.panel.scrolling = false;
	}
}

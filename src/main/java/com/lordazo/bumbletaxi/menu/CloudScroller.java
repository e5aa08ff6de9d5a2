package com.lordazo.bumbletaxi.menu;

class CloudScroller implements org.anddev.andengine.f.c.a_2
{
	final MainMenu menu;

	CloudScroller(MainMenu menu)
	{
		this.menu = menu;
	}

	@Override
	public void k()
	{
	}

	/*
	 * Sways the hornet back and forth and, once it leaves the screen,
	 * sends it back across from the other side at a random height.
	 */
	@Override
	public void a(float pSecondsElapsed)
	{
		// The sway direction flips only when s() passes +hornetSwayLimit or -hornetSwayLimit,
		// moving 10 per update between those bounds.
		if ((this.menu.hornet.s() > this.menu.hornetSwayLimit) && (!this.menu.hornetSwayUp))
		{
			this.menu.hornetSwayUp = true;
		}
		else if ((this.menu.hornet.s() < -this.menu.hornetSwayLimit) && (this.menu.hornetSwayUp))
		{
			this.menu.hornetSwayUp = false;
		}

		if (this.menu.hornetSwayUp)
		{
			this.menu.hornet.j(this.menu.hornet.s() - 10);
		}
		else
		{
			this.menu.hornet.j(this.menu.hornet.s() + 10);
		}

		// Past x -128 or 800 the hornet is reflected and given a random height from 0 to 200. It
		// also gets a new sway bound from 80 to 200.
		if (this.menu.hornet.D() < -128)
		{
			this.menu.hornet.b_().a(true);
			this.menu.hornetFromLeft = false;
			this.menu.hornet.i(120);
			this.menu.hornet.d(this.menu.hornet.D(), org.anddev.andengine.c.d.a(0, 200));
			this.menu.hornetSwayLimit = org.anddev.andengine.c.d.a(80, 200);
		}
		else if (this.menu.hornet.D() > 800)
		{
			this.menu.hornet.b_().a(false);
			this.menu.hornetFromLeft = true;
			this.menu.hornet.i(-120);
			this.menu.hornet.d(this.menu.hornet.D(), org.anddev.andengine.c.d.a(0, 200));
			this.menu.hornetSwayLimit = org.anddev.andengine.c.d.a(80, 200);
		}
	}
}

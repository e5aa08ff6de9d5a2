/*
 * Animates one swipe over the panel's level buttons. run picks a bounce at an end page and
 * otherwise a turn that shifts currentPage by one and moves every button 840 px. The panel's
 * currentPage, pageCount, levelButtons and pageIndicators are read and changed here.
 */
package com.lordazo.bumbletaxi.menu;

/**
 * Moves every level button by one page (840 px, as populateLevels lays the pages out), or at the
 * first or last page by a quarter of the swipe and back. The last button's modifier ends through
 * a ClearBusyCallback, which frees the panel for the next swipe.
 */
class PageScrollAction implements Runnable
{
	final LevelSelectPanel panel;
	private final boolean forward;
	/**
	 * The signed swipe length; only its quarter is used, in bounce.
	 */
	private final float delta;
	private final float duration;

	PageScrollAction(LevelSelectPanel panel, boolean forward, float delta, float duration)
	{
		this.panel = panel;
		this.forward = forward;
		this.delta = delta;
		this.duration = duration;
	}

	/**
	 * The bounce checks come first, so currentPage never leaves 0..pageCount-1. With pageCount 3
	 * and currentPage 2, a backward swipe bounces; with a single page, both directions bounce.
	 */
	@Override
	public void run()
	{
		// A swipe to the right (forward) shows the page to the left.
		if (this.forward && this.panel.currentPage == 0)
			bounce(new ClearBusyCallbackD(this));
		else if (!this.forward && this.panel.currentPage == this.panel.pageCount - 1)
			bounce(new ClearBusyCallbackE(this));
		else if (this.forward)
			turn(-1, 840, new ClearBusyCallbackB(this));
		else
			turn(1, -840, new ClearBusyCallbackC(this));
	}

	/**
	 * currentPage changes at once, before any button moves, so during the animation it already
	 * names the target page.
	 */
	private void turn(int pageStep, float offset, org.anddev.andengine.b.c.a.i listener)
	{
		this.panel.currentPage += pageStep;
		for (int i = 0; i < this.panel.levelButtonCount; i++)
		{
			LevelButton button = (LevelButton) this.panel.levelButtons.get(i);
			org.anddev.andengine.b.c.a.m move = new org.anddev.andengine.b.c.a.m(this.duration, button.baseX, button.baseX + offset);
			// baseX takes the target at once, so it holds the button's resting x while the move
			// runs: going from page 0 to 1 (offset -840), the first button's baseX goes from 85 to
			// -755.
			button.baseX += offset;
			start(button, i, listener, move);
		}
		// Tile 0 marks the current page and tile 1 every other page.
		for (int i = 0; i < this.panel.pageCount; i++)
			((org.anddev.andengine.b.d.e) this.panel.pageIndicators.get(i)).c(i == this.panel.currentPage ? 0 : 1);
	}

	/**
	 * Leaves currentPage and baseX unchanged. Each button goes out by a quarter of delta in half
	 * the duration and back in the other half, with the offset keeping delta's sign: for delta
	 * -400, x goes 85 to -15 and back to 85.
	 */
	private void bounce(org.anddev.andengine.b.c.a.i listener)
	{
		float offset = this.delta / 4;
		for (int i = 0; i < this.panel.levelButtonCount; i++)
		{
			LevelButton button = (LevelButton) this.panel.levelButtons.get(i);
			start(button, i, listener,
			        new org.anddev.andengine.b.c.a.m(this.duration / 2, button.baseX, button.baseX + offset),
			        new org.anddev.andengine.b.c.a.m(this.duration / 2, button.baseX + offset, button.baseX));
		}
	}

	/** Only the last button's sequence carries the listener, so the panel is freed once. */
	private void start(LevelButton button, int index, org.anddev.andengine.b.c.a.i listener, org.anddev.andengine.c.a.c... moves)
	{
		// The last index gets the listener; every button gets the same moves and durations.
		if (index == this.panel.levelButtonCount - 1)
			button.a(new org.anddev.andengine.b.c.a.b(listener, moves));
		else
			button.a(new org.anddev.andengine.b.c.a.b(moves));
	}
}

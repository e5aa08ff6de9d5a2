/*
 * Shows one of 14 help images over the game and clears the game's paused state when it is touched.
 * loadPages must run first: it fills pages, hides them, positions them from (800 - i())/2 and (480
 * - j())/2, and attaches them to a(0). showRandomPage and closeHelp then index into that array.
 * showRandomPage makes one page visible, chosen through d.a from the page numbers given to
 * setOrder, and avoids repeating lastPage. A touch release reaches closeHelp, which hides every
 * page and writes directly into BumbleTaxi's fields to restart play.
 */
package com.lordazo.bumbletaxi.scene;

import com.lordazo.bumbletaxi.BumbleTaxi;

import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.opengl.a.c_2;

public class HelpScene extends org.anddev.andengine.b.b.f implements org.anddev.andengine.b.b.d {

	private BumbleTaxi game;
	/**
	 * Indexed 0 to 13, while order holds page numbers 1 to 14, hence the page - 1 lookups. Entries
	 * stay null until loadPages runs.
	 */
	private final org.anddev.andengine.b.d.c[] pages = new org.anddev.andengine.b.d.c[14];
	/**
	 * Holds page numbers, not indexes. While it is null, showRandomPage indexes pages directly
	 * with d.a(0, 13).
	 */
	private int[] order;
	/**
	 * Page number of the last pick from an order of two or more entries, or -1 after setOrder. It
	 * is 0 before setOrder is ever called, which matches no page.
	 */
	private int lastPage;

	public HelpScene(BumbleTaxi game) {
		super(1);
		this.game = game;
		this.c(false);
		// Passes itself to a(); its own a(scene, event) below is the handler that calls closeHelp.
		this.a(this);
	}

	/**
	 * Only makes a page visible and hides nothing, so a page shown earlier stays visible until
	 * closeHelp. Example: with order {3, 5} and lastPage 3 it keeps drawing until it gets 5, then
	 * shows pages[4] and sets lastPage to 5. Every entry must be 1 to 14, and an empty order
	 * throws ArrayIndexOutOfBoundsException at order[0].
	 */
	public void showRandomPage() {
		if (this.order != null) {
			if (this.order.length > 1) {
				// pick a random page from the order, never the one shown last time
				int page = this.order[org.anddev.andengine.c.d.a(0, this.order.length - 1)];
				// Draws again until the pick differs from the previous one, so this only ends once
				// order holds a page number other than lastPage.
				while (this.lastPage == page) {
					page = this.order[org.anddev.andengine.c.d.a(0, this.order.length - 1)];
				}
				this.pages[page - 1].a(true);
				this.lastPage = page;
			} else {
				// With a single entry there is nothing to alternate with, so lastPage is left
				// unchanged.
				this.pages[this.order[0] - 1].a(true);
			}
		} else {
			// Here the value from d.a(0, 13) is used directly as an index, not as a page number,
			// and lastPage is not updated.
			this.pages[org.anddev.andengine.c.d.a(0, 13)].a(true);
		}
	}

	/**
	 * All fourteen 256 by 256 textures go to textures.a in one call before any page is built from
	 * help/1.png through help/14.png at 0, 0.
	 */
	public void loadPages(c_2 textures) {
		a_2 help1 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help2 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help3 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help4 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help5 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help6 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help7 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help8 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help9 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help10 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help11 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help12 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help13 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		a_2 help14 = new a_2(256, 256, org.anddev.andengine.opengl.a.e.b);
		textures.a(help1, help2, help3, help4, help5, help6, help7, help8, help9, help10, help11, help12, help13, help14);
		this.pages[0] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help1, this.game, "help/1.png", 0, 0));
		this.pages[1] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help2, this.game, "help/2.png", 0, 0));
		this.pages[2] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help3, this.game, "help/3.png", 0, 0));
		this.pages[3] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help4, this.game, "help/4.png", 0, 0));
		this.pages[4] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help5, this.game, "help/5.png", 0, 0));
		this.pages[5] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help6, this.game, "help/6.png", 0, 0));
		this.pages[6] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help7, this.game, "help/7.png", 0, 0));
		this.pages[7] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help8, this.game, "help/8.png", 0, 0));
		this.pages[8] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help9, this.game, "help/9.png", 0, 0));
		this.pages[9] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help10, this.game, "help/10.png", 0, 0));
		this.pages[10] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help11, this.game, "help/11.png", 0, 0));
		this.pages[11] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help12, this.game, "help/12.png", 0, 0));
		this.pages[12] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help13, this.game, "help/13.png", 0, 0));
		this.pages[13] = new org.anddev.andengine.b.d.c(0.0f, 0.0f, org.anddev.andengine.opengl.a.d.c.a(help14, this.game, "help/14.png", 0, 0));
		// 设置不可见，并计算出页面显示的位置（中心显示）
		for (int i = 0; i < this.pages.length; i++) {
			this.pages[i].a(false);
			// Example: if i() and j() both return 256, the two values are 272 and 112.
			this.pages[i].d((800.0f - this.pages[i].i()) / 2.0f, (480.0f - this.pages[i].j()) / 2.0f);
			this.a(0).a(this.pages[i]);
		}
	}

	/**
	 * The array is kept by reference, so later changes to it by the caller affect the picks.
	 * Resetting lastPage lets any page come first.
	 */
	public void setOrder(int[] order) {
		this.order = order;
		this.lastPage = -1;
	}

	@Override
	public boolean a(org.anddev.andengine.b.b.f pScene, org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		// Only a release closes the help. Every event returns true, including the
		// ignored ones.
		if (pSceneTouchEvent.e() == android.view.MotionEvent.ACTION_UP) {
			this.closeHelp();
		}
		return true;
	}

	/**
	 * Hides every page, then sets helpTimer to 0 and paused and helpVisible to false before
	 * calling startPlayer, gameClock.start and engine.a_(). lastPage is left alone, so the next
	 * showRandomPage still avoids the page just shown. pages must already be filled by loadPages.
	 */
	public void closeHelp() {
		for (int j = 0; j < this.pages.length; j++) {
			this.pages[j].a(false);
		}
		this.game.helpOverlay.a(false);
		this.game.gameScene.b(false);
		this.game.helpTimer = 0.0f;
		this.game.paused = false;
		this.game.helpVisible = false;
		this.game.gameController.enabled = true;
		this.game.gameController.startPlayer();
		this.game.gameClock.start();
		this.game.engine.a_();
	}

}

/*
 * Robolectric tests that drive BumbleTaxi through Screen as a player would. Each test starts level
 * 1 with the extras a level tap sends, then touches the screen, presses keys and lets time pass.
 * The checks cover the pause flags, the help overlay, the in-game menu and the player's body.
 * Private fields are read with Screen.field.
 */
package com.lordazo.bumbletaxi;

import static com.lordazo.bumbletaxi.Screen.field;
import static com.lordazo.bumbletaxi.Screen.run;
import static com.lordazo.bumbletaxi.Screen.tap;
import static com.lordazo.bumbletaxi.Screen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lordazo.bumbletaxi.menu.MainMenu;

@RunWith(RobolectricTestRunner.class)
public class BumbleTaxiTest {

	private BumbleTaxi game;

	/** Started as a tap on level 1 starts it. */
	@Before
	public void startLevelOne() {
		// The extra names match the intent a level tap sends; LevelPanelTest reads FileName from
		// it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BumbleTaxi.class).putExtra("ID", 1L)
		        .putExtra("Highscore", 0).putExtra("FileName", "1").putExtra("Trophys", 0).putExtra("ISNextLevelUnlocked", false);
		this.game = Screen.start(BumbleTaxi.class, intent).get();
	}

	/** The index of the one help page shown. */
	private int shownPage() {
		// pages is private in HelpScene. The assert inside the loop fails if two pages show at
		// once, and -1 means none is shown.
		org.anddev.andengine.b.d.c[] pages = field(this.game.helpOverlay, "pages");
		int shown = -1;
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].A()) {
				assertEquals("more than one page shown", -1, shown);
				shown = i;
			}
		}
		return shown;
	}

	private void release() {
		// (400, 240) is the middle of the 800 x 480 camera; only ACTION_UP is sent, because a
		// release is what ends help.
		touch(this.game, MotionEvent.ACTION_UP, 400, 240);
	}

	private void key(int code) {
		// onKeyDown must return true for MENU and BACK in every state.
		assertTrue(this.game.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
	}

	@Test
	public void startsPausedOnAHelpPageAndAReleaseStartsPlay() {
		assertTrue(this.game.paused && this.game.helpVisible && this.game.helpOverlay.A());
		assertTrue(shownPage() >= 0);
		assertFalse(this.game.gameController.enabled);
		// The stored y shows that time passes without motion while paused: 300 ms on the help page
		// must leave it exactly unchanged.
		float y = this.game.player.body.getPosition().y;
		run(300);
		assertEquals(y, this.game.player.body.getPosition().y, 0f);

		release();
		assertFalse(this.game.paused || this.game.helpVisible || this.game.helpOverlay.A());
		assertEquals(-1, shownPage());
		assertTrue(this.game.gameController.enabled && this.game.player.active && this.game.player.falling);
		run(500);
		// After 500 ms of play the body is lower and moving down, and the clock has counted more
		// than 0.3 s.
		assertTrue(this.game.player.body.getPosition().y < y);
		assertTrue(this.game.player.body.getLinearVelocity().y < 0);
		assertTrue(this.game.gameClock.seconds > 0.3f);
	}

	@Test
	public void helpPagesNeverRepeatInARowAndOnePageAloneKeepsShowing() {
		int last = shownPage();
		// Thirty close and reopen cycles must never show the same page twice in a row.
		for (int i = 0; i < 30; i++) {
			this.game.helpOverlay.closeHelp();
			this.game.openHelp();
			int page = shownPage();
			assertNotEquals(last, page);
			last = page;
		}
		// With only page number 5 in the order, index 4 must show every time, so the no-repeat
		// rule gives way when just one page is left.
		this.game.helpOverlay.setOrder(new int[] { 5 });
		for (int i = 0; i < 2; i++) {
			this.game.helpOverlay.closeHelp();
			this.game.openHelp();
			assertEquals(4, shownPage());
		}
	}

	@Test
	public void inGameMenuResumesOpensHelpAndGoesBackToTheMainMenu() {
		release();
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(this.game.paused);
		assertFalse(this.game.gameController.enabled);
		assertSame(this.game.menuScene, this.game.gameScene.getChildScene());
		// items is private in HelpMenuScene; its 4 entries sit at x 272 and y 50, 150, 250 and 350
		// (50 + 100 i).
		ArrayList<org.anddev.andengine.b.d.c> items = field(this.game.menuScene, "items");
		assertEquals(4, items.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(272, items.get(i).D(), 0.01f);
			assertEquals(50 + 100 * i, items.get(i).getY(), 0.01f);
		}
		// Index 1 is the resume item. A press held 50 ms, 10 px inside its corner, shrinks it; the
		// release restores scale 1 and resumes play.
		org.anddev.andengine.b.d.c resume = items.get(1);
		touch(this.game, MotionEvent.ACTION_DOWN, resume.D() + 10, resume.getY() + 10);
		run(50);
		assertTrue(resume.getScale() < 1);
		touch(this.game, MotionEvent.ACTION_UP, resume.D() + 10, resume.getY() + 10);
		assertEquals(1, resume.getScale(), 0f);
		assertFalse(this.game.paused);
		assertTrue(this.game.gameController.enabled);
		// Resume puts helpOverlay back as the child scene.
		assertSame(this.game.helpOverlay, this.game.gameScene.getChildScene());

		key(KeyEvent.KEYCODE_BACK);
		// Index 3 opens help from the menu.
		tap(this.game, items.get(3));
		assertTrue(this.game.helpVisible && this.game.paused);
		assertSame(this.game.helpOverlay, this.game.gameScene.getChildScene());
		assertTrue(shownPage() >= 0);
		// Help is released before the next MENU, since a paused game ignores MENU.
		release();

		key(KeyEvent.KEYCODE_MENU);
		tap(this.game, items.get(2));
		// Index 2 starts MainMenu and finishes this activity.
		assertEquals(MainMenu.class.getName(), shadowOf(this.game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(this.game.isFinishing());
	}
}

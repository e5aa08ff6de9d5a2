/*
 * Drives MainMenu's level panel with swipes. It unlocks level 19 in the database, opens the panel
 * with the play button and swipes across three pages, checking currentPage, button positions and
 * the page indicators, then taps level 19 to start it.
 */
package com.lordazo.bumbletaxi.menu;

import static com.lordazo.bumbletaxi.Screen.field;
import static com.lordazo.bumbletaxi.Screen.run;
import static com.lordazo.bumbletaxi.Screen.tap;
import static com.lordazo.bumbletaxi.Screen.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lordazo.bumbletaxi.Screen;
import com.lordazo.bumbletaxi.database.LevelDatabase;
import com.lordazo.bumbletaxi.model.LevelInfo;

@RunWith(RobolectricTestRunner.class)
public class LevelPanelTest {

	private MainMenu menu;
	private LevelSelectPanel panel;

	/**
	 * Sends only a down and an up at y 20, with no moves between them; from 200 to 600 is a
	 * rightward swipe.
	 */
	private void swipe(float fromX, float toX) {
		touch(this.menu, MotionEvent.ACTION_DOWN, fromX, 20);
		touch(this.menu, MotionEvent.ACTION_UP, toX, 20);
	}

	private float buttonX(int index) {
		return ((LevelButton) this.panel.levelButtons.get(index)).D();
	}

	/**
	 * Checks both the drawn x and baseX of the first button, and that tile 0 marks only the given
	 * page of the three.
	 */
	private void assertPage(int page, float firstButtonX) {
		assertFalse(this.panel.scrolling);
		assertEquals(page, this.panel.currentPage);
		assertEquals(firstButtonX, buttonX(0), 0.01f);
		assertEquals(firstButtonX, ((LevelButton) this.panel.levelButtons.get(0)).baseX, 0.01f);
		for (int i = 0; i < 3; i++)
			assertEquals(i == page ? 0 : 1, ((org.anddev.andengine.b.d.e) this.panel.pageIndicators.get(i)).getCurrentTileIndex());
	}

	@Test
	public void swipesTurnPagesAndBounceAtBothEnds() {
		LevelDatabase db = new LevelDatabase(RuntimeEnvironment.getApplication());
		// Level 19 is unlocked before MainMenu starts, so the tap at the end can start it.
		LevelInfo nineteen = db.findLevel("19");
		nineteen.locked = false;
		db.updateLevel(nineteen);
		db.close();
		this.menu = Screen.start(MainMenu.class, null).get();
		tap(this.menu, (org.anddev.andengine.b.d.c) field(this.menu, "playButton"));
		run(300);
		this.panel = field(this.menu, "levelSelectPanel");

		// A swipe to the right on the first page moves the buttons part way and back.
		swipe(200, 600);
		// 150 ms in, the bounce still has the first button right of 85; after another 600 ms it is
		// back and scrolling has cleared.
		run(150);
		assertTrue(buttonX(0) > 85);
		run(600);
		assertPage(0, 85);

		// A swipe to the left shows the next page; a second swipe while it scrolls is dropped.
		swipe(600, 200);
		// The second swipe arrives while the first turn runs, so only one page turns: the first
		// button ends at 85 - 840 = -755.
		swipe(600, 200);
		run(600);
		assertPage(1, 85 - 840);
		// Button index 18 (level 19) now sits at 85, where button 0 sat on page 0, so each page
		// holds 18 buttons.
		assertEquals(85, buttonX(18), 0.01f);

		swipe(600, 200);
		run(600);
		assertPage(2, 85 - 1680);
		// At the last page a leftward swipe bounces: the first button goes below -1595 and comes
		// back.
		swipe(600, 200);
		run(150);
		assertTrue(buttonX(0) < 85 - 1680);
		run(600);
		assertPage(2, 85 - 1680);

		swipe(200, 600);
		run(600);
		assertPage(1, 85 - 840);

		LevelButton level19 = (LevelButton) this.panel.levelButtons.get(18);
		tap(this.menu, level19);
		run(300);
		// The started activity gets the tapped level's filename, "19", in FileName.
		assertEquals("19", shadowOf(this.menu).getNextStartedActivity().getStringExtra("FileName"));
	}
}

/*
 * Robolectric tests of LevelDatabase and LevelDatabaseHelper. Each test opens a database on the
 * test application and closes it afterwards, relying on it starting empty so that the first open
 * seeds 54 levels. The checks cover seeding, insert keyed by a unique filename, lookup by id and
 * by filename, the derived nextUnlocked, the version upgrade and update by id.
 */
package com.lordazo.bumbletaxi.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lordazo.bumbletaxi.model.LevelInfo;

@RunWith(RobolectricTestRunner.class)
public class LevelDatabaseTest {

	private LevelDatabase db;

	@Before
	public void open() {
		this.db = new LevelDatabase(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() {
		// Closing after every test means each open starts from its own connection.
		this.db.close();
	}

	@Test
	public void firstOpenSeedsLevelsWithOnlyLevelOneOpen() {
		// Rows come back in order: index i has filename i + 1, from "1" to "54", and only level 1
		// is unlocked. Its nextUnlocked is false because level 2 is locked.
		ArrayList levels = this.db.getAllLevels();
		assertEquals(54, levels.size());
		LevelInfo first = (LevelInfo) levels.get(0);
		assertEquals("1", first.filename);
		assertFalse(first.locked);
		assertFalse(first.nextUnlocked);
		for (int i = 1; i < 54; i++) {
			assertTrue(((LevelInfo) levels.get(i)).locked);
			assertEquals(String.valueOf(i + 1), ((LevelInfo) levels.get(i)).filename);
		}
		// A second open finds the table and seeds nothing more.
		LevelDatabase again = new LevelDatabase(RuntimeEnvironment.getApplication());
		assertEquals(54, again.getAllLevels().size());
		again.close();
	}

	@Test
	public void insertKeepsFilenamesUniqueAndRefusesNull() {
		// The first new row gets id 55, right after the 54 seeded ids.
		long id = this.db.insertLevel(new LevelInfo("55", 10, 2, false));
		assertEquals(55, id);
		// A second insert with filename "55" returns the existing id and leaves the row alone:
		// highscore stays 10, not 99, and the count stays 55.
		assertEquals(id, this.db.insertLevel(new LevelInfo("55", 99, 3, true)));
		assertEquals(10, this.db.findLevel("55").highscore);
		assertEquals(55, this.db.getAllLevels().size());
		try {
			// A null level and a null filename both throw IllegalArgumentException.
			this.db.insertLevel(null);
			throw new AssertionError("null level inserted");
		} catch (IllegalArgumentException expected) {
		}
		try {
			this.db.insertLevel(new LevelInfo(null, 0, 0, true));
			throw new AssertionError("level without a filename inserted");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void getAndFindReadTheRowAndWhetherTheNextLevelIsOpen() {
		// For seeded rows ids follow filenames, so "7" has id 7; its nextUnlocked is false while
		// level 8 is locked.
		LevelInfo seven = this.db.findLevel("7");
		assertEquals(7, seven.id);
		assertFalse(seven.nextUnlocked);
		LevelInfo eight = this.db.getLevel(8);
		eight.locked = false;
		eight.highscore = 1200;
		eight.trophy = 3;
		// updateLevel returns the number of rows changed, here 1.
		assertEquals(1, this.db.updateLevel(eight));

		// Unlocking 8 shows on level 7 through getLevel and at index 6 of getAllLevels, because
		// nextUnlocked is read from the level after at lookup time.
		seven = this.db.getLevel(7);
		assertEquals("7", seven.filename);
		assertTrue(seven.nextUnlocked);
		LevelInfo updated = this.db.findLevel("8");
		assertEquals(1200, updated.highscore);
		assertEquals(3, updated.trophy);
		assertFalse(updated.locked);
		assertTrue(((LevelInfo) this.db.getAllLevels().get(6)).nextUnlocked);

		// An unknown id, an unknown filename and a null filename all give null.
		assertNull(this.db.getLevel(999));
		assertNull(this.db.findLevel("none"));
		assertNull(this.db.findLevel(null));
		// Level 54 has no level after it, so its nextUnlocked is false.
		assertFalse(this.db.getLevel(54).nextUnlocked);
	}

	@Test
	public void upgradeKeepsScoresAndUnlocks() {
		LevelInfo three = this.db.getLevel(3);
		three.locked = false;
		three.highscore = 500;
		this.db.updateLevel(three);
		// What SQLiteOpenHelper does when an update raises the version.
		LevelDatabaseHelper helper = new LevelDatabaseHelper(RuntimeEnvironment.getApplication());
		// Upgrading from 1 to 2 on the open database must keep level 3's score of 500 and its
		// unlock, so level 2 still sees its next level open.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		assertTrue(helper.isCreated());
		helper.close();

		LevelDatabase upgraded = new LevelDatabase(RuntimeEnvironment.getApplication());
		assertEquals(54, upgraded.getAllLevels().size());
		three = upgraded.getLevel(3);
		assertEquals(500, three.highscore);
		assertFalse(three.locked);
		assertTrue(upgraded.getLevel(2).nextUnlocked);
		upgraded.close();
	}

	@Test
	public void updateMatchesById() {
		LevelInfo missing = new LevelInfo("x", 0, 0, false);
		missing.id = 999;
		// An id with no row changes 0 rows; a null level throws IllegalArgumentException.
		assertEquals(0, this.db.updateLevel(missing));
		try {
			this.db.updateLevel(null);
			throw new AssertionError("null level updated");
		} catch (IllegalArgumentException expected) {
		}
	}
}

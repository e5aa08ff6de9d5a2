/*
 * Robolectric tests that drive the MainMenu activity the way a player would. The start helper
 * builds the activity through Screen.start with an optional intent. The field helper reads private
 * fields by name, tap presses sprites, and run advances time so that pulses, modifiers and posted
 * callbacks finish before the assertions. The LicenseChecker stub only ever posts its refusal, so
 * the tests expect the not-licensed dialog after every start. Tests that need the menu itself
 * leave that dialog open. Results are read from view visibility, tile indexes, preferences, sound
 * play counts and the next activity Robolectric recorded as started.
 */
package com.lordazo.bumbletaxi.menu;

import static com.lordazo.bumbletaxi.Screen.field;
import static com.lordazo.bumbletaxi.Screen.run;
import static com.lordazo.bumbletaxi.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.lordazo.bumbletaxi.BumbleTaxi;
import com.lordazo.bumbletaxi.Screen;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Set only by start, or in the music test by building the controller directly; every test sets
	 * both before using them.
	 */
	private ActivityController<MainMenu> controller;
	private MainMenu menu;

	/**
	 * Keeps the controller as well as the activity so a test can still step the lifecycle
	 * afterwards.
	 */
	private void start(Intent intent) {
		this.controller = Screen.start(MainMenu.class, intent);
		this.menu = this.controller.get();
	}

	private org.anddev.andengine.b.d.c sprite(String name) {
		return field(this.menu, name);
	}

	/** Taps a main-menu button and waits for its pulse to end. */
	private void press(String button) {
		tap(this.menu, sprite(button));
		run(300);
	}

	@Test
	public void licenceServerRefusesAndTheDialogOnlyExits() {
		start(null);
		// The latest dialog is expected to be the licence prompt, already shown when start
		// returns, without any run call.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Application Not Licensed", shadowOf(dialog).getTitle());
		// Not cancelable, so the back key cannot close it and only its buttons decide.
		assertFalse(shadowOf(dialog).isCancelable());
		// run(1) lets the click's posted work happen before finishing is checked; exiting must
		// start no other activity.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(1);
		assertTrue(this.menu.isFinishing());
		assertNull(shadowOf(this.menu).getNextStartedActivity());
	}

	@Test
	public void buyAppOpensTheStorePage() {
		start(null);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(1);
		Intent store = shadowOf(this.menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.lordazo.bumbletaxi", store.getDataString());
		assertTrue(this.menu.isFinishing());
	}

	@Test
	public void menuSceneRunsAndTheHornetComesBackFromTheOtherSide() {
		start(null);
		// All five main-menu sprites start with A() true and backButton with A() false; the panels
		// opened in later tests swap these.
		for (String name : new String[] { "titleSprite", "instructionsSprite", "playButton", "settingsButton", "helpButton" })
			assertTrue(name, sprite(name).A());
		assertFalse(sprite("backButton").A());
		// Readings taken before time runs, to be compared after run(500).
		float tilt = sprite("instructionsSprite").getRotation();
		boolean fromLeft = this.menu.hornetFromLeft;
		float x = this.menu.hornet.D();
		// A fixed sway limit, so the sway is not back at 0 when the speed is read.
		this.menu.hornetSwayLimit = 85;
		run(500);
		// The instructions sprite must have turned within that time.
		assertNotEquals(tilt, sprite("instructionsSprite").getRotation(), 0.01f);
		// The direction check depends on the side: starting from the left, D() must fall; starting
		// from the right, it must not.
		assertEquals(fromLeft, this.menu.hornet.D() < x);
		assertNotEquals(0f, this.menu.hornet.s(), 0f);
		// 928 px at 120 px/s: the hornet has crossed and turned back.
		run(9000);
		// 9.5 s of runs in all is well past the 7.7 s that 928 px at 120 px/s takes, so the side
		// flag has flipped and D() is back within -130 to 802.
		assertEquals(!fromLeft, this.menu.hornetFromLeft);
		assertTrue(this.menu.hornet.D() >= -130 && this.menu.hornet.D() <= 802);
	}

	@Test
	public void playShowsThreePagesOfLevelsWithOnlyTheFirstOpen() {
		start(null);
		press("playButton");
		LevelSelectPanel panel = field(this.menu, "levelSelectPanel");
		// 54 levels on 3 pages gives 18 buttons a page.
		assertEquals(54, panel.levelButtonCount);
		assertEquals(3, panel.pageCount);
		LevelButton first = (LevelButton) panel.levelButtons.get(0);
		assertTrue(first.A());
		// On a fresh start only the first level is open, and all 53 others must be locked.
		assertFalse(first.level.locked);
		for (int i = 1; i < 54; i++)
			assertTrue(((LevelButton) panel.levelButtons.get(i)).level.locked);
		for (int i = 0; i < 3; i++) {
			org.anddev.andengine.b.d.e icon = (org.anddev.andengine.b.d.e) panel.pageIndicators.get(i);
			assertTrue(icon.A());
			// Every page indicator is shown; tile 0 marks the current page, which is the first,
			// and tile 1 marks the rest.
			assertEquals(i == 0 ? 0 : 1, icon.getCurrentTileIndex());
		}
		// The level panel replaces the main buttons, and backButton appears as the way out of it.
		assertFalse(sprite("playButton").A());
		assertTrue(sprite("backButton").A());
	}

	@Test
	public void anOpenLevelStartsTheGameAndALockedOneShakes() {
		start(null);
		press("playButton");
		LevelSelectPanel panel = field(this.menu, "levelSelectPanel");
		LevelButton locked = (LevelButton) panel.levelButtons.get(1);
		// A locked level only reacts: one locked sound, a non-zero rotation from its shake after
		// run(50), and no activity started.
		tap(this.menu, locked);
		run(50);
		assertEquals(1, this.menu.lockedSound.getPlayCount());
		assertNotEquals(0f, locked.getRotation(), 0.01f);
		assertNull(shadowOf(this.menu).getNextStartedActivity());

		tap(this.menu, (LevelButton) panel.levelButtons.get(0));
		run(300);
		// Opening level 1 shows the loading view, then starts the game with the level's data as
		// extras and finishes the menu.
		assertEquals(View.VISIBLE, this.menu.loadingView.getVisibility());
		Intent game = shadowOf(this.menu).getNextStartedActivity();
		assertEquals(BumbleTaxi.class.getName(), game.getComponent().getClassName());
		// Each default differs from its expected value (0 vs 1, -1 vs 0, true vs false), so a
		// missing extra fails instead of passing by accident.
		assertEquals(1L, game.getLongExtra("ID", 0));
		assertEquals(0, game.getIntExtra("Highscore", -1));
		assertEquals("1", game.getStringExtra("FileName"));
		assertEquals(0, game.getIntExtra("Trophys", -1));
		assertFalse(game.getBooleanExtra("ISNextLevelUnlocked", true));
		assertTrue(this.menu.isFinishing());
	}

	@Test
	public void settingsTogglesFlipTheirPreferenceTileMusicAndClicks() {
		start(null);
		// Music is already playing after start, so the first music tap turns it off.
		assertTrue(this.menu.backgroundMusic.c());
		press("settingsButton");
		SettingsMenu settings = field(this.menu, "settingsMenu");
		assertTrue(settings.soundToggle.A() && settings.musicToggle.A() && settings.vibratorToggle.A());
		assertFalse(sprite("playButton").A());

		// Taps act at once with no run between them: the preference is written, the tile flips
		// between 0 (on) and 1 (off), and for music the playback stops or resumes.
		tap(this.menu, settings.musicToggle);
		assertFalse(this.menu.prefs.getBoolean("musicActive", true));
		assertEquals(1, settings.musicToggle.getCurrentTileIndex());
		assertFalse(this.menu.backgroundMusic.c());
		tap(this.menu, settings.musicToggle);
		assertEquals(0, settings.musicToggle.getCurrentTileIndex());
		assertTrue(this.menu.backgroundMusic.c());

		tap(this.menu, settings.vibratorToggle);
		assertFalse(this.menu.prefs.getBoolean("vibratorActive", true));
		assertEquals(1, settings.vibratorToggle.getCurrentTileIndex());

		// Turning sound off also silences the click of later toggles; the count is taken just
		// before the next tap, so earlier clicks don't matter.
		tap(this.menu, settings.soundToggle);
		assertFalse(this.menu.prefs.getBoolean("soundActive", true));
		assertEquals(1, settings.soundToggle.getCurrentTileIndex());
		int clicks = this.menu.clickSound.getPlayCount();
		tap(this.menu, settings.vibratorToggle);
		assertEquals(clicks, this.menu.clickSound.getPlayCount());
	}

	@Test
	public void helpOpensAndBackOrTheBackKeyCloseIt() {
		start(null);
		press("helpButton");
		assertEquals(View.VISIBLE, this.menu.helpView.getVisibility());
		assertFalse(sprite("playButton").A());
		// backButton closes help and brings the main buttons back.
		press("backButton");
		assertEquals(View.GONE, this.menu.helpView.getVisibility());
		assertTrue(sprite("playButton").A());

		press("playButton");
		// The back key from the level panel must report true, bring the main menu back and hide
		// every level button again.
		assertTrue(this.menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(sprite("playButton").A());
		assertFalse(sprite("backButton").A());
		assertFalse(((LevelSelectPanel) field(this.menu, "levelSelectPanel")).levelButtons.stream()
		        .anyMatch(b -> ((LevelButton) b).A()));
	}

	@Test
	public void completedScreenShowsAfterTheFirstFrameAndBackClosesIt() {
		// The flag arrives in the intent; by the time start returns, the completed view has
		// replaced the main buttons and the menu's own flag already reads false.
		start(new Intent().putExtra("ShowGameCompletedScreen", true));
		assertFalse(sprite("playButton").A());
		assertEquals(View.VISIBLE, this.menu.completedView.getVisibility());
		assertFalse(this.menu.showCompletedScreen);
		// backButton closes this view the same way it closes help.
		press("backButton");
		assertEquals(View.GONE, this.menu.completedView.getVisibility());
		assertTrue(sprite("playButton").A());
	}

	@Test
	public void musicStartsOnTheFirstFramePausesAndIsReleased() {
		// Built with Robolectric directly rather than through start, so the window has no focus
		// yet and the music must still be off.
		this.controller = org.robolectric.Robolectric.buildActivity(MainMenu.class).setup();
		this.menu = this.controller.get();
		org.anddev.andengine.d.b.c music = this.menu.backgroundMusic;
		assertFalse(music.c());
		// Focus plus a short run gives the first frame, which starts the music.
		this.controller.windowFocusChanged(true);
		run(100);
		assertTrue(music.c());
		// pause stops the music, and stop followed by destroy releases the same music object.
		this.controller.pause();
		assertFalse(music.c());
		this.controller.stop().destroy();
		assertTrue(music.isReleased());
	}
}

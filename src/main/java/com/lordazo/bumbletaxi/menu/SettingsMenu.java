/*
 * Holds the sound, music and vibration toggles shown by MainMenu. loadTextures has to run first,
 * because it stores the menu, the preferences and an editor and loads the three two-part regions.
 * createToggles then positions the toggles, picks each one's starting state from the preferences
 * and attaches them to the scene hidden. show and hide switch them on and off in step with
 * MainMenu's back button.
 */
package com.lordazo.bumbletaxi.menu;

import android.content.SharedPreferences;

import org.anddev.andengine.opengl.a.a_2;

public class SettingsMenu {

	/** The horizontal centre of the screen. */
	private final int centerX;

	/** The reference to the menu object. */
	MainMenu menu;

	/** The applications preferences. */
	SharedPreferences prefs;

	/** The application preferences editor. */
	SharedPreferences.Editor prefsEditor;

	/* Textures. */
	private a_2 soundTexture;
	private a_2 musicTexture;
	private a_2 vibratorTexture;

	private org.anddev.andengine.opengl.a.d.e soundRegion;
	private org.anddev.andengine.opengl.a.d.e musicRegion;
	private org.anddev.andengine.opengl.a.d.e vibratorRegion;

	org.anddev.andengine.b.d.e soundToggle;

	org.anddev.andengine.b.d.e musicToggle;

	org.anddev.andengine.b.d.e vibratorToggle;

	public SettingsMenu() {
		// Half of the 800-wide camera, so 400.
		this.centerX = 800 / 2;
	}

	/** Turn off the settings menu options. */
	public void hide() {
		this.soundToggle.a(false);
		this.musicToggle.a(false);
		this.vibratorToggle.a(false);
		this.menu.scene.b(this.soundToggle);
		this.menu.scene.b(this.musicToggle);
		this.menu.scene.b(this.vibratorToggle);
	}

	/**
	 * Loads the textures of the settings menu options.
	 * 
	 * @param mainMenu
	 *            - The menu reference.
	 * @param mPrefs
	 *            - The application preferences.
	 */
	public void loadTextures(final MainMenu mainMenu,
	        final SharedPreferences mPrefs) {
		this.menu = mainMenu;
		this.prefs = mPrefs;
		this.prefsEditor = this.prefs.edit();

		// Each toggle image is split 2 by 1, so each toggle has two regions.
		this.soundTexture = new a_2(512, 64, org.anddev.andengine.opengl.a.e.b);
		this.soundRegion = org.anddev.andengine.opengl.a.d.c.a(this.soundTexture, this.menu,
		        "settings_sound.png", 0, 0, 2, 1);

		this.musicTexture = new a_2(512, 64, org.anddev.andengine.opengl.a.e.b);
		this.musicRegion = org.anddev.andengine.opengl.a.d.c.a(this.musicTexture, this.menu,
		        "settings_music.png", 0, 0, 2, 1);

		this.vibratorTexture = new a_2(512, 64, org.anddev.andengine.opengl.a.e.b);
		this.vibratorRegion = org.anddev.andengine.opengl.a.d.c.a(this.vibratorTexture, this.menu,
		        "settings_vibrator.png", 0, 0, 2, 1);

		// Registered through MainMenu so that they load with the rest of the menu's textures.
		this.menu.addTexture(this.soundTexture);
		this.menu.addTexture(this.musicTexture);
		this.menu.addTexture(this.vibratorTexture);
	}

	/** Initializes the settings menu options. */
	public void createToggles(final org.anddev.andengine.b.b.f s, final org.anddev.andengine.opengl.d.f font) {
		this.soundToggle = new SoundToggleButton(this, 0.0F, 0.0F, this.soundRegion);
		this.musicToggle = new MusicToggleButton(this, 0.0F, 0.0F, this.musicRegion);
		this.vibratorToggle = new VibrationToggleButton(this, 0.0F, 0.0F, this.vibratorRegion);

		// Position the buttons.
		this.soundToggle.d(this.centerX - (this.soundToggle.i() / 2.0F), 80.0F);
		this.musicToggle.d(this.centerX - (this.musicToggle.i() / 2.0F), 170.0F);
		this.vibratorToggle.d(this.centerX - (this.vibratorToggle.i() / 2.0F), 260.0F);

		// c(0) when the preference is true or missing, c(1) when it is false; the same rule holds
		// for all three toggles.
		if (this.prefs.getBoolean("soundActive", true)) {
			this.soundToggle.c(0);
		} else {
			this.soundToggle.c(1);
		}
		if (this.prefs.getBoolean("musicActive", true)) {
			this.musicToggle.c(0);
		} else {
			this.musicToggle.c(1);
		}
		if (this.prefs.getBoolean("vibratorActive", true)) {
			this.vibratorToggle.c(0);
		} else {
			this.vibratorToggle.c(1);
		}

		// Toggles start hidden and are not passed to scene.a until show is called.
		this.soundToggle.a(false);
		this.musicToggle.a(false);
		this.vibratorToggle.a(false);

		// Needs menu.scene to be built already, so this must run after MainMenu.s has created the
		// scene.
		this.menu.scene.l().a(this.soundToggle);
		this.menu.scene.l().a(this.musicToggle);
		this.menu.scene.l().a(this.vibratorToggle);
	}

	/**
	 * Activates the settings menu options.
	 */
	public void show() {
		// Mirror of hide: each toggle gets a(true) and is passed to scene.a.
		this.soundToggle.a(true);
		this.musicToggle.a(true);
		this.vibratorToggle.a(true);

		this.menu.scene.a(this.soundToggle);
		this.menu.scene.a(this.musicToggle);
		this.menu.scene.a(this.vibratorToggle);
	}

}

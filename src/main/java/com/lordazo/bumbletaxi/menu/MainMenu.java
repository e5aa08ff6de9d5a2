/*
 * Builds and runs the game's main menu activity. onCreate starts a licence check and reads the
 * ShowGameCompletedScreen extra. The engine callbacks q, r and s then set up an 800x480 landscape
 * camera, load textures, font and sounds, and assemble the scene: a parallax background, a flying
 * hornet, the menu buttons, the level select panel and the settings toggles. Help, loading and
 * game-completed screens are Android views laid over the scene. The show/hide methods switch
 * between the main buttons and a subpanel, and the back key restores the main buttons. Preferences
 * from "BumbSettings" drive sound and music, and the music is paused and resumed with the
 * activity.
 */
package com.lordazo.bumbletaxi.menu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;
import android.widget.Toast;

import java.io.IOException;

import org.anddev.andengine.c.b_2;
import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;
import com.lordazo.bumbletaxi.R;

public class MainMenu extends BaseGameActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	private static final byte[] salt = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
	        0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Built in onCreate and passed on to the ServerManagedPolicy that backs the licence check.
	 */
	private AESObfuscator licenseValidator;
	private String deviceId;

	/* Textures. */
	private org.anddev.andengine.opengl.a.d.b backLayerRegion;
	private org.anddev.andengine.opengl.a.d.b midLayerRegion;
	private org.anddev.andengine.opengl.a.d.b frontLayerRegion;
	/**
	 * Kept as a field, unlike the back and mid layers, which are only reachable through
	 * parallaxLayers.
	 */
	private org.anddev.andengine.b.b.a.c frontLayer;

	private a_2 playButtonTexture;
	private a_2 titleTexture;
	private org.anddev.andengine.opengl.a.d.b playButtonRegion;
	private org.anddev.andengine.opengl.a.d.b titleRegion;
	private org.anddev.andengine.opengl.a.d.b instructionsRegion;
	private org.anddev.andengine.b.d.c playButton;
	private org.anddev.andengine.b.d.c titleSprite;
	private org.anddev.andengine.b.d.c instructionsSprite;

	/**
	 * One texture shared by the back, settings and help button regions and the instructions
	 * region, packed in r after all four are added.
	 */
	private org.anddev.andengine.opengl.a.f buttonsTexture;
	private org.anddev.andengine.opengl.a.d.b backButtonRegion;
	private org.anddev.andengine.opengl.a.d.b settingsButtonRegion;
	private org.anddev.andengine.opengl.a.d.b helpButtonRegion;
	private org.anddev.andengine.b.d.c backButton;
	private org.anddev.andengine.b.d.c settingsButton;
	private org.anddev.andengine.b.d.c helpButton;

	private a_2 hornetTexture;
	/**
	 * Loaded with the extra arguments 4 and 1, unlike the other single regions.
	 */
	private org.anddev.andengine.opengl.a.d.e hornetRegion;

	/**
	 * Font built in r and handed to both the level select panel and the settings toggles in s.
	 */
	private org.anddev.andengine.opengl.d.f scoreFont;
	/* End textures. */

	/* Help view. */
	public View helpView;

	/* Sounds. */
	public org.anddev.andengine.d.a.c clickSound;
	public org.anddev.andengine.d.a.c lockedSound;
	/**
	 * Set from "soundActive" in onResume (default true) and updated by onSharedPreferenceChanged.
	 */
	public boolean soundEnabled;
	/**
	 * Filled from the launching intent in onCreate; when true, s hides the title, buttons and
	 * instructions.
	 */
	public boolean showCompletedScreen = false;

	/* The level selection menu. */
	private final LevelSelectPanel levelSelectPanel = new LevelSelectPanel();

	/** The options menu object. */
	private final SettingsMenu settingsMenu = new SettingsMenu();
	/**
	 * Created in q with a fixed 800x480 area; the layout code in s hard-codes the same 800 and
	 * 480.
	 */
	protected org.anddev.andengine.f.b.a_2 cameraBounds;

	/** Whether or not the menu has been resumed. */
	boolean resumed = true;

	/* Scene objects. */
	private final org.anddev.andengine.b.b.a.b parallaxLayers = new org.anddev.andengine.b.b.a.b(0.0F, 0.0F, 0.0F, 5.0F);
	/**
	 * Assigned in s before the level select panel and settings menu are built, because
	 * SettingsMenu reaches it through its menu reference.
	 */
	protected org.anddev.andengine.b.b.f scene;

	/** The loading indicator. */
	public View loadingView;

	/** The game completed text view. */
	public View completedView;

	/** Set while a menu button's press is handled, so the other buttons wait. */
	public boolean menuActive = false;
	
	/** The flying hornet sprite. */
	public org.anddev.andengine.b.d.b hornet;

	/** The handler for menu messages. */
	public final MenuMessageHandler messageHandler = new MenuMessageHandler(this);

	/** Keeps track of what direction the hornet is flying. */
	public boolean hornetFromLeft = true;
	public boolean hornetSwayUp = true;
	/**
	 * Drawn from 80 to 200 in s, on whichever side the hornet starts.
	 */
	public int hornetSwayLimit = 0;
	/**
	 * Re-fetched on every onResume; r passes it to SettingsMenu.loadTextures, which calls edit()
	 * on it, so onResume must have run before r.
	 */
	SharedPreferences prefs;

	/** The licence checker. */
	private LicenseChecker licenseChecker;

	/** The licence result listener. */
	private LicenseCheckerCallback licenseResultListener;
	/**
	 * Created lazily by startMusic and released and nulled in onDestroy, so a later startMusic
	 * builds a new one.
	 */
	org.anddev.andengine.d.b.c backgroundMusic;

	/**
	 * Mirror of disableButtons: the title and instructions sprites get a(true) but only the three
	 * clickable buttons are passed to scene.a.
	 */
	final void enableButtons() {
		this.playButton.a(true);
		this.titleSprite.a(true);
		this.settingsButton.a(true);
		this.helpButton.a(true);
		this.instructionsSprite.a(true);
		this.scene.a(this.playButton);
		this.scene.a(this.settingsButton);
		this.scene.a(this.helpButton);
	}

	/**
	 * Called by MenuActionListener before showLevelSelect, so the main buttons are withdrawn while
	 * the level panel is up.
	 */
	final void disableButtons() {
		this.playButton.a(false);
		this.titleSprite.a(false);
		this.settingsButton.a(false);
		this.helpButton.a(false);
		this.instructionsSprite.a(false);
		
		this.scene.b(this.playButton);
		this.scene.b(this.settingsButton);
		this.scene.b(this.helpButton);
	}

	/** Hides the game completed splash screen. */
	final void hideGameCompleted() {
		// Clearing the animation stops the endlessly repeating scroll that showGameCompleted
		// starts before the view is hidden.
		this.completedView.findViewById(R.id.LinearLayoutCONTENT).clearAnimation();
		this.completedView.setVisibility(View.GONE);
	}

	/** Shows the game completed splash screen. */
	final void showGameCompleted() {
		this.completedView.setVisibility(View.VISIBLE);
		View contentScroll = this.completedView.findViewById(R.id.LinearLayoutCONTENT);
		// The content starts one parent-height below its own top and ends one own-height above it;
		// with a 480-tall parent and 1000-tall content it runs from +480 down to -1000.
		TranslateAnimation scrollAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
		        Animation.RELATIVE_TO_PARENT, 1.0F, Animation.RELATIVE_TO_SELF, -1.0F);
		scrollAnimation.setRepeatCount(Animation.INFINITE);
		scrollAnimation.setRepeatMode(Animation.RESTART);
		// 40 seconds per pass, linear and restarting from the bottom, so the content scrolls at a
		// steady speed forever until hideGameCompleted.
		scrollAnimation.setDuration(40000L);
		scrollAnimation.setInterpolator(new LinearInterpolator());
		contentScroll.startAnimation(scrollAnimation);

		// Leaves the title and instructions alone; s already hid them when showCompletedScreen was
		// set.
		this.scene.b(this.playButton);
		this.scene.b(this.settingsButton);
		this.scene.b(this.helpButton);
		this.backButton.a(true);
		this.scene.a(this.backButton);
	}

	/** Shows the help menu. */
	final void showHelp() {
		// Unlike showGameCompleted, this also calls a(false) on the title and instructions
		// sprites, because the help view covers a menu that is otherwise fully shown.
		this.helpView.setVisibility(View.VISIBLE);

		this.titleSprite.a(false);
		this.playButton.a(false);
		this.settingsButton.a(false);
		this.helpButton.a(false);
		this.instructionsSprite.a(false);

		this.scene.b(this.playButton);
		this.scene.b(this.settingsButton);
		this.scene.b(this.helpButton);
		this.backButton.a(true);
		this.scene.a(this.backButton);
	}

	/** Hides the help menu. */
	final void hideHelp() {
		// Only hides the view; the back key path calls enableButtons afterwards to bring the main
		// menu back.
		this.helpView.setVisibility(View.GONE);
	}

	/** Shows the level selection panel. */
	final void showLevelSelect() {
		// Does not touch the main buttons itself; MenuActionListener calls disableButtons just
		// before this.
		this.levelSelectPanel.show();
		this.backButton.a(true);
		this.scene.a(this.backButton);
	}

	/** Hides the level selection panel. */
	final void hideLevelSelect() {
		// Safe to call when the panel is not shown, since onKeyDown calls every hide method on
		// each back press.
		this.levelSelectPanel.hide();
		this.backButton.a(false);
		this.scene.b(this.backButton);
	}

	/** Hides the settings menu. */
	final void hideSettings() {
		this.settingsMenu.hide();
		this.backButton.a(false);
		this.scene.b(this.backButton);
	}

	/**
	 * Does nothing if music already exists. When "musicActive" is false, the new music gets the
	 * same g() call that onPause uses. An IOException is reported through b_2, and any other
	 * Throwable is logged, so a failure leaves backgroundMusic null.
	 */
	private void startMusic() {
		try {
			if (this.backgroundMusic == null) {
				try {
					org.anddev.andengine.d.b.a.a("mfx/");
					this.backgroundMusic = org.anddev.andengine.d.b.a.a(this.a_3.h(), this,
					        "music_loop.ogg");
					this.backgroundMusic.a(true);
					this.backgroundMusic.a(0.0F);
					if (!this.prefs.getBoolean("musicActive", true)) {
						this.backgroundMusic.g();
					}
					this.backgroundMusic.a(1.0F);
				} catch (final IOException e) {
					b_2.c("Error", e);
				}
			}
		} catch (final Throwable th) {
			Log.e("MusicError", "Exception in media prep", th);
		}
	}

	/**
	 * Lets SettingsMenu register its textures through the same engine path that r uses.
	 */
	public void addTexture(final a_2 texture) {
		this.a_3.i().a(texture);
	}

	/** Shows the settings menu. */
	protected void showSettings() {
		this.settingsMenu.show();
		this.backButton.a(true);
		this.scene.a(this.backButton);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		Toast.makeText(MainMenu.this, "apkmania.com", Toast.LENGTH_LONG).show();
		super.onCreate(savedInstanceState);
		// Zero resource ids turn off the activity's enter and exit transition animations.
		overridePendingTransition(0, 0);
		this.deviceId = Settings.Secure.getString(getContentResolver(),
		        Settings.Secure.ANDROID_ID);
		this.licenseValidator = new AESObfuscator(salt,
		        getPackageName(), this.deviceId);
		final ServerManagedPolicy policy = new ServerManagedPolicy(this,
		        this.licenseValidator);
		this.licenseResultListener = new LicenseCallback(this);
		this.licenseChecker = new LicenseChecker(this, policy,
		        "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		// The check runs asynchronously, and its result goes to LicenseCallback.
		this.licenseChecker.checkAccess(this.licenseResultListener);

		// Check the extras for the flag to let us know if the game complete
		// splash screen should appear.
		final Bundle extras = getIntent().getExtras();
		// Without extras the flag keeps its default of false.
		if (extras != null) {
			this.showCompletedScreen = extras.getBoolean("ShowGameCompletedScreen");
		}
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// Ignores id, so every dialog request returns this not-licensed dialog; it cannot be
		// cancelled, so the user must choose Buy App or Exit.
		return new AlertDialog.Builder(this)
				.setTitle("Application Not Licensed")
				.setCancelable(false)
				.setMessage(
						"This application is not licensed. Please purchase it from Android Market")
				.setPositiveButton("Buy App", new BuyButtonListener(this))
				.setNegativeButton("Exit", new ExitDialogListener(this))
				.create();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the licence checker release its service connection along with the activity.
		this.licenseChecker.onDestroy();
		if (this.backgroundMusic != null) {
			this.backgroundMusic.h();
			this.backgroundMusic = null;
		}
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Menu, D-pad centre and search presses are consumed with no action, so they never reach
		// the default handling.
		boolean result = false;
		if ((keyCode == KeyEvent.KEYCODE_MENU)
		        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			result = true;
		} else if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
		        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			result = true;
		} else if ((keyCode == KeyEvent.KEYCODE_SEARCH)
		        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			result = true;
		} else if ((keyCode == KeyEvent.KEYCODE_BACK)
		        && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// When A() on the play button is false, back closes every subpanel, restores the main
			// buttons and is consumed; otherwise the default back handling runs.
			if (!playButton.A()) {
				hideLevelSelect();
				hideSettings();
				hideHelp();
				hideGameCompleted();
				this.enableButtons();
				result = true;
			}
			else {
				result = super.onKeyDown(keyCode, event);
			}
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unregistering here means preference changes made while paused are not seen by the
		// listener; onResume re-reads soundActive and musicActive instead.
		this.prefs.unregisterOnSharedPreferenceChangeListener(this);
		if (this.backgroundMusic != null) {
			this.backgroundMusic.g();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.prefs = getSharedPreferences("BumbSettings", MODE_PRIVATE);
		this.prefs.registerOnSharedPreferenceChangeListener(this);
		soundEnabled = this.prefs.getBoolean("soundActive", true);
		// Set on every resume.
		this.resumed = true;
		// Only starts music when "musicActive" is true or missing.
		if (this.prefs.getBoolean("musicActive", true)) {
			startMusic();
		}
	}

	@Override
	public void onSharedPreferenceChanged(
	        final SharedPreferences sharedPreferences, final String key) {
		if (key.equals("soundActive")) {
			// Defaults to false here, while onResume defaults the same key to true.
			soundEnabled = sharedPreferences.getBoolean(key, false);
		} else if (key.equals("musicActive")) {
			if (this.backgroundMusic != null) {
				// Flips between g() and e() according to c(), instead of reading the new
				// preference value.
				if (this.backgroundMusic.c()) {
					this.backgroundMusic.g();
				} else {
					this.backgroundMusic.e();
				}
			} else {
				// With no music yet, it creates the music and then calls e() on it.
				this.startMusic();
				this.backgroundMusic.e();
			}
		}
	}

	@Override
	public void p() {
	}

	@Override
	public org.anddev.andengine.f.b_2 q() {
		// Fixed 800x480 camera area; every position in s assumes these numbers.
		this.cameraBounds = new org.anddev.andengine.f.b.a_2(0.0F, 0.0F, 800.0F, 480.0F);
		return new org.anddev.andengine.f.b_2(new org.anddev.andengine.f.a.d(
		        true, org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.d(), cameraBounds)
		        .b(true).a(true));
	}

	@Override
	public void r() {
		// Asset base path for every region loaded below.
		org.anddev.andengine.opengl.a.d.c.a("gfx/menu/");
		// The three background layers each get their own 1024-wide texture.
		final a_2 backLayerTexture = new a_2(1024, 512,
		        org.anddev.andengine.opengl.a.e.i);
		final a_2 midLayerTexture = new a_2(1024, 256,
		        org.anddev.andengine.opengl.a.e.i);
		final a_2 frontLayerTexture = new a_2(1024, 256,
		        org.anddev.andengine.opengl.a.e.i);
		this.backLayerRegion = org.anddev.andengine.opengl.a.d.c.a(backLayerTexture, this,
		        "parallax_background_layer_back.png", 0, 0);
		this.midLayerRegion = org.anddev.andengine.opengl.a.d.c
		        .a(midLayerTexture, this,
		                "parallax_background_layer_mid.png", 0, 0);
		this.frontLayerRegion = org.anddev.andengine.opengl.a.d.c.a(frontLayerTexture,
		        this, "parallax_background_layer_front.png", 0, 0);

		this.playButtonTexture = new a_2(512, 256,
		        org.anddev.andengine.opengl.a.e.b);
		this.playButtonRegion = org.anddev.andengine.opengl.a.d.c.a(this.playButtonTexture,
		        this, "button_play.png", 0, 0);
		this.titleTexture = new a_2(1024, 128, org.anddev.andengine.opengl.a.e.b);
		this.titleRegion = org.anddev.andengine.opengl.a.d.c.a(this.titleTexture, this, "title.png", 0, 0);
		this.buttonsTexture = new org.anddev.andengine.opengl.a.f(512, 256,
		        org.anddev.andengine.opengl.a.e.b);
		this.backButtonRegion = org.anddev.andengine.opengl.a.d.c.a(this.buttonsTexture, this,
		        "button_back.png");
		this.settingsButtonRegion = org.anddev.andengine.opengl.a.d.c.a(this.buttonsTexture, this,
		        "button_settings.png");
		this.helpButtonRegion = org.anddev.andengine.opengl.a.d.c.a(this.buttonsTexture, this,
		        "button_help.png");
		this.instructionsRegion = org.anddev.andengine.opengl.a.d.c.a(this.buttonsTexture, this,
		        "instructions.png");
		try {
			// Packs the four regions added to buttonsTexture; if packing fails, the exception goes
			// to b_2.a and loading carries on.
			this.buttonsTexture.a(new org.anddev.andengine.opengl.a.a.c(2));
		} catch (final org.anddev.andengine.opengl.a.a.f e) {
			b_2.a(e);
		}
		this.hornetTexture = new a_2(512, 128, org.anddev.andengine.opengl.a.e.b);
		this.hornetRegion = org.anddev.andengine.opengl.a.d.c.a(this.hornetTexture, this,
		        "hornet_flying.png", 0, 0, 4, 1);
		// The font texture is not in this list; it is registered separately below.
		this.a_3.i().a(this.buttonsTexture,
				this.playButtonTexture, this.titleTexture,
				backLayerTexture, midLayerTexture,
				frontLayerTexture, this.hornetTexture);

		org.anddev.andengine.opengl.d.b.a("font/");
		final a_2 fontTexture = new a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		this.scoreFont = org.anddev.andengine.opengl.d.b.a(fontTexture, this, "font_score.dat",
		        40.0F, true, Color.WHITE, 2, Color.DKGRAY);
		this.a_3.i().a(fontTexture);
		this.a_3.j().a(this.scoreFont);
		// These two must run after the main textures, and loadTextures needs prefs to be set
		// already.
		this.levelSelectPanel.loadResources(this);
		this.settingsMenu.loadTextures(this, this.prefs);

		org.anddev.andengine.d.a.d.a("mfx/");
		try {
			// On an IOException the remaining sounds stay null, and only the error is reported.
			this.clickSound = org.anddev.andengine.d.a.d.a(
			        this.a_3.g(), this, "menu_click.ogg");
			this.lockedSound = org.anddev.andengine.d.a.d.a(
			        this.a_3.g(), this, "menu_level_locked.ogg");
			// Only the locked sound gets this 0.4 value; the click sound keeps its default.
			this.lockedSound.a(0.4F);
		} catch (final IOException e) {
			b_2.c("Error", e);
		}
	}

	@Override
	public org.anddev.andengine.b.b.f s() {
		final LayoutInflater inflater = this.getLayoutInflater();
		// Each overlay view is inflated hidden, then added over the scene by the calls below.
		this.loadingView = inflater
		        .inflate(R.layout.loading, null);
		this.loadingView.setVisibility(View.GONE);

		this.helpView = inflater.inflate(R.layout.help,
		        null);
		this.helpView.setVisibility(View.GONE);

		this.completedView = inflater
		        .inflate(R.layout.game_completed, null);
		this.completedView.setVisibility(View.GONE);

		// Set a touch listener on the game completed view.
		final ScrollView completedScroll = this.completedView
		        .findViewById(R.id.ScrollViewCONTENT);
		completedScroll.setOnTouchListener(new NoopTouchListener(this));

		// Views added later sit above earlier ones, so the completed view covers the loading view,
		// which covers the help view.
		this.addContentView(this.helpView, new ViewGroup.LayoutParams(
		        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.addContentView(this.loadingView, new ViewGroup.LayoutParams(
		        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.addContentView(this.completedView, new ViewGroup.LayoutParams(
		        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		this.scene = new PixelProbeScene(this,
		        1);

		// The parallax background - furthest to nearest.
		this.parallaxLayers.a(new org.anddev.andengine.b.b.a.c(0.0F, new GlStateSprite(
		        this, 0.0F, 480 - this.backLayerRegion.c(),
				this.backLayerRegion)));
		this.parallaxLayers
		        .a(new org.anddev.andengine.b.b.a.c(-5.0F, new org.anddev.andengine.b.d.c(0.0F, 50.0F,
		                this.midLayerRegion)));
		// The front layer uses the same 480 minus c() placement as the back layer, while the mid
		// layer sits at a fixed y of 50.
		this.frontLayer = new org.anddev.andengine.b.b.a.c(-2.0F,
		        new org.anddev.andengine.b.d.c(0.0F, 480 - this.frontLayerRegion.c(),
				        this.frontLayerRegion));
		this.parallaxLayers.a(this.frontLayer);
		this.scene.a(this.parallaxLayers);

		// The flying hornet.
		this.hornet = new org.anddev.andengine.b.d.b(0.0F, 0.0F, this.hornetRegion);
		this.hornet.a(100L);
		// The start side follows the parity of uptimeMillis, so each side is picked about half the
		// time. y is drawn from 0 to 200, and hornetSwayLimit from 80 to 200.
		if ((SystemClock.uptimeMillis() % 2L) == 0L) {
			// The two branches mirror each other: false/true to b_().a, -120 or 120 to i, and x
			// 800 or -128.
			this.hornet.b_().a(false);
			this.hornetFromLeft = true;
			this.hornet.i(-120.0F);
			this.hornet.d(800.0F,
			        org.anddev.andengine.c.d.a(0, 200));
			this.hornetSwayLimit = org.anddev.andengine.c.d.a(80, 200);
		} else {
			this.hornet.b_().a(true);
			this.hornetFromLeft = false;
			this.hornet.i(120.0F);
			this.hornet.d(-128.0F,
			        org.anddev.andengine.c.d.a(0, 200));
			this.hornetSwayLimit = org.anddev.andengine.c.d.a(80, 200);
		}

		this.scene.l().a(this.hornet);

		this.scene.a(new CloudScroller(this));

		// Centred across the 800-wide camera; if b() is 300, x is (800 - 300) / 2 = 250.
		this.playButton = new ContinueButton(this,
		        (800 - this.playButtonRegion.b()) / 2, 140.0F,
		        this.playButtonRegion);
		this.scene.l().a(this.playButton);
		this.scene.a(this.playButton);

		// 10 in from the left edge and 5 above the bottom, measured with c() of its own region.
		this.settingsButton = new OptionsButton(this, 10.0F,
		        480 - this.settingsButtonRegion.c() - 5,
		        this.settingsButtonRegion);
		this.scene.l().a(this.settingsButton);
		this.scene.a(this.settingsButton);

		// The help button's y also comes from the settings region's c(), so it sits on the same
		// line as the settings button, at x 670.
		this.helpButton = new HighScoresButton(this, 670.0F,
		        480 - this.settingsButtonRegion.c() - 5,
		        this.helpButtonRegion);
		this.scene.l().a(this.helpButton);
		this.scene.a(this.helpButton);

		this.titleSprite = new org.anddev.andengine.b.d.c((800 - this.titleRegion.b()) / 2,
		        10.0F, this.titleRegion);
		this.scene.l().a(this.titleSprite);

		this.instructionsSprite = new org.anddev.andengine.b.d.c(585.0F, 320.0F, this.instructionsRegion);
		this.scene.l().a(this.instructionsSprite);
		// The modifier chains two l parts (2.0 with -25 and -35 in both orders) and two g parts
		// (0.2 with 1.0 and 1.2 in both orders), so each pair ends at the value it started from.
		final org.anddev.andengine.b.c.a.d scaleAnim = new org.anddev.andengine.b.c.a.d(
		        new org.anddev.andengine.b.c.a.b(new org.anddev.andengine.b.c.a.l(2.0F, -25.0F, -35.0F), new org.anddev.andengine.b.c.a.g(
		                0.2F, 1.0F, 1.2F), new org.anddev.andengine.b.c.a.g(0.2F,
		                1.2F, 1.0F), new org.anddev.andengine.b.c.a.l(2.0F, -35.0F, -25.0F)));
		this.instructionsSprite.a(scaleAnim);

		// Created with a(false) and not passed to scene.a; only showHelp, showSettings,
		// showLevelSelect and showGameCompleted add it.
		this.backButton = new CreditsButton(this, 10.0F,
		        480 - this.backButtonRegion.c() - 5, this.backButtonRegion);
		this.scene.l().a(this.backButton);
		this.backButton.a(false);

		// Both calls need the scene, and createToggles reaches it again through menu.scene.
		this.levelSelectPanel.populateLevels(this.scene, this.scoreFont);
		this.settingsMenu.createToggles(this.scene, this.scoreFont);

		this.scene.a(this.levelSelectPanel);

		// Hide the main menu items if the game completed screen will be shown.
		if (this.showCompletedScreen) {
			this.titleSprite.a(false);
			this.playButton.a(false);
			this.settingsButton.a(false);
			this.helpButton.a(false);
			this.instructionsSprite.a(false);
		}
		return this.scene;
	}
}

/*
 * Runs one level. q builds the 800 x 480 landscape camera and the engine, r loads the menu and
 * player textures, and s builds the scene from the physics world, the player's body, the clock,
 * the help overlay and the in-game menu. s reads the fields that q and r set, so it must run after
 * them. Every pause and resume changes three things together: the paused flag,
 * gameController.enabled and whether the clock runs. Touch and tilt reach the physics world only
 * while the controller is enabled. The help overlay and the menu scene take turns as the game
 * scene's child, and openHelp expects the overlay to be that child already.
 */
package com.lordazo.bumbletaxi;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.lordazo.bumbletaxi.entity.Player;
import com.lordazo.bumbletaxi.menu.MainMenu;
import com.lordazo.bumbletaxi.physics.PhysicsWorld;
import com.lordazo.bumbletaxi.scene.HelpMenuScene;
import com.lordazo.bumbletaxi.scene.HelpScene;

/**
 * The game activity. It starts paused on a help page; a release on the help starts play. MENU or
 * BACK while playing opens the in-game menu, whose item ids are 0 resume, 1 help, 2 main menu.
 */
public class BumbleTaxi extends org.anddev.andengine.ui.activity.BaseGameActivity implements org.anddev.andengine.b.b.b.b_2,
        org.anddev.andengine.b.b.d, org.anddev.andengine.sensor.a.AccelerometerListener {

	/* Collision categories, one for each kind of body. */
	public static final FixtureDef DEFAULT_FILTER = fixture(0x0001);
	public static final FixtureDef PLATFORM_FILTER = fixture(0x0002);
	public static final FixtureDef BIRD_FILTER = fixture(0x0004);
	public static final FixtureDef BALL_FILTER = fixture(0x0008);
	public static final FixtureDef BUMPER_FILTER = fixture(0x0010);

	/* In-game menu textures. */
	public org.anddev.andengine.opengl.a.d.b menuTitleTexture;
	public org.anddev.andengine.opengl.a.d.b menuFirstTexture;
	public org.anddev.andengine.opengl.a.d.b menuSecondTexture;
	public org.anddev.andengine.opengl.a.d.b menuThirdTexture;
	/**
	 * Filled by r with three tiles in one row from player.png; s reads its tile width to place the
	 * player.
	 */
	private org.anddev.andengine.opengl.a.d.e playerRegion;

	/**
	 * Kept in a field because s enables the accelerometer on it after q has returned it.
	 */
	public org.anddev.andengine.f.b_2 engine;
	private org.anddev.andengine.f.b.a_2 camera;
	public org.anddev.andengine.b.b.f gameScene;
	public HelpScene helpOverlay;
	public HelpMenuScene menuScene;
	public PhysicsWorld physicsWorld;
	public Player player;
	public GameController gameController;
	public GameClock gameClock;
	public float helpTimer;
	/**
	 * Set by openHelp and by onKeyDown, and cleared by menu item 0; onKeyDown checks it so a
	 * second MENU or BACK while paused changes nothing.
	 */
	public boolean paused;
	public boolean helpVisible;

	/**
	 * Each category is its own bit (1, 2, 4, 8, 16), so categories can be ORed into a mask. Only
	 * categoryBits is set here and the mask keeps the FixtureDef default. All five share density 1
	 * and friction 0.5, and 0x0010 fits the short cast.
	 */
	private static FixtureDef fixture(final int category) {
		final FixtureDef fixture = new FixtureDef();
		fixture.density = 1.0f;
		fixture.friction = 0.5f;
		fixture.filter.categoryBits = (short) category;
		return fixture;
	}

	/**
	 * The camera spans 0..800 by 0..480, the space Screen.touch maps test touches into; s later
	 * hands the same camera to HelpMenuScene.
	 */
	@Override
	public org.anddev.andengine.f.b_2 q() {
		// The same 800 x 480 landscape camera as MainMenu.
		this.camera = new org.anddev.andengine.f.b.a_2(0.0F, 0.0F, 800.0F, 480.0F);
		this.engine = new org.anddev.andengine.f.b_2(new org.anddev.andengine.f.a.d(
		        true, org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.d(), this.camera));
		return this.engine;
	}

	/**
	 * The base path gfx/game/ is set before any load, so the file names below are resolved against
	 * it.
	 */
	@Override
	public void r() {
		org.anddev.andengine.opengl.a.d.c.a("gfx/game/");
		final org.anddev.andengine.opengl.a.a_2 menuTexture = new org.anddev.andengine.opengl.a.a_2(256, 256,
		        org.anddev.andengine.opengl.a.e.b);
		// The four menu images sit in 64 px rows at y 0, 64, 128 and 192 of one 256 x 256 texture,
		// so each must fit within 256 x 64 to stay clear of the next.
		this.menuTitleTexture = org.anddev.andengine.opengl.a.d.c.a(menuTexture, this, "menu_title.png", 0, 0);
		this.menuFirstTexture = org.anddev.andengine.opengl.a.d.c.a(menuTexture, this, "menu_resume.png", 0, 64);
		this.menuSecondTexture = org.anddev.andengine.opengl.a.d.c.a(menuTexture, this, "menu_help.png", 0, 128);
		this.menuThirdTexture = org.anddev.andengine.opengl.a.d.c.a(menuTexture, this, "menu_main.png", 0, 192);
		final org.anddev.andengine.opengl.a.a_2 playerTexture = new org.anddev.andengine.opengl.a.a_2(256, 64,
		        org.anddev.andengine.opengl.a.e.b);
		// Cut into 3 columns by 1 row, the tiles that Player.refreshState chooses among.
		this.playerRegion = org.anddev.andengine.opengl.a.d.c.a(playerTexture, this, "player.png", 0, 0, 3, 1);
		this.a_3.i().a(menuTexture, playerTexture);
	}

	/**
	 * Depends on q and r having run, since it reads camera, engine and playerRegion.
	 */
	@Override
	public org.anddev.andengine.b.b.f s() {
		this.gameScene = new org.anddev.andengine.b.b.f(1);
		// 32 px per meter, as PhysicsWorld.queueBox counts. The player's own gravity pulls it down.
		this.physicsWorld = new PhysicsWorld(32, new Vector2(0.0F, 0.0F), false, 8, 1, this);
		this.gameScene.a(this.physicsWorld);

		// Subtracting half a tile from 400 centers the bee on the 800 px wide camera; for an 80 px
		// tile, x is 360.
		this.player = new Player(400 - this.playerRegion.getTileWidth() / 2, 100.0F, this.playerRegion);
		this.gameScene.l().a(this.player);
		// The body is dynamic and uses category 1. It is stored in player.body, which
		// Player.applyGravity needs before it is first called.
		this.player.body = org.anddev.andengine.g.a.a.c.a(this.physicsWorld, this.player, BodyDef.BodyType.DynamicBody,
		        DEFAULT_FILTER);
		this.physicsWorld.a(new org.anddev.andengine.g.a.a.d(this.player, this.player.body, true, false, false, false));

		// The controller starts disabled and the clock starts stopped (boolean defaults), so
		// nothing is steered or counted until play starts.
		this.gameController = new GameController(this.player);
		this.gameClock = new GameClock();
		this.gameScene.a(this.gameClock);
		this.gameScene.a(this);

		// The path switches to gfx/ only after r's loading and before loadPages, which resolves
		// the help images against it.
		org.anddev.andengine.opengl.a.d.c.a("gfx/");
		this.helpOverlay = new HelpScene(this);
		this.helpOverlay.loadPages(this.a_3.i());
		// Order values are 1-based page numbers, so the test's order { 5 } always shows page index
		// 4; this order lists all 14 pages.
		this.helpOverlay.setOrder(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
		// Making the overlay the first child is what lets p call openHelp without setting the
		// child scene.
		this.gameScene.setChildScene(this.helpOverlay);
		this.menuScene = new HelpMenuScene(this.camera, this);

		// Enabled last, after gameController exists, because onAccelerometerChanged reads it.
		this.engine.enableAccelerometer(this, this);
		return this.gameScene;
	}

	/**
	 * Opening help here is why a level starts paused on a help page.
	 */
	@Override
	public void p() {
		this.openHelp();
	}

	/** The reverse of HelpScene.closeHelp. */
	public void openHelp() {
		// Does not set the child scene, so callers must make helpOverlay the child first, as s and
		// menu item 1 do. The input gate, the clock and both flags change together here.
		this.helpOverlay.showRandomPage();
		this.helpOverlay.a(true);
		this.gameScene.b(true);
		this.paused = true;
		this.helpVisible = true;
		this.gameController.enabled = false;
		this.gameClock.stop();
	}

	/**
	 * MENU and BACK are always consumed, so BACK never reaches the activity's default handling.
	 * While already paused the key does nothing, which keeps a press during help from swapping the
	 * overlay for the menu.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_BACK)) {
			if (!this.paused) {
				this.paused = true;
				this.gameScene.b(true);
				this.gameController.enabled = false;
				this.gameClock.stop();
				// The menu replaces the help overlay as the child; menu items 0 and 1 put the
				// overlay back.
				this.gameScene.setChildScene(this.menuScene);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Dispatches on the item's id, not its position in the menu; unknown ids return false.
	 */
	@Override
	public boolean a(final org.anddev.andengine.b.b.b.a_2 menu, final org.anddev.andengine.b.b.b.b.a item, final float x,
	        final float y) {
		switch (item.getId()) {
		case 0:
			// Restoring the overlay keeps the rule openHelp relies on. The clock carries on from
			// its old total, since stop never clears seconds.
			this.gameScene.setChildScene(this.helpOverlay);
			this.paused = false;
			this.gameScene.b(false);
			this.gameController.enabled = true;
			this.gameClock.start();
			return true;
		case 1:
			this.gameScene.setChildScene(this.helpOverlay);
			this.openHelp();
			return true;
		case 2:
			// MainMenu is started before finish ends this activity, so going back from the main
			// menu does not return to this level.
			startActivity(new Intent(this, MainMenu.class));
			finish();
			return true;
		default:
			return false;
		}
	}

	/** A touch held on the game dives. */
	@Override
	public boolean a(final org.anddev.andengine.b.b.f scene, final org.anddev.andengine.e.a.a_2 event) {
		// Ignored while disabled. Only DOWN and UP change fastFall; moves and other actions leave
		// it as it is, and the touch is consumed either way.
		if (this.gameController.enabled) {
			if (event.e() == android.view.MotionEvent.ACTION_DOWN) {
				this.physicsWorld.fastFall = true;
			} else if (event.e() == android.view.MotionEvent.ACTION_UP) {
				this.physicsWorld.fastFall = false;
			}
		}
		return true;
	}

	@Override
	public void onAccelerometerChanged(final org.anddev.andengine.sensor.a.b data) {
		// Tilt is dropped while paused, so tilting the device on a help page or in the menu steers
		// nothing.
		if (this.gameController.enabled) {
			this.physicsWorld.handleAccelerometer(data);
		}
	}
}

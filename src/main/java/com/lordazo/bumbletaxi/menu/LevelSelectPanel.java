/*
 * Builds and drives the paged level-select grid. loadResources must run first: it stores the menu,
 * sets minSwipeDistance, creates the button and indicator lists and loads the textures.
 * populateLevels then reads every level from LevelDatabase and creates one LevelButton per level
 * and one icon per page. show and hide switch this panel's own touch handling and pass the buttons
 * to menu.scene.a or menu.scene.b. a(scene, event) turns a horizontal drag into a
 * PageScrollAction, and the scrolling and locked flags are shared with LevelButton.
 */
package com.lordazo.bumbletaxi.menu;

import java.util.ArrayList;

import org.anddev.andengine.b.b.a_2;

import com.lordazo.bumbletaxi.database.LevelDatabase;
import com.lordazo.bumbletaxi.model.LevelInfo;

/**
 * Paged grid of level buttons, three rows of six per page. A swipe longer than minSwipeDistance
 * turns the page.
 */
public class LevelSelectPanel implements org.anddev.andengine.b.b.d
{
    private MainMenu menu;
    private org.anddev.andengine.opengl.a.d.e pageIconRegion;
    private org.anddev.andengine.opengl.a.d.b openRegion1;
    private org.anddev.andengine.opengl.a.d.b openRegion2;
    private org.anddev.andengine.opengl.a.d.b openRegion3;
    private org.anddev.andengine.opengl.a.d.b openRegion0;
    /**
     * Integer display width / 12; e.g. a 480-pixel display gives 40, so a drag must exceed 40
     * pixels either way.
     */
    private int minSwipeDistance;
    private boolean touching = false;
    private float touchDownX = 0;
    /**
     * Zero means no press recorded since the last measured release, and only a release with a
     * non-zero value is measured.
     */
    private long touchDownTime = 0;
    private float touchUpX = 0;
    private long touchUpTime = 0;
    private float pendingOffset = 0;
    org.anddev.andengine.b.c.a.m scene;
    private org.anddev.andengine.opengl.a.d.b lockedRegion;
    ArrayList levelButtons;
    ArrayList pageIndicators;
    int levelButtonCount;
    /**
     * Set by populateLevels to ceil(levels / 18) and 0 before that, so show and hide touch no
     * icons until then.
     */
    int pageCount = 0;
    int currentPage = 0;
    float scrollStart = 0;
    float scrollDelta = 0;
    /**
     * Set by scrollToPage and left true until cleared elsewhere; while it is true, LevelButton
     * ignores touches and no new scroll starts.
     */
    public boolean scrolling = false;
    public boolean locked = false;
    org.anddev.andengine.c.a.a.c colorFrom = org.anddev.andengine.c.a.a.c.a();
    org.anddev.andengine.c.a.a.c colorTo = org.anddev.andengine.c.a.a.c.a();
    
    /**
     * Maps a trophy value to a texture: 0 to 3 pick the matching open region, and any other value,
     * negatives included, gets lockedRegion.
     */
    private org.anddev.andengine.opengl.a.d.b getButtonRegion(int i) {
    	switch(i) {
    		case 0:
    			return this.openRegion0;
    		case 1:
    			return this.openRegion1;
    		case 2:
    			return this.openRegion2;
    		case 3:
    			return this.openRegion3;
    		default:
    			return this.lockedRegion;
    	}
    }
	/**
	 * Drops a swipe that arrives while scrolling is still true; forward is true for a rightward
	 * drag, that is, a positive delta.
	 */
	private void scrollToPage(float duration, boolean forward, float delta) {
		if(!scrolling) {
			scrolling = true;
			this.menu.a(new PageScrollAction(this, forward, delta, duration));
		}
	}
	public void hide() {
		// Cleared first so the panel's touch handler returns false for every event from now on.
		this.touching = false;
		for(int i=this.levelButtonCount - 1;i >= 0;i--) {
			((LevelButton)this.levelButtons.get(i)).a(false);
			this.menu.scene.b((a_2)this.levelButtons.get(i));
		}
		for(int i=0;i < this.pageCount;i++)
			((org.anddev.andengine.b.d.e)this.pageIndicators.get(i)).a(false);
	}
	public void loadResources(MainMenu menu) {
		this.menu = menu;
		this.minSwipeDistance = this.menu.getWindowManager().getDefaultDisplay().getWidth() / 12;
		this.levelButtons = new ArrayList();
		this.pageIndicators = new ArrayList();
		// One 128x512 texture holds the locked image and the four open images 100 pixels apart,
		// plus the page icon at x 80.
		org.anddev.andengine.opengl.a.a_2 texture = new org.anddev.andengine.opengl.a.a_2(128, 512, org.anddev.andengine.opengl.a.e.b);
        
		this.lockedRegion = org.anddev.andengine.opengl.a.d.c.a(texture, this.menu, "button_level_locked.png", 0, 0);
		this.openRegion0 = org.anddev.andengine.opengl.a.d.c.a(texture, this.menu, "button_level_open_0.png", 0, 100);
		this.openRegion1 = org.anddev.andengine.opengl.a.d.c.a(texture, this.menu, "button_level_open_1.png", 0, 200);
		this.openRegion2 = org.anddev.andengine.opengl.a.d.c.a(texture, this.menu, "button_level_open_2.png", 0, 300);
		this.openRegion3 = org.anddev.andengine.opengl.a.d.c.a(texture, this.menu, "button_level_open_3.png", 0, 400);
		this.pageIconRegion = org.anddev.andengine.opengl.a.d.c.a(texture, this.menu, "level_page_icon.png", 80, 0, 2, 1);
        
        this.menu.addTexture(texture);
	}
	
	public void populateLevels(org.anddev.andengine.b.b.f scene, org.anddev.andengine.opengl.d.f font) {
		LevelInfo tempLevel;
		org.anddev.andengine.b.e.b text;
		LevelDatabase db = new LevelDatabase(this.menu);
		ArrayList allLevels = db.getAllLevels();
		float totalLevels = allLevels.size();
		// Float division keeps the ceiling correct: 20 levels give 1.11, so 2 pages, and 0 levels
		// give 0 pages and no buttons.
		this.pageCount = (int)Math.ceil(totalLevels / (3 * 6));
		int currentLevel = 0;
		int cellX, cellY;
		
		for(int page=0;page < this.pageCount;page++) {
			for(int row=0;row < 3;row++) {
				for(int col=0;col < 6;col++) {
					// break leaves only the column loop; on a partial last page the remaining rows
					// reach this check at once and add nothing.
					if(currentLevel >= totalLevels)
						break;
					tempLevel = (LevelInfo)allLevels.get(currentLevel);
					// Pages sit 840 pixels apart; e.g. index 20 is page 1, row 0, column 2, so x =
					// 85 + 220 + 840 = 1145 and y = 30.
					cellX = 85 + 110 * col + 840 * page;
					cellY = 30 + 130 * row;
					text = new org.anddev.andengine.b.e.b(tempLevel.filename.length() == 1 ? cellX + 27 : cellX + 15, cellY + 24, font, tempLevel.filename, org.anddev.andengine.c.m.CENTER);
					LevelButton tempButton = new LevelButton(cellX, cellY, tempLevel, this.menu, this, text, this.getButtonRegion(tempLevel.trophy));
					this.levelButtons.add(tempButton);
					currentLevel++;
				}
			}
		}
		this.levelButtonCount = this.levelButtons.size();
		
		//page icons are 20 pixels apart, centered around x = 400.
		int centerX = 400 - (this.pageCount * 20 / 2);
    	for(int i=0;i < this.pageCount;i++) {
    		org.anddev.andengine.b.d.e icon = new org.anddev.andengine.b.d.e(i * 20 + centerX, 440, this.pageIconRegion.clone());
    	    if(this.currentPage == i)
    	    	icon.c(0);
    	    else
    	    	icon.c(1);
    	    // Icons start with a(false) and c(false); show later calls a(true) and reapplies c
    	    // from currentPage.
    	    icon.a(false);
    	    icon.c(false);
    	    this.pageIndicators.add(icon);
			this.menu.scene.l().a(icon);
    	}
    	
    	db.close();
	}
	
	public void show() {
		this.touching = true;
		for(int i=0;i < this.levelButtonCount;i++) {
			((LevelButton)this.levelButtons.get(i)).a(true);
			this.menu.scene.a((a_2)this.levelButtons.get(i));
		}
		for(int i=0;i < this.pageCount;i++) {
			((org.anddev.andengine.b.d.e)this.pageIndicators.get(i)).a(true);
			if(this.currentPage == i)
				((org.anddev.andengine.b.d.e)this.pageIndicators.get(i)).c(0);
			else
				((org.anddev.andengine.b.d.e)this.pageIndicators.get(i)).c(1);
		}
	}

	@Override
	public boolean a(org.anddev.andengine.b.b.f pScene, org.anddev.andengine.e.a.a_2 event) {
		// Only presses and releases are handled; zeroing touchDownTime keeps one press from being
		// measured by two releases.
		if(this.touching) {
			if(event.e() == android.view.MotionEvent.ACTION_DOWN) {
				this.touchDownX = event.b();
				this.touchDownTime = System.currentTimeMillis();
			} else if(event.e() == android.view.MotionEvent.ACTION_UP && this.touchDownTime != 0) {
				this.touchUpX = event.b();
				this.touchUpTime = System.currentTimeMillis();
				// Elapsed seconds, clamped to 0.4 to 0.7, become the scroll duration: a 1.2 s drag
				// scrolls in 0.7 s and a 0.1 s flick in 0.4 s.
				float timeTotal = (this.touchUpTime - this.touchDownTime) / 1000f;
				this.touchDownTime = 0;
				if(timeTotal > 0.7F)
					timeTotal = 0.7F;
				else if(timeTotal < 0.4F)
					timeTotal = 0.4F;
				
				// E.g. with minSwipeDistance 40, a drag from x 300 to 200 gives -100 and calls
				// scrollToPage(t, false, -100); a 30-pixel drag scrolls nothing.
				float delta = this.touchUpX - this.touchDownX;
				if(delta > this.minSwipeDistance)
					this.scrollToPage(timeTotal, true, delta);
				else if(delta < -this.minSwipeDistance)
					this.scrollToPage(timeTotal, false, delta);
					
				// Runs on every measured release, whether or not it scrolled.
				for(int i=0;i < this.levelButtonCount;i++)
					((LevelButton)this.levelButtons.get(i)).pressed = false;
					
			} else
				return false;
			// Presses and releases are consumed while touching. Other events return false.
			return true;
		} else
			return false;
	}
}

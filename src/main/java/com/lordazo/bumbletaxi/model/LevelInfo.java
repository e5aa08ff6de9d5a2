/*
 * Plain holder for one level row: id, filename, highscore, trophy and locked, plus the derived
 * nextUnlocked. The four-argument constructor leaves id 0 and nextUnlocked false.
 */
package com.lordazo.bumbletaxi.model;

/**
 * One row of the level table. getLevel and getAllLevels fill nextUnlocked from the level after it.
 */
public class LevelInfo {

	public long id;
	public String filename;
	public int highscore;
	public int trophy;
	public boolean locked;
	public boolean nextUnlocked;

	public LevelInfo() {
	}

	public LevelInfo(String filename, int highscore, int trophy, boolean locked) {
		this.filename = filename;
		this.highscore = highscore;
		this.trophy = trophy;
		this.locked = locked;
	}
}

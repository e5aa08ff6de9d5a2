/*
 * Keeps per-level progress (filename, high score, trophy and lock state) in a SQLite table named
 * level and turns its rows into LevelInfo objects. The constructor opens the database through
 * LevelDatabaseHelper and seeds 54 rows only when the helper reports that onCreate ran.
 * insertLevel, findLevel and getLevel build on each other: an insert first looks the filename up,
 * and the lookup finds the id and then reads the full row by id. getLevel and getAllLevels also
 * fill nextUnlocked, which is never stored, from the lock state of a neighbouring row. One
 * writable SQLiteDatabase is held from construction until close().
 */
package com.lordazo.bumbletaxi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lordazo.bumbletaxi.model.LevelInfo;

import java.util.ArrayList;

public class LevelDatabase {

	/**
	 * Opened once in the constructor; every method below reads or writes through it until close()
	 * is called.
	 */
	private SQLiteDatabase database;
	private LevelDatabaseHelper helper;

	public LevelDatabase(Context context) {

		this.helper = new LevelDatabaseHelper(context);
		// getWritableDatabase runs the helper's onCreate or onUpgrade when needed, and that is
		// what sets the flag tested next.
		this.database = this.helper.getWritableDatabase();

		// True after a fresh create and also after an upgrade, since onUpgrade calls onCreate.
		// Only level "1" starts unlocked; "2" to "54" start locked, all with highscore and trophy
		// 0.
		if (this.helper.isCreated()) {
			insertLevel(new LevelInfo("1", 0, 0, false));
			insertLevel(new LevelInfo("2", 0, 0, true));
			insertLevel(new LevelInfo("3", 0, 0, true));
			insertLevel(new LevelInfo("4", 0, 0, true));
			insertLevel(new LevelInfo("5", 0, 0, true));
			insertLevel(new LevelInfo("6", 0, 0, true));
			insertLevel(new LevelInfo("7", 0, 0, true));
			insertLevel(new LevelInfo("8", 0, 0, true));
			insertLevel(new LevelInfo("9", 0, 0, true));
			insertLevel(new LevelInfo("10", 0, 0, true));
			insertLevel(new LevelInfo("11", 0, 0, true));
			insertLevel(new LevelInfo("12", 0, 0, true));
			insertLevel(new LevelInfo("13", 0, 0, true));
			insertLevel(new LevelInfo("14", 0, 0, true));
			insertLevel(new LevelInfo("15", 0, 0, true));
			insertLevel(new LevelInfo("16", 0, 0, true));
			insertLevel(new LevelInfo("17", 0, 0, true));
			insertLevel(new LevelInfo("18", 0, 0, true));
			insertLevel(new LevelInfo("19", 0, 0, true));
			insertLevel(new LevelInfo("20", 0, 0, true));
			insertLevel(new LevelInfo("21", 0, 0, true));
			insertLevel(new LevelInfo("22", 0, 0, true));
			insertLevel(new LevelInfo("23", 0, 0, true));
			insertLevel(new LevelInfo("24", 0, 0, true));
			insertLevel(new LevelInfo("25", 0, 0, true));
			insertLevel(new LevelInfo("26", 0, 0, true));
			insertLevel(new LevelInfo("27", 0, 0, true));
			insertLevel(new LevelInfo("28", 0, 0, true));
			insertLevel(new LevelInfo("29", 0, 0, true));
			insertLevel(new LevelInfo("30", 0, 0, true));
			insertLevel(new LevelInfo("31", 0, 0, true));
			insertLevel(new LevelInfo("32", 0, 0, true));
			insertLevel(new LevelInfo("33", 0, 0, true));
			insertLevel(new LevelInfo("34", 0, 0, true));
			insertLevel(new LevelInfo("35", 0, 0, true));
			insertLevel(new LevelInfo("36", 0, 0, true));
			insertLevel(new LevelInfo("37", 0, 0, true));
			insertLevel(new LevelInfo("38", 0, 0, true));
			insertLevel(new LevelInfo("39", 0, 0, true));
			insertLevel(new LevelInfo("40", 0, 0, true));
			insertLevel(new LevelInfo("41", 0, 0, true));
			insertLevel(new LevelInfo("42", 0, 0, true));
			insertLevel(new LevelInfo("43", 0, 0, true));
			insertLevel(new LevelInfo("44", 0, 0, true));
			insertLevel(new LevelInfo("45", 0, 0, true));
			insertLevel(new LevelInfo("46", 0, 0, true));
			insertLevel(new LevelInfo("47", 0, 0, true));
			insertLevel(new LevelInfo("48", 0, 0, true));
			insertLevel(new LevelInfo("49", 0, 0, true));
			insertLevel(new LevelInfo("50", 0, 0, true));
			insertLevel(new LevelInfo("51", 0, 0, true));
			insertLevel(new LevelInfo("52", 0, 0, true));
			insertLevel(new LevelInfo("53", 0, 0, true));
			insertLevel(new LevelInfo("54", 0, 0, true));
		}

	}

	/**
	 * Returns a row id: the existing row's id when the filename is already stored, otherwise the
	 * value from SQLiteDatabase.insert, which is -1 when the insert fails.
	 */
	public long insertLevel(LevelInfo level) {

		long result = 0;

		if (level == null || level.filename == null)
			throw new IllegalArgumentException("Error, level cannot be null, and must have a unique filename");

		// The table has no unique constraint on filename, so this lookup is the only thing keeping
		// filenames from repeating.
		LevelInfo existing = this.findLevel(level.filename);

		if (existing != null) {

			result = existing.id;

		} else {

			this.database.beginTransaction();

			try {

				ContentValues values = new ContentValues();
				values.put("filename", level.filename);
				values.put("highscore", level.highscore);
				values.put("trophy", level.trophy);
				// Booleans are stored as 1 or 0, and readers treat only 1 as locked.
				values.put("locked", (level.locked ? 1 : 0));

				result = this.database.insert("level", null, values);

				this.database.setTransactionSuccessful();

			} catch (SQLException e) {
				// The finally block still ends the transaction, which was not marked successful,
				// so the insert is rolled back; result has not been assigned yet and is still 0.
				return result;
			} finally {
				this.database.endTransaction();
			}

		}

		return result;

	}

	/**
	 * Reads the row by id, then runs a second query to set nextUnlocked from the row whose
	 * filename is this one plus one: for filename "7" it queries filename=8 and sets nextUnlocked
	 * when that row's locked is 0. Returns null when no row has the id.
	 */
	public LevelInfo getLevel(long id) {

		LevelInfo retval = null;

		Cursor cursor = this.database.query("level",
				new String[] { "filename", "highscore", "trophy", "locked" },
				"id=" + id, null, null, null, null, "1");

		if (cursor.moveToFirst()) {
			retval = new LevelInfo();
			retval.id = id;
			retval.filename = cursor.getString(0);
			retval.highscore = cursor.getInt(1);
			retval.trophy = cursor.getInt(2);
			retval.locked = cursor.getInt(3) == 1;
		}

		if (cursor != null && !cursor.isClosed())
			cursor.close();

		if (retval == null)
			return null;

		// The filename must parse as an int, or Integer.parseInt throws NumberFormatException. For
		// the highest level no row matches, so nextUnlocked keeps whatever new LevelInfo() gave
		// it.
		cursor = this.database.query("level", new String[] { "locked" }, "filename=" + (Integer.parseInt(retval.filename) + 1), null, null, null, null, "1");

		if (cursor.moveToFirst()) {
			retval.nextUnlocked = cursor.getInt(0) == 0;
		}

		if (cursor != null && !cursor.isClosed())
			cursor.close();

		return retval;

	}

	public LevelInfo findLevel(String filename) {

		LevelInfo retval = null;

		// a null filename never matches a row
		if (filename == null)
			return null;

		// A hit costs three queries: this one for the id, then the two inside getLevel, so the
		// result also carries nextUnlocked.
		Cursor cursor = this.database.query("level", new String[] { "id" },
				"filename=?", new String[] { filename }, null, null, null, "1");

		if (cursor.moveToFirst())
			retval = getLevel(cursor.getLong(0));

		if (cursor != null && !cursor.isClosed())
			cursor.close();

		return retval;

	}

	public void close() {
		// Checks isOpen first, so a second call does nothing.
		if (this.database != null && this.database.isOpen())
			this.database.close();
	}

	/**
	 * Overwrites all four stored columns of the row whose id equals level.id and returns how many
	 * rows changed. A result of 0 means either no row had that id or an SQLException was logged
	 * and the transaction rolled back. nextUnlocked is not written.
	 */
	public int updateLevel(LevelInfo level) {

		if (level == null)
			throw new IllegalArgumentException("Error, level cannot be null");

		int retval = 0;

		this.database.beginTransaction();

		try {

			ContentValues values = new ContentValues();
			// The filename is written as well, so a changed or null filename replaces the stored
			// one.
			values.put("filename", level.filename);
			values.put("highscore", level.highscore);
			values.put("trophy", level.trophy);
			values.put("locked", (level.locked ? 1 : 0));

			retval = this.database.update("level", values, "id = ?", new String[] { String.valueOf(level.id) });

			this.database.setTransactionSuccessful();

		} catch (SQLException e) {
			Log.e("Database", e.toString());
			return retval;
		} finally {
			this.database.endTransaction();
		}

		return retval;

	}

	/**
	 * Returns a raw list of LevelInfo in ascending id order, with nextUnlocked taken from the
	 * entry that follows.
	 */
	public ArrayList getAllLevels() {

		ArrayList result = new ArrayList();

		Cursor cursor = this.database.query("level", new String[] { "id", "filename", "highscore", "trophy", "locked" }, null, null, null, null, "id asc", null);

		if (cursor.moveToFirst()) {

			do {

				LevelInfo level = new LevelInfo();

				level.id = cursor.getLong(0);
				level.filename = cursor.getString(1);
				level.highscore = cursor.getInt(2);
				level.trophy = cursor.getInt(3);
				level.locked = cursor.getInt(4) == 1;

				result.add(level);

			} while (cursor.moveToNext());
		}

		if (cursor != null && !cursor.isClosed())
			cursor.close();

		final int size = result.size();

		// Unlike getLevel, the next level here is the next row by id, not the filename plus one;
		// the two agree for rows inserted in filename order. Example: if the entry after level "1"
		// is locked, level "1" gets nextUnlocked false. The last entry is always set to false.
		for (int i = 0; i < size; i++) {

			if (i + 1 < size) {

				((LevelInfo) result.get(i)).nextUnlocked = !(((LevelInfo) result.get(i + 1)).locked);

			} else {

				((LevelInfo) result.get(i)).nextUnlocked = false;

			}

		}

		return result;

	}

}

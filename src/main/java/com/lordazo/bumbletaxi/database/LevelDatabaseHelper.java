/*
 * Opens bumbletaxi.db at schema version 1 and tells LevelDatabase whether the level table was just
 * created. onCreate builds the table and sets the created flag, which LevelDatabase reads right
 * after getWritableDatabase returns. onUpgrade keeps progress across a schema change: it copies
 * every row into memory, drops and recreates the table, and reinserts the rows.
 */
package com.lordazo.bumbletaxi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lordazo.bumbletaxi.model.LevelInfo;

import java.util.ArrayList;

class LevelDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Starts false and is set only by onCreate, so it is true for a new database file and also
	 * after onUpgrade.
	 */
	private boolean created;
	private ArrayList upgradedLevels;

	LevelDatabaseHelper(Context context) {
		super(context, "bumbletaxi.db", null, 1);
	}

	public boolean isCreated() {
		return this.created;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS level (" + "id INTEGER PRIMARY KEY, "
				+ "filename TEXT, " + "highscore INTEGER," + "trophy INTEGER,"
				+ "locked INTEGER" + ");");

		this.created = true;

	}

	@Override
	public void onUpgrade(final SQLiteDatabase db, int oldVersion, int newVersion) {

		this.upgradedLevels = new ArrayList();

		// Every row is read into upgradedLevels before the drop, because the drop discards the
		// table's contents.
		Cursor cursor = db.query("level", new String[] { "id", "filename", "highscore", "trophy", "locked" }, null, null, null, null, "id asc", null);

		if (cursor.moveToFirst()) {

			do {

				LevelInfo level = new LevelInfo();

				level.id = cursor.getLong(0);
				level.filename = cursor.getString(1);
				level.highscore = cursor.getInt(2);
				level.trophy = cursor.getInt(3);
				level.locked = (cursor.getInt(4) == 1);

				this.upgradedLevels.add(level);

			} while (cursor.moveToNext());
		}

		db.execSQL("DROP TABLE IF EXISTS level");
		cursor.close();

		// Recreates the table and sets created, puts the saved rows back, and LevelDatabase then
		// seeds only the default rows that are missing.
		onCreate(db);

		for (int i = 0; i < this.upgradedLevels.size(); i++) {

			LevelInfo level = (LevelInfo) this.upgradedLevels.get(i);

			ContentValues values = new ContentValues();
			// Each row goes back with its saved id, so a level keeps the same id it had before the
			// upgrade.
			values.put("id", level.id);
			values.put("filename", level.filename);
			values.put("highscore", level.highscore);
			values.put("trophy", level.trophy);
			values.put("locked", (level.locked ? 1 : 0));

			db.insert("level", null, values);

		}

	}

}

/*
 * Declares an SQLite tile cache table, keyed by integer ID with X, Y, Z coordinates, a HYB flag
 * and text DATA, which a nested open helper creates and upgrades. The PersistentGrid and
 * ContentProvider methods return fixed values (null, false or 0) and do not touch the database.
 */
package com.solviren.android.persistence;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class DatabaseGrid extends ContentProvider implements PersistentGrid {

	private static final String DATABASE_NAME = "tilecache.db";
	/**
	 * Raising this value makes the helper's onUpgrade drop and recreate the table, discarding
	 * every cached row.
	 */
	private static final int DATABASE_VERSION = 2;
	private static final String TABLE_NAME = "tilecache";
	private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_NAME + " (ID INTEGER PRIMARY KEY," + "X INTEGER,"
			+ "Y INTEGER," + "Z INTEGER," + "HYB BOOLEAN," + "DATA TEXT" + ")";

	@Override
	public Object getDataAt(int x, int y, int z, boolean useHyb) {
		return null;
	}

	@Override
	public boolean putDataAt(int x, int y, int z, boolean useHyb, Object obj) {
		return false;
	}

	@Override
	public boolean clearCache() {
		return false;
	}

	@Override
	public boolean deleteDataAt(int x, int y, int z, boolean useHyb) {
		return false;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}

	@Override
	public boolean commit() {
		return false;
	}

	private static class DatabaseGridOpenHelper extends SQLiteOpenHelper {

		/**
		 * Public constructor. The given name and version are ignored.
		 */
		public DatabaseGridOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			// Every instance therefore opens tilecache.db at version 2.
			super(context, DATABASE_NAME, factory, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(TABLE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The old table is dropped first because running the same CREATE TABLE statement fails
			// while a table of that name exists.
			db.execSQL("DROP TABLE " + TABLE_NAME);
			onCreate(db);
		}

	}
}

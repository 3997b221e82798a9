/*
 * Reads every row of one table from a legacy SQLite file into search models. Subclasses supply the
 * table name, the column list, the expected schema version and the conversion from a cursor row to
 * a model. queryAll opens the file read-only, compares the version, walks the cursor and collects
 * the non-null models.
 */
package com.solviren.android.ace.legacy.ace1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solviren.android.ace.localstorage.SearchDbModel;

import java.util.ArrayList;
import java.util.List;

abstract class DbTable {

    abstract String getName();

    abstract String[] getColNames();

    abstract int getVersion();

    protected abstract SearchDbModel cursorToModel(Cursor cursor);

    static DbTable getInstance() {
        return null;
    }

    protected DbTable() {
    }

    /**
     * Returns null when the file cannot be opened or its stored version differs from getVersion();
     * otherwise returns a list, which may be empty. Callers rely on null versus empty to decide
     * whether the file was handled.
     */
    List<SearchDbModel> queryAll(String path) throws SQLiteException {
        List<SearchDbModel> models = null;
        SQLiteDatabase db = null;
        try {
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            String msg = "failed to open database: " + path;
        }
        if (db != null) {
            int version = db.getVersion();
            if (version != getVersion()) {
                String msg = "unhandled database version " + version + " for " + path;
            } else {
                models = new ArrayList<SearchDbModel>();
                Cursor cursor = db.query(getName(), getColNames(), null, null, null, null, null);
                // For a table with no rows, moveToFirst leaves the cursor after the last row, so
                // the loop body never runs and an empty list is returned.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SearchDbModel model = cursorToModel(cursor);
                    // Rows for which the subclass returns null are skipped rather than added.
                    if (model != null) {
                        models.add(model);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
            db.close();
        }
        return models;
    }

}

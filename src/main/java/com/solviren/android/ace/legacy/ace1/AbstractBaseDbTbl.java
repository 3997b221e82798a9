package com.solviren.android.ace.legacy.ace1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * abstract base class for the legacy ace1 database tables. each
 * subclass is a singleton, instantiated on its first getInstance call.
 */
abstract class AbstractBaseDbTbl {

    /**
     * Computed from the runtime class, so each subclass gets its own tag.
     */
    protected final String TAG = StringUtils.getShortTag(getClass());

    protected AbstractBaseDbTbl() {
        /* don't instantiate */
    }

    /**
     * Static methods are not overridden; each subclass declares its own getInstance, and this one
     * always returns null.
     */
    static AbstractBaseDbTbl getInstance() {
        return null;
    }

    /** subclass must override this to return the table name */
    abstract String getName();

    /** subclass must override this to return the int version */
    abstract int getVersion();

    /** subclass must override this to return table col names */
    abstract String[] getColNames();

    /** subclass must override this to map Cursor to Search */
    protected abstract SearchDbModel cursorToModel(Cursor c);

    /** @return {@link List} of all items in the table, or null if problem */
    List<SearchDbModel> queryAll(String dbPath) {
        // Stays null when the database cannot be opened or its version differs, so null means
        // nothing was read, while an empty list means a readable but empty table.
        List<SearchDbModel> rval = null;
        SQLiteDatabase db = null;

        try {
            // Opened read-only, so this class never writes to the database.
            db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
        }
        catch (SQLiteException e) {
            // database could not be opened; nothing to read
        }

        if(db != null) {
            final int version = db.getVersion();
            // Only an exact version match is read; any other version, older or newer, is skipped.
            if(version == getVersion()) {
                rval = new ArrayList<SearchDbModel>();
                Cursor cursor = db.query(getName(), getColNames(), null, null, null, null, null);
                for(cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    SearchDbModel model = cursorToModel(cursor);
                    // Rows that cursorToModel rejects by returning null are skipped.
                    if(model != null) {
                        rval.add(model);
                    }
                }
                cursor.close();
            }
            else {
                // unhandled database version; nothing is read
            }
            db.close();
        }

        return rval;
    }
}

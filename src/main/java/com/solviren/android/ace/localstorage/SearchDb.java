/*
 * Wraps a single SQLite table named search, offering reads for recents and favorites and
 * single-row insert and delete, and turns rows into SearchDbModel objects. Each operation fetches
 * a writable database from the helper. The public read and write methods catch SQLiteException and
 * report failure as an empty list, Long.MIN_VALUE, 0 or nothing. RfcClient calls them from
 * background tasks and brackets its load with open and close.
 */
package com.solviren.android.ace.localstorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.solviren.android.ace.ui.UiUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public class SearchDb {

    /**
     * Owns the connection; open, close and clear go through it.
     */
    private final SearchDbHelper mDbHelper;

    public SearchDb(Context ctx) {
        mDbHelper = new SearchDbHelper(ctx);
    }

    /**
     * Makes one model per row from the first to the last row and then closes the cursor. An empty
     * cursor yields an empty list, because isAfterLast is already true.
     */
    private List<SearchDbModel> cursorToList(Cursor cursor) {
        List<SearchDbModel> list = new ArrayList<SearchDbModel>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SearchDbModel model = SearchDbModel.of(cursor);
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    private SQLiteDatabase db() {
        UiUtil.isUiThread();
        // The first call creates the file, or upgrades it through the helper's callbacks.
        return mDbHelper.getWritableDatabase();
    }

    private Cursor getFavCursor() throws SQLiteException {
        SQLiteDatabase db = db();
        String[] columns = SearchDbTable.COL_NAMES;
        // The ORDER BY rides inside the selection text, since the orderBy argument is null. Rows
        // come out by category value descending and, within a category, oldest ctime first.
        String selection = "("
                + "category" + "=" + Category.Fav.toInt()
                + " or "
                + "category" + "=" + Category.Work.toInt()
                + " or "
                + "category" + "=" + Category.Home.toInt()
                + ") order by " + "category" + " desc,"
                + "ctime" + " asc;";
        return  !(db instanceof SQLiteDatabase)?db.query("search", columns, selection, null, null, null, null): SQLiteInstrumentation.query(db, "search", columns, selection, null, null, null, null);

    }

    private Cursor getRecentsCursor() throws SQLiteException {
        SQLiteDatabase db = db();
        String[] columns = SearchDbTable.COL_NAMES;
        // Every row, favorites included, newest access time first.
        return  !(db instanceof SQLiteDatabase)?db.query("search", columns, null, null, null, null, "atime DESC"): SQLiteInstrumentation.query(db, "search", columns, null, null, null, null, "atime DESC");
    }

    public long add(SearchDbModel model) {
        long ret = Long.MIN_VALUE;
        try {
            SQLiteDatabase db = db();
            ContentValues vals = model.toContentValues();
            // The returned row id becomes the id in the saved event that RfcClient posts.
            ret =  !(db instanceof SQLiteDatabase)?db.insert("search", null, vals): SQLiteInstrumentation.insert(db, "search", null, vals);
        } catch (SQLiteException e) {
            //ignore; return Long.MIN_VALUE
        }
        return ret;
    }

    public void clear() {
        try {
            // The helper drops and recreates the table, so every row is lost, ids included.
            mDbHelper.clear(db());
        } catch (SQLiteException e) {
            //ignore
        }
    }

    public void close() {
        mDbHelper.close();
    }

    /**
     * @return all favorites objects inserted into the underlying database
     */
    public List<SearchDbModel> getFavs() {
        List<SearchDbModel> ret;
        try {
            ret = cursorToList(getFavCursor());
        } catch (SQLiteException e) {
            ret = new ArrayList<SearchDbModel>();
        }

        return ret;
    }

    /**
     * @return all recent objects inserted into the underlying database
     */
    public List<SearchDbModel> getRecents() {
        List<SearchDbModel> ret;
        try {
            ret = cursorToList(getRecentsCursor());
        } catch (SQLiteException e) {
            ret = new ArrayList<SearchDbModel>();
        }

        return ret;
    }

    public void open() {
        try {
            // Opens the database early, creating or upgrading it if needed; a failure here is
            // ignored, and the reads that follow then return empty lists.
            db();
        } catch (SQLiteException e) {
            //ignore
        }
    }

    public int remove(SearchDbModel m) {
        int ret = 0;
        try {
            SQLiteDatabase db = db();
            // Deletes by primary key only, so a model never stored matches 0 rows.
            String whereClause = "_id" + "=" + m.getId();
            ret =  !(db instanceof SQLiteDatabase)?db.delete("search", whereClause, null):   SQLiteInstrumentation.delete(db, "search", whereClause, null);
            new StringBuilder().append("rm ").append(ret).append(" row(s) matching ID ").append(m.getId());
        } catch (SQLiteException e) {
            //ignore; return 0
        }
        return ret;
    }
}

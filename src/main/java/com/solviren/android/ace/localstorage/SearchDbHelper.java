/*
 * Opens the search.db SQLite file, leaves table creation and version upgrades to SearchDbTable,
 * and offers a clear that drops and recreates the table.
 */
package com.solviren.android.ace.localstorage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class SearchDbHelper extends SQLiteOpenHelper {

    private static final String DB_FILENAME = "search.db";
    /**
     * Raising this makes the open helper call onUpgrade with the old and new numbers.
     */
    private static final int DB_VER = 8;

    public SearchDbHelper(Context ctx) {
        super(ctx, DB_FILENAME, null, DB_VER);
    }

    /**
     * Drop and recreate the db table.
     */
    public void clear(SQLiteDatabase db) {
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL("drop table if exists search");
        } else {
            SQLiteInstrumentation.execSQL(db, "drop table if exists search");
        }
        // Recreating right away means later inserts find the table.
        onCreate(db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        SearchDbTable.create(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //no-op
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SearchDbTable.upgrade(db, oldVersion, newVersion);
    }

}

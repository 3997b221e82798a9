/*
 * Defines the schema of the recent searches table: the column names that SearchDbModel uses to
 * read and write rows, and create, which issues the CREATE TABLE statement through the
 * instrumented execSQL wrapper.
 */
package com.solviren.android.ace.localstorage;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * An abstraction of the recent searches table in the database.
 */
@Instrumented
public final class SearchDbTable implements BaseColumns {

    public static final String TBL_NAME = "search";

    /**
     * Uses the platform's _id column name, which Android cursor adapters expect.
     */
    public static final String COL_NAME_ID = BaseColumns._ID;
    public static final String COL_NAME_CTIME = "ctime";
    public static final String COL_NAME_ATIME = "atime";
    public static final String COL_NAME_MAP_PROVIDER = "map_provider";
    public static final String COL_NAME_CATEGORY = "category";
    public static final String COL_NAME_DISPLAY_NAME = "display_name";
    public static final String COL_NAME_MQID = "mqid";
    public static final String COL_NAME_JSON = "json";

    /**
     * Lists the columns in the same order as create, for use as a full projection.
     */
    public static final String[] COL_NAMES = {COL_NAME_ID, COL_NAME_CTIME, COL_NAME_ATIME, COL_NAME_MAP_PROVIDER, COL_NAME_CATEGORY,
            COL_NAME_DISPLAY_NAME, COL_NAME_MQID, COL_NAME_JSON};


    /**
     * Holds only constants and static methods, so it is never instantiated.
     */
    private SearchDbTable() {
    }

    public static void create(SQLiteDatabase db) {
        StringBuffer buf = new StringBuffer("create table ");
        buf.append(TBL_NAME).append("(");
        // With autoincrement, SQLite assigns new row ids itself and does not reuse them, which is
        // why SearchDbModel leaves the id out for new records.
        buf.append(COL_NAME_ID).append(" integer primary key autoincrement,");
        buf.append(COL_NAME_CTIME).append(" long,");
        buf.append(COL_NAME_ATIME).append(" long,");
        // Text columns are not null and compare case-insensitively, so every insert must supply
        // map_provider, display_name, mqid and json, and equality and ordering in queries ignore
        // case.
        buf.append(COL_NAME_MAP_PROVIDER).append(" text not null collate nocase,");
        buf.append(COL_NAME_CATEGORY).append(" integer,");
        buf.append(COL_NAME_DISPLAY_NAME).append(" text not null collate nocase,");
        buf.append(COL_NAME_MQID).append(" text not null collate nocase,");
        buf.append(COL_NAME_JSON).append(" text not null collate nocase");
        buf.append(");");
        SQLiteInstrumentation.execSQL(db, buf.toString());
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

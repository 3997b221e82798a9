/*
 * Defines the schema of the search table: column names, their projection order, and the create
 * statement run on a new database. COL_NUM gives each column's index in COL_NAMES, so cursors from
 * queries that project COL_NAMES can be read by index. upgrade makes no changes for any version
 * pair.
 */
package com.solviren.android.ace.localstorage;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.solviren.android.common.util.StringUtils;

public final class SearchDbTbl implements BaseColumns {
    private static final String TAG = StringUtils.getShortTag(SearchDbTbl.class);

    public static final String TBL_NAME = "search";

    public static final String COL_NAME_ID = BaseColumns._ID;
    public static final String COL_NAME_CTIME = "ctime";
    public static final String COL_NAME_ATIME = "atime";
    public static final String COL_NAME_MAP_PROVIDER = "map_provider";
    public static final String COL_NAME_CATEGORY = "category";
    public static final String COL_NAME_DISPLAY_NAME = "display_name";
    public static final String COL_NAME_MQID = "mqid";
    public static final String COL_NAME_JSON = "json";

    /**
     * Order matters: COL_NUM values 0 through 7 follow this array, so _id is 0 and json is 7.
     */
    public static final String[] COL_NAMES = {
        COL_NAME_ID, COL_NAME_CTIME, COL_NAME_ATIME, COL_NAME_MAP_PROVIDER,
        COL_NAME_CATEGORY, COL_NAME_DISPLAY_NAME, COL_NAME_MQID, COL_NAME_JSON
    };

    private SearchDbTbl() {
    }

    public static void create(SQLiteDatabase db) {

        // Builds create table search(_id integer primary key autoincrement,ctime long,... json
        // text not null collate nocase); the text columns reject null and compare
        // case-insensitively.
        StringBuilder createTableSql = new StringBuilder();
        createTableSql.append("create table ").append(TBL_NAME).append('(');
        // autoincrement keeps SQLite from reusing ids of deleted rows.
        createTableSql.append(COL_NAME_ID).append(" integer primary key autoincrement,");
        createTableSql.append(COL_NAME_CTIME).append(" long,");
        createTableSql.append(COL_NAME_ATIME).append(" long,");
        createTableSql.append(COL_NAME_MAP_PROVIDER).append(" text not null collate nocase,");
        createTableSql.append(COL_NAME_CATEGORY).append(" integer,");
        createTableSql.append(COL_NAME_DISPLAY_NAME).append(" text not null collate nocase,");
        createTableSql.append(COL_NAME_MQID).append(" text not null collate nocase,");
        createTableSql.append(COL_NAME_JSON).append(" text not null collate nocase);");

        final String SQL = createTableSql.toString();

        db.execSQL(SQL);
    }

    public static void upgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // ignore
    }

    /** columns within an {@link android.database.sqlite.SQLiteDatabase} <u>SearchTable</u> */
    public enum COL_NUM {

        /* DO NOT MODIFY! must match the order of COL_NAMES */
        _ID(0),
        CTIME(1),
        ATIME(2),
        MAP_PROVIDER(3),
        CATEGORY(4),
        DISPLAY_NAME(5),
        MQID(6),
        JSON(7);

        /**
         * Holds an int index; toInt narrows it back without loss since the values are 0 through 7.
         */
        private long mVal;

        private COL_NUM(int val) {
            mVal = val;
        }

        public final int toInt() {
            return (int) mVal;
        }
    }
}

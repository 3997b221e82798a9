/*
 * Holds the session store's table and column names and the SQL that creates and drops its table,
 * which SessionDbHelper runs from its open-helper callbacks.
 */
package com.solviren.android.ace.debuglogger.session.schema;

import android.provider.BaseColumns;

import com.solviren.android.common.util.StringUtils;

public class Sessions implements BaseColumns {

    public static final String COLUMN_NAME_ID = _ID;
    public static final String COLUMN_NAME_SESSION_ID = "session_id";
    public static final String COLUMN_NAME_START_TIMESTAMP = "session_start_timestamp";
    public static final String TABLE_NAME = "Sessions";

    /**
     * Joined with single spaces this reads CREATE TABLE Sessions ( _id INTEGER PRIMARY KEY
     * AUTOINCREMENT , session_id TEXT UNIQUE NOT NULL , session_start_timestamp TIMESTAMP DEFAULT
     * CURRENT_TIMESTAMP ); UNIQUE makes inserting an already-stored ID fail.
     */
    private static final String SQL_CREATE_ENTITIES =
            StringUtils.join(new String[]{"CREATE TABLE",
                    TABLE_NAME,
                    "(",
                    COLUMN_NAME_ID,
                    "INTEGER",
                    "PRIMARY KEY AUTOINCREMENT",
                    ",",
                    COLUMN_NAME_SESSION_ID,
                    "TEXT",
                    "UNIQUE",
                    "NOT NULL",
                    ",",
                    COLUMN_NAME_START_TIMESTAMP,
                    "TIMESTAMP",
                    "DEFAULT CURRENT_TIMESTAMP",
                    ")"}, " ");

    private static final String SQL_DELETE_ENTITIES = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static String getCreateStatement() {
        return SQL_CREATE_ENTITIES;
    }

    public static String getDeleteStatement() {
        return SQL_DELETE_ENTITIES;
    }

}

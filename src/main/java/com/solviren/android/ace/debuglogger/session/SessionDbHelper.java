/*
 * Stores session IDs with their start times and answers lookups for the current and recent
 * sessions. The static helpers go through SessionContentProvider.CONTENT_URI and the app's
 * ContentResolver, while the SQLiteOpenHelper callbacks build the Sessions table from the schema
 * class. getSessionId returns the newest ID started within SESSION_LENGTH_HOURS, and recordSession
 * prunes old IDs before inserting a new one. getRecentSessionIds returns every stored row as a map
 * from start time to ID.
 */
package com.solviren.android.ace.debuglogger.session;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.solviren.android.ace.debuglogger.session.schema.Sessions;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Hashtable;
import java.util.Map;

/**
 * This db schema is solely for storing timestamps associated with session ids.
 */
@Instrumented
public class SessionDbHelper extends SQLiteOpenHelper {

    // If you change the database schema, you must increment the database version.
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "sessions.db";

    /**
     * Rows whose start timestamp is before the date this many days back are deleted each time a
     * session is recorded.
     */
    public static final int RETAIN_SESSION_ID_DAYS = 7;
    /**
     * A stored ID counts as current only if it started within this many hours; otherwise
     * PeriodicSessionIdProvider.init creates a new one.
     */
    public static final int SESSION_LENGTH_HOURS = 12;

    public SessionDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static Map<String, String> getRecentSessionIds(Context context) {
        // Keys are start timestamps, so rows sharing a timestamp keep only the one read last, and
        // Hashtable throws on a null key or value.
        Map<String, String> sessionMap = new Hashtable<>();

        Uri uri = SessionContentProvider.CONTENT_URI;
        String[] projection = new String[]{Sessions.COLUMN_NAME_START_TIMESTAMP, Sessions.COLUMN_NAME_SESSION_ID};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            // An empty cursor yields an empty map; the loop reads the current row before
            // advancing, so the last row is included.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (true) {
                    String sessionId = cursor.getString(cursor.getColumnIndex(Sessions.COLUMN_NAME_SESSION_ID));
                    String startTimestamp = cursor.getString(cursor.getColumnIndex(Sessions.COLUMN_NAME_START_TIMESTAMP));
                    sessionMap.put(startTimestamp, sessionId);
                    if (!cursor.moveToNext()) {
                        break;
                    }
                }
            }
            cursor.close();
        }

        return sessionMap;
    }

    public static String getSessionId(Context context) {
        Uri uri = SessionContentProvider.CONTENT_URI;
        // SQLite's datetime('now','-12 hours'), with the hours bound as an argument, gives the
        // cutoff, compared as text against the stored timestamp.
        String selection = Sessions.COLUMN_NAME_START_TIMESTAMP + " > datetime('now',?)";
        String[] selectionArgs = { "-" + String.valueOf(SESSION_LENGTH_HOURS) + " hours" };
        String[] projection = {Sessions.COLUMN_NAME_SESSION_ID};
        // Descending order makes the first row the most recently started session in the window;
        // null is returned when no row qualifies.
        String sortOrder = Sessions.COLUMN_NAME_START_TIMESTAMP +" DESC";
        Cursor cursor = context.getContentResolver().query(uri, projection, selection,
                selectionArgs, sortOrder);

        String sessionId = null;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                sessionId = cursor.getString(cursor.getColumnIndex(Sessions.COLUMN_NAME_SESSION_ID));
            }
            cursor.close();
        }

        return sessionId;
    }

    public static void recordSession(String sessionId, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = SessionContentProvider.CONTENT_URI;

        // date() yields a bare calendar date, so with 7 days the cutoff is midnight a week ago as
        // text, and rows from that day itself sort after it and survive.
        String selection = Sessions.COLUMN_NAME_START_TIMESTAMP + " < date('now',?)";
        String[] selectionArgs = { "-" + String.valueOf(RETAIN_SESSION_ID_DAYS) + " day" };
        contentResolver.delete(uri, selection, selectionArgs);

        ContentValues values = new ContentValues();
        // The row carries only the ID; its start time must come from the insert side, such as the
        // column default in Sessions.
        values.put(Sessions.COLUMN_NAME_SESSION_ID, sessionId);
        context.getContentResolver().insert(uri, values);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        final String sql = Sessions.getCreateStatement();
        if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
            sqLiteDatabase.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the Sessions table and recreates it empty, so bumping
        // DATABASE_VERSION discards all stored sessions.
        final String sql = Sessions.getDeleteStatement();
        if (!(sqLiteDatabase instanceof SQLiteDatabase)) {
            sqLiteDatabase.execSQL(sql);
        } else {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
        }
        this.onCreate(sqLiteDatabase);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Downgrades take the same drop-and-recreate path as upgrades.
        this.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
    }

}

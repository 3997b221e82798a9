package com.solviren.android.ace.debuglogger.session;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solviren.android.ace.debuglogger.session.schema.Sessions;

/**
 * Gives the session ids that SessionDbHelper stores to the app through the content resolver.
 * Every uri of this provider stands for the one Sessions table.
 */
public class SessionContentProvider extends ContentProvider {

    public static final String AUTHORITY = "com.solviren.android.ace.debuglogger.session";

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + Sessions.TABLE_NAME);

    private SessionDbHelper mDbHelper;

    @Override
    public boolean onCreate() {
        mDbHelper = new SessionDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mDbHelper.getReadableDatabase().query(Sessions.TABLE_NAME, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + Sessions.TABLE_NAME;
    }

    /**
     * A session id that is already stored is not inserted again; null is returned then.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mDbHelper.getWritableDatabase().insert(Sessions.TABLE_NAME, null, values);
        return id == -1 ? null : ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mDbHelper.getWritableDatabase().delete(Sessions.TABLE_NAME, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mDbHelper.getWritableDatabase().update(Sessions.TABLE_NAME, values, selection, selectionArgs);
    }
}

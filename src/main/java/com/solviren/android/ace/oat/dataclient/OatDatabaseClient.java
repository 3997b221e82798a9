package com.solviren.android.ace.oat.dataclient;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location;
import com.solviren.android.ace.oat.dataclient.mapping.TrackingLocationContentValuesBuilder;
import com.solviren.android.ace.oat.dataclient.mapping.TrackingLocationRowMapper;
import com.solviren.android.common.oat.model.TrackingLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the OAT tracking locations in a local SQLite database, one row per location.
 */
public class OatDatabaseClient {

    private static final String DATABASE_NAME = "oat_tracking.db";

    private static final String CREATE_LOCATION_TABLE =
            "CREATE TABLE " + Location.TABLE_NAME + " ("
                    + Location.ID_COLUMN_NAME + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + Location.LATITUDE_COLUMN_NAME + " REAL NOT NULL, "
                    + Location.LONGITUDE_COLUMN_NAME + " REAL NOT NULL, "
                    + Location.ALTITUDE_COLUMN_NAME + " REAL, "
                    + Location.ACCURACY_COLUMN_NAME + " REAL, "
                    + Location.BEARING_COLUMN_NAME + " REAL, "
                    + Location.SPEED_COLUMN_NAME + " REAL, "
                    + Location.TIME_COLUMN_NAME + " INTEGER NOT NULL, "
                    + Location.APPLICATION_VERSION_CODE_COLUMN_NAME + " INTEGER, "
                    + Location.SDK_VERSION_COLUMN_NAME + " INTEGER)";

    private static final String CREATE_TIME_INDEX =
            "CREATE INDEX " + Location.TIME_INDEX_NAME + " ON " + Location.TABLE_NAME
                    + " (" + Location.TIME_COLUMN_NAME + ")";

    private static final String NEWEST_FIRST =
            Location.TIME_COLUMN_NAME + " DESC, " + Location.ID_COLUMN_NAME + " DESC";

    private static final String OLDEST_FIRST =
            Location.TIME_COLUMN_NAME + " ASC, " + Location.ID_COLUMN_NAME + " ASC";

    private final SQLiteOpenHelper mOpenHelper;

    public OatDatabaseClient(Context context) {
        mOpenHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null,
                OatDatabaseSchemaConstants.SCHEMA_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(CREATE_LOCATION_TABLE);
                db.execSQL(CREATE_TIME_INDEX);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // only one schema version exists
            }
        };
    }

    /**
     * Inserts the location and gives it the id of its row.
     */
    public void createLocation(TrackingLocation location) {
        ContentValues values = TrackingLocationContentValuesBuilder.getInstance().buildContentValues(location);
        long id = mOpenHelper.getWritableDatabase().insertOrThrow(Location.TABLE_NAME, null, values);
        location.setId(id);
    }

    /**
     * Deletes every location stamped at or before the cutoff (UTC milliseconds).
     *
     * @return the number of locations deleted
     */
    public int deleteLocationsNotAfterCutoff(long cutoff) {
        return mOpenHelper.getWritableDatabase().delete(Location.TABLE_NAME,
                Location.TIME_COLUMN_NAME + " <= ?", new String[]{Long.toString(cutoff)});
    }

    /**
     * @return every stored location, oldest first
     */
    public List<TrackingLocation> retrieveLocations() {
        return query(OLDEST_FIRST, null);
    }

    /**
     * @return at most {@code count} locations, newest first
     */
    public List<TrackingLocation> retrieveMostRecentLocations(int count) {
        return query(NEWEST_FIRST, Integer.toString(count));
    }

    /**
     * Deletes the oldest locations so that at most {@code maximumCount} remain.
     */
    public void trimLocations(int maximumCount) {
        mOpenHelper.getWritableDatabase().delete(Location.TABLE_NAME,
                Location.ID_COLUMN_NAME + " NOT IN (SELECT " + Location.ID_COLUMN_NAME + " FROM "
                        + Location.TABLE_NAME + " ORDER BY " + NEWEST_FIRST + " LIMIT ?)",
                new String[]{Integer.toString(Math.max(0, maximumCount))});
    }

    public void updateLocationTime(Long id, long utcTimeMillis) {
        ContentValues values = new ContentValues();
        values.put(Location.TIME_COLUMN_NAME, utcTimeMillis);
        mOpenHelper.getWritableDatabase().update(Location.TABLE_NAME, values,
                Location.ID_COLUMN_NAME + " = ?", new String[]{String.valueOf(id)});
    }

    private List<TrackingLocation> query(String orderBy, String limit) {
        List<TrackingLocation> locations = new ArrayList<TrackingLocation>();
        Cursor cursor = mOpenHelper.getReadableDatabase().query(Location.TABLE_NAME,
                TrackingLocationRowMapper.MAPPED_COLUMNS, null, null, null, null, orderBy, limit);
        try {
            while (cursor.moveToNext()) {
                locations.add(TrackingLocationRowMapper.getInstance().mapRow(cursor));
            }
        } finally {
            cursor.close();
        }
        return locations;
    }

}

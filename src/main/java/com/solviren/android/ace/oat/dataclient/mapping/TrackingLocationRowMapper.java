/*
 * Rebuilds a TrackingLocation from the current row of a cursor, reversing what the content-values
 * builder writes. Each value is found by column name rather than by position, so a query must
 * select the names in MAPPED_COLUMNS, but their order in the projection does not matter. mapRow
 * reads only the row the cursor is on and never moves it, so the caller does the iteration.
 */
package com.solviren.android.ace.oat.dataclient.mapping;

import android.database.Cursor;

import com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location;
import com.solviren.android.common.oat.model.TrackingLocation;

public class TrackingLocationRowMapper {

    private static final TrackingLocationRowMapper INSTANCE = new TrackingLocationRowMapper();

    public static TrackingLocationRowMapper getInstance() {
        return INSTANCE;
    }

    private TrackingLocationRowMapper() {
        // This class can only be instantiated with getInstance().
    }

    /**
     * Projection to pass to a query so that every column mapRow reads is present in the cursor.
     */
    public static final String[] MAPPED_COLUMNS = new String[]{
            Location.ID_COLUMN_NAME,
            Location.LATITUDE_COLUMN_NAME,
            Location.LONGITUDE_COLUMN_NAME,
            Location.ALTITUDE_COLUMN_NAME,
            Location.ACCURACY_COLUMN_NAME,
            Location.BEARING_COLUMN_NAME,
            Location.SPEED_COLUMN_NAME,
            Location.TIME_COLUMN_NAME,
            Location.APPLICATION_VERSION_CODE_COLUMN_NAME,
            Location.SDK_VERSION_COLUMN_NAME
    };

    /**
     * getColumnIndex returns -1 when the name is not among the cursor's columns, so each of these
     * helpers depends on that column having been selected.
     */
    protected float getFloat(Cursor cursor, String columnName) {
        return cursor.getFloat(cursor.getColumnIndex(columnName));
    }

    protected int getInt(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    protected long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }

    /**
     * The arguments follow the constructor's order: the id, six floats, the time, then two ints.
     * Swapping two of the float columns would still compile but would put values in the wrong
     * fields. Unlike the builder, this always reads the id, as a long.
     */
    public TrackingLocation mapRow(final Cursor cursor) {

        return new TrackingLocation(
                getLong(cursor, Location.ID_COLUMN_NAME),
                getFloat(cursor, Location.LATITUDE_COLUMN_NAME),
                getFloat(cursor, Location.LONGITUDE_COLUMN_NAME),
                getFloat(cursor, Location.ALTITUDE_COLUMN_NAME),
                getFloat(cursor, Location.ACCURACY_COLUMN_NAME),
                getFloat(cursor, Location.BEARING_COLUMN_NAME),
                getFloat(cursor, Location.SPEED_COLUMN_NAME),
                getLong(cursor, Location.TIME_COLUMN_NAME),
                getInt(cursor, Location.APPLICATION_VERSION_CODE_COLUMN_NAME),
                getInt(cursor, Location.SDK_VERSION_COLUMN_NAME));
    }
}

/*
 * Turns a TrackingLocation into a ContentValues keyed by the schema's column names, for writing
 * one row of the tracking location table. getInstance returns one shared instance, which carries
 * no state of its own. The keys written here are the same columns that TrackingLocationRowMapper
 * lists in its projection and reads back, so any column added on one side needs the matching
 * change on the other.
 */
package com.solviren.android.ace.oat.dataclient.mapping;

import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.ACCURACY_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.ALTITUDE_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.APPLICATION_VERSION_CODE_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.BEARING_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.ID_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.LATITUDE_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.LONGITUDE_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.SDK_VERSION_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.SPEED_COLUMN_NAME;
import static com.solviren.android.ace.oat.dataclient.OatDatabaseSchemaConstants.Location.TIME_COLUMN_NAME;

import android.content.ContentValues;

import com.solviren.android.common.oat.model.TrackingLocation;

public class TrackingLocationContentValuesBuilder {

    private static final TrackingLocationContentValuesBuilder INSTANCE =
            new TrackingLocationContentValuesBuilder();

    public static TrackingLocationContentValuesBuilder getInstance() {

        return INSTANCE;
    }

    /**
     * Builds a new ContentValues on every call and copies each field across. A null location
     * throws on the first getter call, before anything is put.
     */
    public ContentValues buildContentValues(TrackingLocation location) {

        ContentValues contentValues = new ContentValues();
        // The id is put only when it is set. A location that has not been stored yet therefore
        // leaves _id out of the values, while a location with id 42 writes _id=42.
        if (location.getId() != null) {
            contentValues.put(ID_COLUMN_NAME, location.getId());
        }
        contentValues.put(LATITUDE_COLUMN_NAME, location.getLatitude());
        contentValues.put(LONGITUDE_COLUMN_NAME, location.getLongitude());
        contentValues.put(ALTITUDE_COLUMN_NAME, location.getAltitude());
        contentValues.put(ACCURACY_COLUMN_NAME, location.getAccuracy());
        contentValues.put(BEARING_COLUMN_NAME, location.getBearing());
        contentValues.put(SPEED_COLUMN_NAME, location.getSpeed());
        // Stores the value from getUtcTimeMillis, which the row mapper later reads back as a long.
        contentValues.put(TIME_COLUMN_NAME, location.getUtcTimeMillis());
        contentValues.put(APPLICATION_VERSION_CODE_COLUMN_NAME, location.getApplicationVersionCode());
        contentValues.put(SDK_VERSION_COLUMN_NAME, location.getSdkVersion());

        return contentValues;
    }
}

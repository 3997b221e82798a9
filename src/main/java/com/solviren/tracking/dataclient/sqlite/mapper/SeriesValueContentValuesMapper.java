/*
 * Turns one named series value into a row for the series value table, linked to the location id
 * fixed at construction. The key fills the name column and the Double fills the value column. A
 * null Double is put as null.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.content.ContentValues;

import com.coalmine.contentprovider.template.ContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;

import java.util.Map;

public class SeriesValueContentValuesMapper implements ContentValuesMapper<Map.Entry<String, Double>> {
    private long mLocationId;

    public SeriesValueContentValuesMapper(long locationId) {
        mLocationId = locationId;
    }

    @Override
    public ContentValues mapContentValues(Map.Entry<String, Double> seriesDataEntry) {
        ContentValues values = new ContentValues();
        values.put(SchemaConstants.SeriesValue.Column.LOCATION_ID.getName(), mLocationId);
        values.put(SchemaConstants.SeriesValue.Column.NAME.getName(), seriesDataEntry.getKey());
        values.put(SchemaConstants.SeriesValue.Column.VALUE.getName(), seriesDataEntry.getValue());
        return values;
    }
}

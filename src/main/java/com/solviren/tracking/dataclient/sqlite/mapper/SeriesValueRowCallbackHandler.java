/*
 * Reads the name and nullable value of a series value row into the series data map of the location
 * given at construction. A repeated name replaces the earlier entry, so duplicate joined rows
 * leave a single value.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.database.Cursor;

import com.coalmine.contentprovider.template.CursorUtils;
import com.coalmine.contentprovider.template.RowCallbackHandler;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.TrackingLocation;

public class SeriesValueRowCallbackHandler implements RowCallbackHandler {
    private TrackingLocation mLocation;

    public SeriesValueRowCallbackHandler(TrackingLocation location) {
        mLocation = location;
    }

    /**
     * Overload passing row number 0, which is used by the object-tree handler when a row carries a
     * series value.
     */
    public void processRow(Cursor c) {
        processRow(c, 0);
    }

    @Override
    public void processRow(Cursor c, int rowNum) {
        mLocation.getSeriesData().put(CursorUtils.getString(c, SchemaConstants.SeriesValue.Column.NAME.getAlias()), CursorUtils.getNullableDouble(c, SchemaConstants.SeriesValue.Column.VALUE.getAlias()));
    }
}

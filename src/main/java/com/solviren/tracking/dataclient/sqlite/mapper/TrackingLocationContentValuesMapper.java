/*
 * Turns a TrackingLocation into ContentValues for the location table. It always links the location
 * to the trace id fixed at construction. Coordinates, accuracy, bearing, speed and time are copied
 * straight from the getters. The id is written only when present, so a location without one is
 * inserted without an id column.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.content.ContentValues;

import com.coalmine.contentprovider.template.ContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.TrackingLocation;

public class TrackingLocationContentValuesMapper implements ContentValuesMapper<TrackingLocation>
{
	private long mTraceId;

	/**
	 * Constructor
	 * 
	 * @param traceId The trace id to associate new locations with
	 */
	public TrackingLocationContentValuesMapper(long traceId)
	{
		mTraceId = traceId;
	}
	
	/**
	 * Converts a {@link TrackingLocation} to a {@link ContentValues} to allow saving
	 * to database.
	 */
	@Override
	public ContentValues mapContentValues(TrackingLocation location)
	{
		ContentValues cv = new ContentValues();
		
		if(location.getId() != null)
			cv.put(SchemaConstants.Location.Column.ID.getName(), location.getId());
		// The trace id comes only from the constructor, so one mapper instance serves all the
		// locations of a single trace.
		cv.put(SchemaConstants.Location.Column.TRACE_ID.getName(), mTraceId);
		cv.put(SchemaConstants.Location.Column.LATITUDE.getName(), location.getLatitude());
		cv.put(SchemaConstants.Location.Column.LONGITUDE.getName(), location.getLongitude());
		cv.put(SchemaConstants.Location.Column.ALTITUDE.getName(), location.getAltitude());
		cv.put(SchemaConstants.Location.Column.ACCURACY.getName(), location.getAccuracy());
		cv.put(SchemaConstants.Location.Column.BEARING.getName(), location.getBearing());
		cv.put(SchemaConstants.Location.Column.SPEED.getName(), location.getSpeed());
		cv.put(SchemaConstants.Location.Column.TIME.getName(), location.getTime());
		
		return cv;
	}
}

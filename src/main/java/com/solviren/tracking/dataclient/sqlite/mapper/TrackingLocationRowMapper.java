/*
 * Builds a TrackingLocation from the location columns of the current cursor row, read by alias. It
 * therefore works on the joined object-tree query and on any other query that selects the same
 * aliases. Callers share the single INSTANCE.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.database.Cursor;

import com.coalmine.contentprovider.template.CursorUtils;
import com.coalmine.contentprovider.template.RowMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.TrackingLocation;

public class TrackingLocationRowMapper implements RowMapper<TrackingLocation>
{
	public static final TrackingLocationRowMapper INSTANCE = new TrackingLocationRowMapper();
	
	private TrackingLocationRowMapper()
	{
		
	}
	
	/**
	 * Overload passing row number 0, which is never read; the object-tree handler calls it on the
	 * first row for each location id.
	 */
	public TrackingLocation mapRow(Cursor c)
	{
		return mapRow(c, 0);
	}
	
	@Override
	public TrackingLocation mapRow(Cursor c, int rowNum)
	{
		// Values go to the constructor by position in this order: id, latitude, longitude,
		// altitude, accuracy, bearing, speed, time. Reordering these reads would silently swap
		// fields of the same type.
		TrackingLocation location = new TrackingLocation(
				CursorUtils.getLong(c, SchemaConstants.Location.Column.ID.getAlias()),
				CursorUtils.getDouble(c, SchemaConstants.Location.Column.LATITUDE.getAlias()),
				CursorUtils.getDouble(c, SchemaConstants.Location.Column.LONGITUDE.getAlias()),
				CursorUtils.getDouble(c, SchemaConstants.Location.Column.ALTITUDE.getAlias()),
				CursorUtils.getFloat(c, SchemaConstants.Location.Column.ACCURACY.getAlias()),
				CursorUtils.getFloat(c, SchemaConstants.Location.Column.BEARING.getAlias()),
				CursorUtils.getFloat(c, SchemaConstants.Location.Column.SPEED.getAlias()),
				CursorUtils.getLong(c, SchemaConstants.Location.Column.TIME.getAlias()));
		
		return location;
	}
}

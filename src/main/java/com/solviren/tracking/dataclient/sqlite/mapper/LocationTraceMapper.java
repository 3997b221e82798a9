/*
 * Converts LocationTrace objects to and from database rows. mapRow reads each trace column by its
 * query alias from a Cursor already positioned on a row, while mapContentValues builds
 * ContentValues keyed by plain column names for writes. Because reads go by alias, the cursor must
 * come from a query that selects the trace columns under those aliases, as the object-tree query
 * does. Callers share the single INSTANCE, since the constructor is private.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.coalmine.contentprovider.template.ContentValuesMapper;
import com.coalmine.contentprovider.template.CursorUtils;
import com.coalmine.contentprovider.template.RowMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.LocationTrace;

import java.util.UUID;

public class LocationTraceMapper implements ContentValuesMapper<LocationTrace>, RowMapper<LocationTrace>
{
	public static final LocationTraceMapper INSTANCE = new LocationTraceMapper();
	
	private LocationTraceMapper()
	{
		
	}

	/**
	 * Overload that passes row number 0, which the two-argument form never reads; the object-tree
	 * handler uses it on the first row seen for each trace id.
	 */
	public LocationTrace mapRow(Cursor c)
	{
		return mapRow(c, 0);
	}

	@Override
	public LocationTrace mapRow(Cursor c, int rowNum)
	{
		LocationTrace trace = new LocationTrace();
		
		trace.setId(CursorUtils.getLong(c, SchemaConstants.Trace.Column.ID.getAlias()));
		trace.setAppVersionCode(CursorUtils.getInt(c, SchemaConstants.Trace.Column.APP_VERSION_CODE.getAlias()));
		trace.setDeviceId(CursorUtils.getString(c, SchemaConstants.Trace.Column.DEVICE_ID.getAlias()));
		// The id type and mode are stored as text codes and turned back into enum values through
		// each enum's fromCode.
		trace.setDeviceIdType(LocationTrace.IdType.fromCode(CursorUtils.getString(c, SchemaConstants.Trace.Column.DEVICE_ID_TYPE.getAlias())));
		trace.setSdkLevel(CursorUtils.getInt(c, SchemaConstants.Trace.Column.SDK_LEVEL.getAlias()));
		trace.setSessionId(getUuid(c, SchemaConstants.Trace.Column.SESSION_UUID));
		trace.setMode(LocationTrace.Mode.fromCode(CursorUtils.getString(c, SchemaConstants.Trace.Column.MODE.getAlias())));
		trace.setTrackingId(CursorUtils.getString(c, SchemaConstants.Trace.Column.TRACKING_ID.getAlias()));
		
		return trace;
	}

	/**
	 * A null column gives a null session id, so a trace saved without a session reads back without
	 * one. A non-null string not in UUID form makes UUID.fromString throw
	 * IllegalArgumentException.
	 */
	private UUID getUuid(Cursor c, SchemaConstants.ColumnDefinition columnDefinition)
	{
		String uuidString = CursorUtils.getString(c, columnDefinition.getAlias());
		return uuidString == null ? null : UUID.fromString(uuidString);
	}

	@Override
	public ContentValues mapContentValues(LocationTrace locationTrace)
	{
		ContentValues cv = new ContentValues();
		
		// The id is written only when set, so a new trace is inserted without an id column.
		if(locationTrace.getId() != null)
			cv.put(SchemaConstants.Trace.Column.ID.getName(), locationTrace.getId());
		cv.put(SchemaConstants.Trace.Column.APP_VERSION_CODE.getName(), locationTrace.getAppVersionCode());
		cv.put(SchemaConstants.Trace.Column.DEVICE_ID.getName(), locationTrace.getDeviceId());
		// getDeviceIdType() and getMode() are dereferenced directly, so both must be set before
		// mapping.
		cv.put(SchemaConstants.Trace.Column.DEVICE_ID_TYPE.getName(), locationTrace.getDeviceIdType().getCode());
		cv.put(SchemaConstants.Trace.Column.SDK_LEVEL.getName(), locationTrace.getSdkLevel());
		// The session UUID is stored in its string form, the same form getUuid parses back.
		if(locationTrace.hasSessionId())
			cv.put(SchemaConstants.Trace.Column.SESSION_UUID.getName(), locationTrace.getSessionId().toString());
		cv.put(SchemaConstants.Trace.Column.MODE.getName(), locationTrace.getMode().getCode());
		cv.put(SchemaConstants.Trace.Column.TRACKING_ID.getName(), locationTrace.getTrackingId());
		
		return cv;
	}
}

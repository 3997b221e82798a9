/*
 * Builds one text-property row from a map entry for the trace id fixed at construction. The value
 * is cast to String, so callers must pass only entries whose values are String or null. Any other
 * type throws ClassCastException.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.content.ContentValues;

import com.coalmine.contentprovider.template.ContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;

import java.util.Map;

public class StringPropertyContentValuesMapper implements ContentValuesMapper<Map.Entry<String, Object>>
{
	private Long mTraceId;

	public StringPropertyContentValuesMapper(long traceId)
	{
		mTraceId = traceId;
	}

	@Override
	public ContentValues mapContentValues(Map.Entry<String, Object> entry)
	{
		ContentValues values = new ContentValues();
		values.put(SchemaConstants.TextProperty.Column.TRACE_ID.getName(), mTraceId);
		values.put(SchemaConstants.TextProperty.Column.NAME.getName(), entry.getKey());
		values.put(SchemaConstants.TextProperty.Column.VALUE.getName(), (String)entry.getValue());
		return values;
	}
}

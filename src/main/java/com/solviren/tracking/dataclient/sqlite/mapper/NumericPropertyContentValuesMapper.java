/*
 * Builds one numeric-property row from a map entry and links it to the trace id fixed at
 * construction. The entry key becomes the name column.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.content.ContentValues;

import com.coalmine.contentprovider.template.ContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;

import java.util.Map;

public class NumericPropertyContentValuesMapper implements ContentValuesMapper<Map.Entry<String, Object>>
{
	private long mTraceId;

	public NumericPropertyContentValuesMapper(long traceId)
	{
		mTraceId = traceId;
	}

	@Override
	public ContentValues mapContentValues(Map.Entry<String, Object> entry)
	{
		ContentValues values = new ContentValues();
	    
		values.put(SchemaConstants.NumericProperty.Column.TRACE_ID.getName(), mTraceId);
        values.put(SchemaConstants.NumericProperty.Column.NAME.getName(), entry.getKey());

        // Only Long and Double values are written. For any other type, including null, the value
        // column is left out of the ContentValues.
        if(entry.getValue() instanceof Long)
        {
        	values.put(SchemaConstants.NumericProperty.Column.VALUE.getName(), (Long)entry.getValue());
        }
        else if(entry.getValue() instanceof Double)
        {
        	values.put(SchemaConstants.NumericProperty.Column.VALUE.getName(), (Double)entry.getValue());
        }

        return values;
	}
}

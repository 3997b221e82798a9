/*
 * Adds the numeric property on the current cursor row to the properties map of the trace given at
 * construction. The key is the row's name and the value its nullable double. A later row with the
 * same name replaces the earlier value.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.database.Cursor;

import com.coalmine.contentprovider.template.CursorUtils;
import com.coalmine.contentprovider.template.RowCallbackHandler;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.LocationTrace;

public class NumericPropertyRowCallbackHandler implements RowCallbackHandler
{
	private LocationTrace mTrace;

	public NumericPropertyRowCallbackHandler(LocationTrace trace)
	{
		mTrace = trace;
	}

	/**
	 * Overload passing row number 0; the object-tree handler calls it once for each joined row
	 * that carries a numeric property.
	 */
	public void processRow(Cursor c)
	{
		processRow(c, 0);
	}

	@Override
	public void processRow(Cursor c, int rowNum)
	{
		mTrace.getProperties().put(CursorUtils.getString(c, SchemaConstants.NumericProperty.Column.NAME.getAlias()),
				CursorUtils.getNullableDouble(c, SchemaConstants.NumericProperty.Column.VALUE.getAlias()));
	}
}

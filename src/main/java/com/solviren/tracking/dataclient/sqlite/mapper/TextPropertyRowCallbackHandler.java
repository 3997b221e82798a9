/*
 * Copies one text-property row into the properties map of the trace given at construction, keyed
 * by name. The numeric handler fills this same map. A text property and a numeric property with
 * the same name therefore overwrite each other, and the one whose row is processed last wins.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.database.Cursor;

import com.coalmine.contentprovider.template.CursorUtils;
import com.coalmine.contentprovider.template.RowCallbackHandler;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.LocationTrace;

public class TextPropertyRowCallbackHandler implements RowCallbackHandler
{
	private LocationTrace mTrace;

	public TextPropertyRowCallbackHandler(LocationTrace trace)
	{
		mTrace = trace;
	}

	/**
	 * Overload passing row number 0, used by the object-tree handler for rows whose text property
	 * id is not null.
	 */
	public void processRow(Cursor c)
	{
		processRow(c, 0);
	}

	@Override
	public void processRow(Cursor c, int rowNum)
	{
		mTrace.getProperties().put(CursorUtils.getString(c, SchemaConstants.TextProperty.Column.NAME.getAlias()),
				CursorUtils.getString(c, SchemaConstants.TextProperty.Column.VALUE.getAlias()));
	}
}

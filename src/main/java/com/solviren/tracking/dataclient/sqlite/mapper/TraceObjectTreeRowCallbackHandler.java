/*
 * Rebuilds whole LocationTrace object trees from one flat query. The query left-outer-joins each
 * trace with its text properties, numeric properties and locations, and joins each location with
 * its series values. Every result row repeats the trace and location columns, so processRow builds
 * a trace or location only the first time its id appears and reuses the cached object after that.
 * On each row it adds whatever property or series value that row carries. Callers run one of the
 * two public queries, feed every row to a single handler instance, and then read the result
 * through getTraces.
 */
package com.solviren.tracking.dataclient.sqlite.mapper;

import android.database.Cursor;

import com.coalmine.contentprovider.template.CursorUtils;
import com.coalmine.contentprovider.template.RowCallbackHandler;
import com.solviren.tracking.CollectionsUtil;
import com.solviren.tracking.dataclient.BaseSQLiteTemplateClient;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.model.LocationTrace;
import com.solviren.tracking.model.TrackingLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A row call back handler that is designed to build a collection of
 * {@link LocationTrace} objects from trace auto join queries.
 * 
 */
public class TraceObjectTreeRowCallbackHandler implements RowCallbackHandler
{
    /**
     * Columns from all five tables are selected together under their aliases, because the row
     * handlers and mappers read the joined cursor by those aliases.
     */
    private static final List<SchemaConstants.ColumnDefinition> HANDLED_COLUMNS = CollectionsUtil.union(SchemaConstants.Trace.Column.valuesList(),
            SchemaConstants.TextProperty.Column.valuesList(),
            SchemaConstants.NumericProperty.Column.valuesList(),
            SchemaConstants.Location.Column.valuesList(),
            SchemaConstants.SeriesValue.Column.valuesList());

	/**
	 * Unordered query to obtain the object tree, without sorting criteria
	 */
	private static final String BASE_TRACES_OBJECT_TREE_QUERY =
			"SELECT " +
				buildSelectList(HANDLED_COLUMNS) +
				" FROM trace " +
				buildLeftOuterJoinClause("text_property", SchemaConstants.Trace.Column.ID, SchemaConstants.TextProperty.Column.TRACE_ID) +
				" " +
				buildLeftOuterJoinClause("numeric_property", SchemaConstants.Trace.Column.ID, SchemaConstants.NumericProperty.Column.TRACE_ID) +
				" " +
				buildLeftOuterJoinClause("location", SchemaConstants.Trace.Column.ID, SchemaConstants.Location.Column.TRACE_ID)+ 
				" " +
				buildLeftOuterJoinClause("series_value", SchemaConstants.Location.Column.ID, SchemaConstants.SeriesValue.Column.LOCATION_ID);

	/**
	 * Order by clause for use in queries that return a object tree
	 */
	private static final String TRACE_OBJECT_TREE_SORTING_CLAUSE =
			"ORDER BY " + BaseSQLiteTemplateClient.buildAliasAscendingSortOrder(SchemaConstants.Trace.Column.ID, SchemaConstants.Location.Column.TIME);

	/**
	 * Returns every trace, sorted by trace id and then location time. That sorting lets each
	 * trace's locations be appended in time order.
	 */
	public static final String TRACES_OBJECT_TREE_QUERY = BASE_TRACES_OBJECT_TREE_QUERY + " " + TRACE_OBJECT_TREE_SORTING_CLAUSE;
	
	/**
	 * Limits the tree to one trace id. The WHERE clause has to sit between the joins and the ORDER
	 * BY.
	 */
	public static final String TRACE_OBJECT_TREE_QUERY =
			BASE_TRACES_OBJECT_TREE_QUERY +
				" WHERE " +
				BaseSQLiteTemplateClient.buildEqualityConstraint(SchemaConstants.Trace.Column.ID) +
				" " +
				TRACE_OBJECT_TREE_SORTING_CLAUSE;

	/**
	 * Keep the traces loaded in memory
	 */
	private Map<Long, LocationTrace> tracesById = new LinkedHashMap<Long, LocationTrace>();
	/**
	 * Location cache keyed by id. A location repeats across many joined rows but is created and
	 * attached to its trace only once.
	 */
	private Map<Long, TrackingLocation> locationsById = new HashMap<Long, TrackingLocation>();

	/**
	 * Map a row for the object tree query
	 */
	@Override
	public void processRow(Cursor c, int rowNumber)
	{
		long traceId = CursorUtils.getLong(c, SchemaConstants.Trace.Column.ID.getAlias());
		LocationTrace trace = getOrCreateTrace(c, traceId);
		
		// A null id on a joined table means the left join found no matching row there, so that
		// part is skipped.
		if(!CursorUtils.isNull(c, SchemaConstants.TextProperty.Column.ID.getAlias()))
		{
			new TextPropertyRowCallbackHandler(trace).processRow(c);
		}
		
		if(!CursorUtils.isNull(c, SchemaConstants.NumericProperty.Column.ID.getAlias()))
		{
			new NumericPropertyRowCallbackHandler(trace).processRow(c);
		}
		
		// This is read as nullable because a trace with no locations still yields rows with null
		// location columns.
		Long locationId = CursorUtils.getNullableLong(c, SchemaConstants.Location.Column.ID.getAlias());
		if (locationId != null) {
			TrackingLocation location = getOrCreateLocationForTrace(c, locationId, trace);
			
			if(!CursorUtils.isNull(c, SchemaConstants.SeriesValue.Column.ID.getAlias()))
			{
				new SeriesValueRowCallbackHandler(location).processRow(c);
			}
		}
	}

	/**
	 * The first row for a trace builds it from the trace columns. Later rows for the same id
	 * return that same object, so properties accumulate on it.
	 */
	private LocationTrace getOrCreateTrace(Cursor c, long traceId)
	{
		if(!tracesById.containsKey(traceId))
			tracesById.put(traceId, LocationTraceMapper.INSTANCE.mapRow(c));
		
		return tracesById.get(traceId);
	}
	
	private TrackingLocation getOrCreateLocationForTrace(Cursor c, long locationId, LocationTrace trace)
	{
		// Adding to trace.getLocations() only on first sight keeps each location in the list once.
		// Rows arrive sorted by location time, so the list ends up in time order.
		if(!locationsById.containsKey(locationId))
		{
			TrackingLocation location = TrackingLocationRowMapper.INSTANCE.mapRow(c);
			trace.getLocations().add(location);
			locationsById.put(locationId, location);
		}
		
		return locationsById.get(locationId);
	}

	/**
	 * Returns a new list in the order traces were first seen. Call it only after all rows have
	 * been processed.
	 */
	public List<LocationTrace> getTraces()
	{
		return new ArrayList<LocationTrace>(tracesById.values());
	}
	
	/**
	 * Builds left outer join clause.
	 */
	protected static String buildLeftOuterJoinClause(String junctionTable, SchemaConstants.ColumnDefinition tracePrimaryKey,
						   SchemaConstants.ColumnDefinition traceJunctionColumn)
	{
		// Builds "LEFT OUTER JOIN <table> ON <key> = <foreign key>", using each column's prefixed
		// name so that columns with the same name in different tables stay distinct.
		StringBuilder path = new StringBuilder();
		
		path.append("LEFT OUTER JOIN ");
		path.append(junctionTable);
		path.append(" ON ");
		path.append(tracePrimaryKey.getPrefixedName());
		path.append(" = ");
		path.append(traceJunctionColumn.getPrefixedName());
		
		return path.toString();
	}
	
	/**
	 * Produces "prefixedName AS alias" pairs separated by ", ". The first flag keeps a separator
	 * off the front of the list.
	 */
	private static String buildSelectList(List<SchemaConstants.ColumnDefinition> columns)
	{
		StringBuilder selectList = new StringBuilder();
		
		boolean first = true;
		for(SchemaConstants.ColumnDefinition columnDefinition : columns)
		{
			selectList.append(first ? "" : ", ")
					  .append(columnDefinition.getPrefixedName()).append(" AS ").append(columnDefinition.getAlias());
			first = false;
		}
		
		return selectList.toString();
	}
}

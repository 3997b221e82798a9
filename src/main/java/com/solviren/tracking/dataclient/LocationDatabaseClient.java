/*
 * Stores location traces, their properties, locations and per-location series values in a local
 * SQLite database through a template wrapper, and reads traces back as object trees. Multi-table
 * writes, a trace with its properties or a location with its series values, run inside one
 * transaction callback, and the generated row ids are written back onto the passed model objects.
 * Failures from the template or SQLite surface as the unchecked DatabaseException, which
 * CachingLocationListener catches when storing a location.
 */
package com.solviren.tracking.dataclient;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.coalmine.contentprovider.template.SQLiteDatabaseClientTemplate;
import com.coalmine.contentprovider.template.TransactionCallback;
import com.coalmine.contentprovider.template.simple.SingleColumnLongRowMapper;
import com.solviren.tracking.dataclient.sqlite.LocationSQLiteOpenHelper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;
import com.solviren.tracking.dataclient.sqlite.mapper.LocationTraceMapper;
import com.solviren.tracking.dataclient.sqlite.mapper.NumericPropertyContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.mapper.SeriesValueContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.mapper.StringPropertyContentValuesMapper;
import com.solviren.tracking.dataclient.sqlite.mapper.TraceObjectTreeRowCallbackHandler;
import com.solviren.tracking.dataclient.sqlite.mapper.TrackingLocationContentValuesMapper;
import com.solviren.tracking.model.LocationTrace;
import com.solviren.tracking.model.TrackingLocation;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Client in charge of creating, retrieving, updating, and deleting various database elements.
 */
public class LocationDatabaseClient extends BaseSQLiteTemplateClient {

    public LocationDatabaseClient(Context context) {
        // Each client gets its own open helper, which creates or upgrades the schema on first
        // database access through this client.
        super(new LocationSQLiteOpenHelper(context));
    }

    public void createTrace(final LocationTrace trace) {
        try {
            getDatabaseTemplate().execute(new TransactionCallback() {
                @Override
                public void doInTransaction(SQLiteDatabaseClientTemplate sqLiteTemplate) {
                    // The trace row goes in first because its generated id is handed to each
                    // property mapper below.
                    long traceId = getDatabaseTemplate().insert("trace", trace, LocationTraceMapper.INSTANCE);

                    // save trace properties, if there are any
                    for (Map.Entry<String, Object> property : trace.getProperties().entrySet()) {
                        // Only Long and Double values count as numeric; an Integer 5 or a Boolean
                        // falls to the else branch and is stored as a text property.
                        if (property.getValue() instanceof Long || property.getValue() instanceof Double) {
                            createNumericTraceProperty(traceId, property);
                        } else {
                            createStringTraceProperty(traceId, property);
                        }
                    }

                    // set trace id
                    trace.setId(traceId);
                }
            });
        } catch (DatabaseException | SQLiteException sqlException) {
            // Errors from the nested property helpers are already DatabaseException and get
            // wrapped again here, so the cause chain holds both the step message and the
            // trace-level one.
            throw new DatabaseException("Failed to create trace in database. ", sqlException);
        }
    }

    private void createNumericTraceProperty(long traceId, Map.Entry<String, Object> property) {
        try {
            getDatabaseTemplate().insert("numeric_property",
                    property, new NumericPropertyContentValuesMapper(traceId));
        } catch (DatabaseException | SQLiteException sqlException) {
            throw new DatabaseException("Failed to create numeric string property in database. ", sqlException);
        }
    }

    private void createStringTraceProperty(long traceId, Map.Entry<String, Object> property) {
        try {
            getDatabaseTemplate().insert("text_property",
                    property, new StringPropertyContentValuesMapper(traceId));
        } catch (DatabaseException | SQLiteException sqlException) {
            throw new DatabaseException("Failed to create string trace property in database. ", sqlException);
        }
    }

    public List<LocationTrace> retrieveTraces() {
        try {
            TraceObjectTreeRowCallbackHandler rowCallbackHandler = new TraceObjectTreeRowCallbackHandler();
            // The null argument list means the query takes no bind values; the handler builds the
            // traces from the rows it is called back with.
            getDatabaseTemplate().query(TraceObjectTreeRowCallbackHandler.TRACES_OBJECT_TREE_QUERY, (String[]) null, rowCallbackHandler);
            return rowCallbackHandler.getTraces();
        } catch (DatabaseException | SQLiteException sqlException) {
            throw new DatabaseException("Failed to retrieve traces from database. ", sqlException);
        }
    }

    public LocationTrace retrieveTrace(long traceId) {
        try {
            TraceObjectTreeRowCallbackHandler rowCallbackHandler = new TraceObjectTreeRowCallbackHandler();
            getDatabaseTemplate().query(TraceObjectTreeRowCallbackHandler.TRACE_OBJECT_TREE_QUERY,
                    Collections.singletonList(Long.toString(traceId)), rowCallbackHandler);
            List<LocationTrace> traces = rowCallbackHandler.getTraces();
            // An unknown id yields an empty list and so null rather than an exception.
            return traces.isEmpty() ? null : traces.get(0);
        } catch (DatabaseException | SQLiteException sqlException) {
            throw new DatabaseException("Failed to retrieve trace traceId=" + traceId + " from database. ", sqlException);
        }
    }

    public List<Long> retrieveTraceIds() {
        try {
            // Returns only the id column of every trace, sorted ascending by that column's name,
            // for example [3, 7, 12].
            return getDatabaseTemplate().query(false, "trace",
                    Collections.singletonList(SchemaConstants.Trace.Column.ID.getName()), null,
                    null, null, null, buildNameAscendingSortOrder(SchemaConstants.Trace.Column.ID),
                    null, new SingleColumnLongRowMapper());
        } catch (SQLiteException sqlException) {
            throw new DatabaseException("Failed to retrieve trace ids from database. ", sqlException);
        }
    }

    public void updateTrace(LocationTrace trace) {
        try {
            // The trace must already have an id, normally set by createTrace; a null id throws
            // NullPointerException from toString, which the SQLiteException handler does not
            // catch.
            getDatabaseTemplate().update("trace", trace, LocationTraceMapper.INSTANCE,
                    buildEqualityConstraint(SchemaConstants.Trace.Column.ID), Collections.singletonList(trace.getId().toString()));
        } catch (SQLiteException sqlException) {
            throw new DatabaseException("Failed to update trace in database. ", sqlException);
        }
    }

    public void deleteTrace(long traceId) {
        try {
            // asStringArray turns the single id into a one-element bind array, so 42 becomes
            // {"42"} for the "= ?" placeholder.
            getDatabaseTemplate().delete("trace",
                    buildEqualityConstraint(SchemaConstants.Trace.Column.ID), asStringArray(traceId));
        } catch (SQLiteException sqlException) {
            throw new DatabaseException("Failed to delete trace from database. ", sqlException);
        }
    }

    public void createLocation(final TrackingLocation location, final long traceId) {
        try {
            getDatabaseTemplate().execute(new TransactionCallback() {
                @Override
                public void doInTransaction(SQLiteDatabaseClientTemplate sqLiteTemplate) {
                    // The location row uses the template handed to the callback, and the id it
                    // returns is stored on the location before any series value refers to it.
                    long locationId = sqLiteTemplate.insert("location",
                            location, new TrackingLocationContentValuesMapper(traceId));
                    location.setId(locationId);

                    // map series data, if it exists on the location
                    if (location.hasSeriesData()) {
                        // Locations without series data insert only their own row.
                        createLocationSeriesData(locationId, location.getSeriesData());
                    }
                }
            });
        } catch (DatabaseException | SQLiteException sqlException) {
            throw new DatabaseException("Failed to create location in database. ", sqlException);
        }
    }

    private void createLocationSeriesData(long locationId, Map<String, Double> seriesData) {
        try {
            // One mapper bound to the location id is reused for all entries; each map entry
            // becomes one series_value row, so {"speed": 3.2, "alt": 10.0} inserts two rows.
            SeriesValueContentValuesMapper contentValuesMapper = new SeriesValueContentValuesMapper(locationId);
            for (Map.Entry<String, Double> dataValue : seriesData.entrySet()) {
                getDatabaseTemplate().insert("series_value",
                        dataValue, contentValuesMapper);
            }
        } catch (SQLiteException sqlException) {
            throw new DatabaseException("Failed to create location series data in database. ", sqlException);
        }
    }

    /** @return the number of locations. */
    public int retrieveLocationCount() {
        try {
            // Counts every row in the location table, across all traces.
            return countRows("location");
        } catch (DatabaseException | SQLiteException sqlException) {
            throw new DatabaseException("Failed to retrieve location count from database. ", sqlException);
        }
    }

    /**
     * Unchecked, so callers are not forced to declare it; the one-argument constructor carries no
     * cause.
     */
    public static class DatabaseException extends RuntimeException {

        public DatabaseException(String message) {
            super(message);
        }

        public DatabaseException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

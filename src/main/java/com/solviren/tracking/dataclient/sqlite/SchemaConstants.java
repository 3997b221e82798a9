/*
 * Holds the names used to build and query the tracking schema: the schema version, and for each of
 * five tables its table name, its index names and a Column enum of column names. Each Column
 * constant implements ColumnDefinition, which gives its bare name, the name qualified with its
 * table, and a table-prefixed alias. The qualified name and alias both come from that table's
 * TABLE_NAME through the two shared private helpers. Every table names its primary key column
 * "_id".
 */
package com.solviren.tracking.dataclient.sqlite;

import java.util.Arrays;
import java.util.List;

/**
 * Constants describing the tracking SQLite schema.
 */
public final class SchemaConstants {

    /**
     * Passed to SQLiteOpenHelper as the database version. When a stored database has a lower
     * number, onUpgrade receives that lower number as its old version.
     */
    public static final int SCHEMA_VERSION_NUMBER = 2;

    /**
     * Primary key column name shared by every table, so ID has the same bare name in each Column
     * enum.
     */
    private static final String ID_COLUMN_NAME = "_id";

    /**
     * Qualifies a column for use where tables are joined; for example, trace and _id give
     * "trace._id".
     */
    private static String buildPrefixedName(final String tableName, final String columnName) {
        return tableName + "." + columnName;
    }

    /**
     * Builds a result column alias; for example, location and time give "location_time". This
     * keeps columns with equal bare names apart, such as each table's _id.
     */
    private static String buildAlias(final String tableName, final String columnName) {
        return tableName + "_" + columnName;
    }

    /**
     * Common view of every table's Column enum, so code can handle the columns of any table
     * through one type.
     */
    public interface ColumnDefinition {
        String getName();

        String getPrefixedName();

        String getAlias();
    }

    /**
     * Names for the trace table, the parent that the location table and both property tables
     * reference through trace_id.
     */
    public static class Trace {
        public static final String TABLE_NAME = "trace";
        public enum Column implements ColumnDefinition {
            ID(ID_COLUMN_NAME),
            APP_VERSION_CODE("app_version_code"),
            DEVICE_ID("device_id"),
            DEVICE_ID_TYPE("device_id_type"),
            SDK_LEVEL("sdk_level"),
            SESSION_UUID("session_uuid"),
            MODE("mode"),
            TRACKING_ID("tracking_id");

            /**
             * Bare column name as it appears in the creation SQL.
             */
            private final String mName;

            private Column(final String name) {
                mName = name;
            }

            @Override
            public String getName() {
                return mName;
            }

            @Override
            public String getPrefixedName() {
                return buildPrefixedName(TABLE_NAME, mName);
            }

            @Override
            public String getAlias() {
                return buildAlias(TABLE_NAME, mName);
            }

            /**
             * Wraps a fresh values() array, in declaration order, as a fixed-size list. Adding or
             * removing elements throws UnsupportedOperationException.
             */
            public static List<ColumnDefinition> valuesList() {
                return Arrays.<ColumnDefinition>asList(values());
            }
        }
    }

    /**
     * Names for the location table and its two indexes. Each location row references a trace, and
     * series values reference a location.
     */
    public static class Location {
        public static final String TABLE_NAME = "location";
        public static final String TIME_INDEX_NAME = "location_time_index";
        public static final String TRACE_ID_INDEX_NAME = "location_trace_id_index";
        public enum Column implements ColumnDefinition {
            ID(ID_COLUMN_NAME),
            TRACE_ID("trace_id"),
            LATITUDE("latitude"),
            LONGITUDE("longitude"),
            ALTITUDE("altitude"),
            ACCURACY("accuracy"),
            BEARING("bearing"),
            SPEED("speed"),
            TIME("time");
            private final String mName;

            private Column(final String name) {
                mName = name;
            }

            @Override
            public String getName() {
                return mName;
            }

            @Override
            public String getPrefixedName() {
                return buildPrefixedName(TABLE_NAME, mName);
            }

            @Override
            public String getAlias() {
                // For example, TIME gives "location_time" and ID gives "location__id", because the
                // bare name already starts with an underscore.
                return buildAlias(TABLE_NAME, mName);
            }

            public static List<ColumnDefinition> valuesList() {
                return Arrays.<ColumnDefinition>asList(values());
            }
        }
    }

    /**
     * Names for per-trace text properties, where each name is unique within its trace.
     */
    public static class TextProperty {
        public static final String TABLE_NAME = "text_property";
        public static final String TRACE_ID_INDEX_NAME = "text_property_trace_id_index";
        public enum Column implements ColumnDefinition {
            ID(ID_COLUMN_NAME),
            TRACE_ID("trace_id"),
            NAME("name"),
            VALUE("value");
            private final String mName;

            private Column(final String name) {
                mName = name;
            }

            @Override
            public String getName() {
                return mName;
            }

            @Override
            public String getPrefixedName() {
                return buildPrefixedName(TABLE_NAME, mName);
            }

            @Override
            public String getAlias() {
                return buildAlias(TABLE_NAME, mName);
            }

            public static List<ColumnDefinition> valuesList() {
                return Arrays.<ColumnDefinition>asList(values());
            }
        }
    }

    /**
     * Names for per-trace numeric properties. The bare column names match TextProperty, so only
     * prefixed names and aliases tell them apart in a join.
     */
    public static class NumericProperty {
        public static final String TABLE_NAME = "numeric_property";
        public static final String TRACE_ID_INDEX_NAME = "numeric_property_trace_id_index";
        public enum Column implements ColumnDefinition {
            ID(ID_COLUMN_NAME),
            TRACE_ID("trace_id"),
            NAME("name"),
            VALUE("value");
            private final String mName;

            private Column(final String name) {
                mName = name;
            }

            @Override
            public String getName() {
                return mName;
            }

            @Override
            public String getPrefixedName() {
                return buildPrefixedName(TABLE_NAME, mName);
            }

            @Override
            public String getAlias() {
                return buildAlias(TABLE_NAME, mName);
            }

            public static List<ColumnDefinition> valuesList() {
                return Arrays.<ColumnDefinition>asList(values());
            }
        }
    }

    /**
     * Names for values tied to one location row through location_id.
     */
    public static class SeriesValue {
        public static final String TABLE_NAME = "series_value";
        public static final String LOCATION_ID_INDEX_NAME = "series_value_location_id_index";
        public enum Column implements ColumnDefinition {
            ID(ID_COLUMN_NAME),
            LOCATION_ID("location_id"),
            NAME("name"),
            VALUE("value");
            private final String mName;

            private Column(final String name) {
                mName = name;
            }

            @Override
            public String getName() {
                return mName;
            }

            @Override
            public String getPrefixedName() {
                return buildPrefixedName(TABLE_NAME, mName);
            }

            @Override
            public String getAlias() {
                // For example, LOCATION_ID gives "series_value_location_id".
                return buildAlias(TABLE_NAME, mName);
            }

            /**
             * Same fixed-size, declaration-ordered list as the other tables' valuesList.
             */
            public static List<ColumnDefinition> valuesList() {
                return Arrays.<ColumnDefinition>asList(values());
            }
        }
    }

}

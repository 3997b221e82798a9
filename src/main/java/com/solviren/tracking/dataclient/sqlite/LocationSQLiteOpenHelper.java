/*
 * Creates and maintains the tracking SQLite database. The SQL for five tables and their indexes is
 * built once from the column names in SchemaConstants, partly through the small build helpers at
 * the bottom, and collected in a fixed order in SCHEMA_CREATION_STATEMENTS. SQLiteOpenHelper calls
 * onCreate for a new file and onUpgrade when the stored version is lower than
 * SCHEMA_VERSION_NUMBER. onCreate and the version-one upgrade path both finish in
 * createVersionTwoSchema, which runs that list. Every time the database is opened, onOpen turns on
 * foreign key enforcement, which the cascading deletes depend on, and points temporary storage at
 * the app cache directory.
 */
package com.solviren.tracking.dataclient.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Subclass of {@link SQLiteOpenHelper} for managing the tracking SQLite database.
 */
public class LocationSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper, which opens or creates the database under this name.
     */
    public static final String DATABASE_FILENAME = "trace.sqlite";

    /**
     * One row per trace. device_id_type and mode accept only the listed strings. session_uuid may
     * be NULL, but when set it must contain four hyphens. tracking_id is plain nullable TEXT. The
     * mode part expands to: mode TEXT CHECK(mode IN('active', 'passive')) NOT NULL.
     */
    private static final String TRACE_TABLE_CREATION_STATEMENT =
            "CREATE TABLE " + SchemaConstants.Trace.TABLE_NAME + "(" +
                    buildPrimaryKeyColumnDefinition(SchemaConstants.Trace.Column.ID) + ", " +
                    SchemaConstants.Trace.Column.APP_VERSION_CODE.getName() + " INTEGER NOT NULL, " +
                    SchemaConstants.Trace.Column.DEVICE_ID.getName() + " TEXT NOT NULL, " +
                    buildEnumeratedStringColumnDefinition(
                            SchemaConstants.Trace.Column.DEVICE_ID_TYPE.getName(),
                            false,
                            "play",
                            "android",
                            "user"
                    ) + ", " +
                    SchemaConstants.Trace.Column.SDK_LEVEL.getName() + " INTEGER NOT NULL, " +
                    buildUuidColumnDefinition(SchemaConstants.Trace.Column.SESSION_UUID.getName(), true) + ", " +
                    buildEnumeratedStringColumnDefinition(
                            SchemaConstants.Trace.Column.MODE.getName(),
                            false,
                            "active",
                            "passive"
                    ) + ", " +
                    SchemaConstants.Trace.Column.TRACKING_ID.getName() + " TEXT" +
                    ")";

    /**
     * Each location row belongs to a trace through trace_id, and every measurement column is NOT
     * NULL. Deleting a trace deletes its locations, but only while foreign keys are enabled (see
     * onOpen).
     */
    private static final String LOCATION_TABLE_CREATION_STATEMENT =
            "CREATE TABLE " + SchemaConstants.Location.TABLE_NAME + "(" +
                    buildPrimaryKeyColumnDefinition(SchemaConstants.Location.Column.ID) + ", " +
                    SchemaConstants.Location.Column.TRACE_ID.getName() + " INTEGER NOT NULL, " +
                    SchemaConstants.Location.Column.LATITUDE.getName() + " REAL NOT NULL, " +
                    SchemaConstants.Location.Column.LONGITUDE.getName() + " REAL NOT NULL, " +
                    SchemaConstants.Location.Column.ALTITUDE.getName() + " REAL NOT NULL, " +
                    SchemaConstants.Location.Column.ACCURACY.getName() + " REAL NOT NULL, " +
                    SchemaConstants.Location.Column.BEARING.getName() + " REAL NOT NULL, " +
                    SchemaConstants.Location.Column.SPEED.getName() + " REAL NOT NULL, " +
                    SchemaConstants.Location.Column.TIME.getName() + " INTEGER NOT NULL, " +
                    "FOREIGN KEY(" + SchemaConstants.Location.Column.TRACE_ID.getName() + ") REFERENCES " + SchemaConstants.Trace.TABLE_NAME + "(" + SchemaConstants.Trace.Column.ID.getName() + ") " +
                    "ON DELETE CASCADE)";

    /**
     * Index on the time column, letting SQLite look up or sort locations by time without scanning
     * the whole table.
     */
    private static final String LOCATION_TIME_INDEX_CREATION_STATEMENT =
            "CREATE INDEX " + SchemaConstants.Location.TIME_INDEX_NAME + " " +
                    "ON " + SchemaConstants.Location.TABLE_NAME + "(" +
                    SchemaConstants.Location.Column.TIME.getName() +
                    ")";

    private static final String LOCATION_TRACE_ID_INDEX_CREATION_STATEMENT =
            "CREATE INDEX " + SchemaConstants.Location.TRACE_ID_INDEX_NAME + " " +
                    "ON " + SchemaConstants.Location.TABLE_NAME + "(" +
                    SchemaConstants.Location.Column.ID.getName() +
                    ")";

    /**
     * Name/value text pairs per trace. Because of UNIQUE with ON CONFLICT REPLACE, inserting a
     * second row with the same trace_id and name deletes the earlier row instead of failing. Each
     * trace therefore holds at most one value per name, and that value may itself be NULL.
     */
    private static final String TEXT_PROPERTY_TABLE_CREATION_STATEMENT =
            "CREATE TABLE " + SchemaConstants.TextProperty.TABLE_NAME + "(" +
                    buildPrimaryKeyColumnDefinition(SchemaConstants.TextProperty.Column.ID) + ", " +
                    SchemaConstants.TextProperty.Column.TRACE_ID.getName() + " INTEGER NOT NULL, " +
                    SchemaConstants.TextProperty.Column.NAME.getName() + " TEXT NOT NULL, " +
                    SchemaConstants.TextProperty.Column.VALUE.getName() + " TEXT, " +
                    "FOREIGN KEY(" + SchemaConstants.TextProperty.Column.TRACE_ID.getName() + ") REFERENCES " + SchemaConstants.Trace.TABLE_NAME + "(" + SchemaConstants.Trace.Column.ID.getName() + ") " +
                    "ON DELETE CASCADE," +
                    "UNIQUE(" + SchemaConstants.TextProperty.Column.TRACE_ID.getName() + ", " + SchemaConstants.TextProperty.Column.NAME.getName() + ") " +
                    "ON CONFLICT REPLACE" +
                    ")";

    /**
     * Index on trace_id, so the properties of one trace are found without a full table scan.
     */
    private static final String TEXT_PROPERTY_TRACE_ID_INDEX_CREATION_STATEMENT =
            "CREATE INDEX " + SchemaConstants.TextProperty.TRACE_ID_INDEX_NAME + " ON " +
                    SchemaConstants.TextProperty.TABLE_NAME + "("
                    + SchemaConstants.TextProperty.Column.TRACE_ID.getName()
                    + ")";

    /**
     * Same layout and replace-on-duplicate rule as the text property table, but the value is
     * stored as REAL.
     */
    private static final String NUMERIC_PROPERTY_TABLE_CREATION_STATEMENT =
            "CREATE TABLE " + SchemaConstants.NumericProperty.TABLE_NAME + "(" +
                    buildPrimaryKeyColumnDefinition(SchemaConstants.NumericProperty.Column.ID) + ", " +
                    SchemaConstants.NumericProperty.Column.TRACE_ID.getName() + " INTEGER NOT NULL, " +
                    SchemaConstants.NumericProperty.Column.NAME.getName() + " TEXT NOT NULL, " +
                    SchemaConstants.NumericProperty.Column.VALUE.getName() + " REAL, " +
                    "FOREIGN KEY(" + SchemaConstants.NumericProperty.Column.TRACE_ID.getName() + ") REFERENCES " + SchemaConstants.Trace.TABLE_NAME + "(" + SchemaConstants.Trace.Column.ID.getName() + ") " +
                    "ON DELETE CASCADE," +
                    "UNIQUE(" + SchemaConstants.NumericProperty.Column.TRACE_ID.getName() + ", " + SchemaConstants.NumericProperty.Column.NAME.getName() + ") " +
                    "ON CONFLICT REPLACE" +
                    ")";

    private static final String NUMERIC_PROPERTY_TRACE_ID_INDEX_CREATION_STATEMENT =
            "CREATE INDEX " + SchemaConstants.NumericProperty.TRACE_ID_INDEX_NAME + " ON " +
                    SchemaConstants.NumericProperty.TABLE_NAME + "("
                    + SchemaConstants.NumericProperty.Column.TRACE_ID.getName()
                    + ")";

    /**
     * Values attached to a single location and removed with it by cascade. name is nullable, and
     * SQLite treats NULLs in a UNIQUE constraint as distinct, so the conflict rule never replaces
     * rows whose name is NULL.
     */
    private static final String SERIES_VALUE_TABLE_CREATION_STATEMENT =
            "CREATE TABLE " + SchemaConstants.SeriesValue.TABLE_NAME + "(" +
                    buildPrimaryKeyColumnDefinition(SchemaConstants.SeriesValue.Column.ID) + ", " +
                    SchemaConstants.SeriesValue.Column.LOCATION_ID.getName() + " INTEGER NOT NULL, " +
                    SchemaConstants.SeriesValue.Column.NAME.getName() + " TEXT, " +
                    SchemaConstants.SeriesValue.Column.VALUE.getName() + " REAL, " +
                    "FOREIGN KEY(" + SchemaConstants.SeriesValue.Column.LOCATION_ID.getName() + ") REFERENCES " + SchemaConstants.Location.TABLE_NAME + "(" + SchemaConstants.Location.Column.ID.getName() + ") " +
                    "ON DELETE CASCADE, " +
                    "UNIQUE(" + SchemaConstants.SeriesValue.Column.LOCATION_ID.getName() + ", " + SchemaConstants.SeriesValue.Column.NAME.getName() + ") " +
                    "ON CONFLICT REPLACE" +
                    ")";

    private static final String SERIES_VALUE_LOCATION_ID_INDEX_CREATION_STATEMENT =
            "CREATE INDEX " + SchemaConstants.SeriesValue.LOCATION_ID_INDEX_NAME + " ON " +
                    SchemaConstants.SeriesValue.TABLE_NAME + "("
                    + SchemaConstants.SeriesValue.Column.LOCATION_ID.getName()
                    + ")";

    /**
     * createVersionTwoSchema runs these in this order. trace comes first, each table comes before
     * the tables whose foreign keys point at it, and each index follows its own table because
     * CREATE INDEX needs that table to exist. The list is unmodifiable, so callers cannot alter
     * it.
     */
    public static final List<String> SCHEMA_CREATION_STATEMENTS = Collections.unmodifiableList(Arrays.asList(
            TRACE_TABLE_CREATION_STATEMENT,
            LOCATION_TABLE_CREATION_STATEMENT,
            LOCATION_TIME_INDEX_CREATION_STATEMENT,
            LOCATION_TRACE_ID_INDEX_CREATION_STATEMENT,
            TEXT_PROPERTY_TABLE_CREATION_STATEMENT,
            TEXT_PROPERTY_TRACE_ID_INDEX_CREATION_STATEMENT,
            NUMERIC_PROPERTY_TABLE_CREATION_STATEMENT,
            NUMERIC_PROPERTY_TRACE_ID_INDEX_CREATION_STATEMENT,
            SERIES_VALUE_TABLE_CREATION_STATEMENT,
            SERIES_VALUE_LOCATION_ID_INDEX_CREATION_STATEMENT
    ));

    /**
     * Application context, kept so onOpen can find the cache directory.
     */
    private Context mContext;

    /**
     * Initializes a location SQLite open helper for the specified context.
     *
     * @param context A context.
     */
    public LocationSQLiteOpenHelper(Context context) {
        // No cursor factory is supplied. The version number decides whether onCreate or onUpgrade
        // runs when the database is first opened.
        super(context, DATABASE_FILENAME, null, SchemaConstants.SCHEMA_VERSION_NUMBER);
        // Storing the application context instead of the argument keeps a shorter-lived context,
        // such as an activity, from being held by this helper.
        mContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A new database goes straight to the current schema without passing through version one.
        createVersionTwoSchema(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only an old version of 1 is migrated; its tables are dropped and rebuilt, so its rows
        // are not carried over. Any other old version leaves the database unchanged.
        switch (oldVersion) {
            case 1:
                upgradeToVersionTwoSchema(database);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        database.execSQL("PRAGMA foreign_keys = ON");
        String path = getCachePath(mContext);
        // Points SQLite's temporary files at the app cache directory. The path is written into the
        // statement as quoted text.
        database.execSQL("PRAGMA temp_store_directory='" + path + "'");
    }

    private static void upgradeToVersionTwoSchema(SQLiteDatabase database) {
        // The drop must run first: the creation statements use plain CREATE TABLE, which fails
        // while the old location table still exists.
        wipeVersionOneDatabase(database);
        createVersionTwoSchema(database);
    }

    private static void wipeVersionOneDatabase(SQLiteDatabase database) {
        // IF EXISTS makes this a no-op when the table is absent. Only the location table is
        // removed.
        database.execSQL("DROP TABLE IF EXISTS location");
    }

    /**
     * Runs each statement in list order. The first execSQL failure throws and the remaining
     * statements are not run.
     */
    static void createVersionTwoSchema(SQLiteDatabase database) {
        for (String creationStatement : SCHEMA_CREATION_STATEMENTS) {
            database.execSQL(creationStatement);
        }
    }

    static String buildPrimaryKeyColumnDefinition(SchemaConstants.ColumnDefinition columnDefinition) {
        // For example, a column named _id becomes "_id INTEGER PRIMARY KEY AUTOINCREMENT".
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        return columnDefinition.getName() + " INTEGER PRIMARY KEY AUTOINCREMENT";
    }

    /**
     * For session_uuid with nullable true, this gives "session_uuid TEXT CHECK(session_uuid LIKE
     * '%-%-%-%-%')". The pattern requires only at least four hyphens, not a full UUID layout. A
     * NULL passes the CHECK, so only the appended NOT NULL can forbid it.
     */
    static String buildUuidColumnDefinition(String columnName, boolean nullable) {
        StringBuilder builder = new StringBuilder();
        builder.append(columnName).append(" TEXT CHECK(");
        builder.append(columnName).append(" LIKE '%-%-%-%-%')");
        if (!nullable) {
            builder.append(" NOT NULL");
        }
        return builder.toString();
    }

    /**
     * The first value is a separate parameter, so the IN list is never empty. Values are placed
     * between single quotes exactly as given. For example, ("device_id_type", false, "play",
     * "android", "user") yields "device_id_type TEXT CHECK(device_id_type IN('play', 'android',
     * 'user')) NOT NULL".
     */
    static String buildEnumeratedStringColumnDefinition(String columnName, boolean nullable, String possibleValue, String... additionalPossibleValues) {
        StringBuilder builder = new StringBuilder();
        builder.append(columnName).append(" TEXT CHECK(");
        builder.append(columnName).append(" IN(");
        builder.append("'").append(possibleValue).append("'");
        for (String value : additionalPossibleValues) {
            builder.append(", '").append(value).append("'");
        }
        builder.append("))");
        if (!nullable) {
            builder.append(" NOT NULL");
        }
        return builder.toString();
    }

    /**
     * Absolute path of the app's cache directory, which onOpen uses for SQLite temporary storage.
     */
    public static String getCachePath(final Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}

package com.solviren.tracking.dataclient;

import android.database.sqlite.SQLiteOpenHelper;

import com.coalmine.contentprovider.template.SQLiteDatabaseClientTemplate;
import com.coalmine.contentprovider.template.simple.SingleColumnIntegerRowMapper;
import com.solviren.tracking.dataclient.sqlite.SchemaConstants;

/** Provides basic SQLite functionality built around the {@link SQLiteDatabaseClientTemplate}. */
public class BaseSQLiteTemplateClient {

    /**
     * A single-column projection, read back by SingleColumnIntegerRowMapper.
     */
    private static final String[] ROW_COUNT_SELECT_LIST = {"count(*)"};

    private SQLiteDatabaseClientTemplate mDatabaseTemplate;

    /**
     * Protected constructor.
     *
     * @param openHelper the methods of dealing with the DB.
     */
    protected BaseSQLiteTemplateClient(SQLiteOpenHelper openHelper) {
        mDatabaseTemplate = new SQLiteDatabaseClientTemplate(openHelper);
    }

    protected SQLiteDatabaseClientTemplate getDatabaseTemplate() {
        return mDatabaseTemplate;
    }

    /**
     * Count the rows in the given table
     *
     * @param table the table to count rows in.
     * @return the rows in the table.
     */
    protected int countRows(String table) {
        return mDatabaseTemplate.queryForObject(false, table, ROW_COUNT_SELECT_LIST,
                null, null, null, null, null, null, new SingleColumnIntegerRowMapper());
    }

    /**
     * @param args the args.
     * @param <T> the objects type.
     * @return the passed args as strings.
     */
    static <T> String[] asStringArray(Object... args) {
        String[] stringArgs;
        // An explicit null array gives an empty array. Null elements stay null rather than
        // becoming the text "null".
        if (args == null) {
            stringArgs = new String[0];
        } else {
            stringArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                stringArgs[i] = args[i] == null ? null : args[i].toString();
            }
        }
        return stringArgs;
    }

    /**
     * Build ascending-order sort rules.
     *
     * @param sortColumns the {@link SchemaConstants.ColumnDefinition}s to sort by.
     * @return ascending-order sort rules.
     */
    public static String buildAliasAscendingSortOrder(SchemaConstants.ColumnDefinition... sortColumns) {
        // For columns aliased x and y this builds "x ASC, y ASC". With no columns it returns an
        // empty string.
        StringBuilder sortOrderStringBuilder = new StringBuilder();
        boolean firstColumn = true;
        for (SchemaConstants.ColumnDefinition sortColumn : sortColumns) {
            sortOrderStringBuilder.append(!firstColumn ? ", " : "").append(sortColumn.getAlias()).append(" ASC");
            firstColumn = false;
        }
        return sortOrderStringBuilder.toString();
    }

    /**
     * Build ascending-order sort rules.
     *
     * @param sortColumn the {@link SchemaConstants.ColumnDefinition} to sort by.
     * @return ascending-order sort rules.
     */
    public static String buildNameAscendingSortOrder(SchemaConstants.ColumnDefinition sortColumn) {
        // Uses getName(), not getAlias(). A column named id gives "id ASC".
        return sortColumn.getName() + " " + "ASC";
    }

    /**
     * Build equality constraints on the passed column.
     *
     * @param column the column on which equality constraints should be placed.
     * @return the constraints.
     */
    public static String buildEqualityConstraint(SchemaConstants.Trace.Column column) {
        // The value is bound through the ? placeholder, not inlined. A prefixed name P yields "P =
        // ?".
        return column.getPrefixedName() + " = ?";
    }
}

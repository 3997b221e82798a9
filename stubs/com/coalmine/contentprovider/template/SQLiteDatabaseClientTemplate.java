// Stand-in for coalmine contentprovider-template (not served): runs inserts, queries, updates and deletes through a SQLiteOpenHelper.
package com.coalmine.contentprovider.template;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDatabaseClientTemplate {
    private final SQLiteOpenHelper mOpenHelper;

    public SQLiteDatabaseClientTemplate(SQLiteOpenHelper openHelper) {
        mOpenHelper = openHelper;
    }

    /** Runs the callback in one transaction; it is committed only when the callback returns normally. */
    public void execute(TransactionCallback callback) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            callback.doInTransaction(this);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts one row and returns its row id; a failed insert throws SQLException. */
    public <T> long insert(String table, T item, ContentValuesMapper<T> mapper) {
        return mOpenHelper.getWritableDatabase().insertOrThrow(table, null, mapper.mapContentValues(item));
    }

    public <T> int update(String table, T item, ContentValuesMapper<T> mapper, String whereClause, List<String> whereArgs) {
        return mOpenHelper.getWritableDatabase().update(table, mapper.mapContentValues(item), whereClause, toArray(whereArgs));
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return mOpenHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public void query(String sql, List<String> selectionArgs, RowCallbackHandler handler) {
        query(sql, toArray(selectionArgs), handler);
    }

    public void query(String sql, String[] selectionArgs, RowCallbackHandler handler) {
        Cursor c = mOpenHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
        try {
            int rowNum = 0;
            while (c.moveToNext()) {
                handler.processRow(c, rowNum++);
            }
        } finally {
            c.close();
        }
    }

    public <T> List<T> query(boolean distinct, String table, List<String> columns, String selection,
                             List<String> selectionArgs, String groupBy, String having, String orderBy,
                             String limit, RowMapper<T> rowMapper) {
        Cursor c = mOpenHelper.getReadableDatabase().query(distinct, table, toArray(columns), selection,
                toArray(selectionArgs), groupBy, having, orderBy, limit);
        try {
            List<T> rows = new ArrayList<T>();
            int rowNum = 0;
            while (c.moveToNext()) {
                rows.add(rowMapper.mapRow(c, rowNum++));
            }
            return rows;
        } finally {
            c.close();
        }
    }

    /** Maps the first row of the query, or returns null when it has none. */
    public <T> T queryForObject(boolean distinct, String table, String[] columns, String selection,
                                String[] selectionArgs, String groupBy, String having, String orderBy,
                                String limit, RowMapper<T> rowMapper) {
        Cursor c = mOpenHelper.getReadableDatabase().query(distinct, table, columns, selection,
                selectionArgs, groupBy, having, orderBy, limit);
        try {
            return c.moveToFirst() ? rowMapper.mapRow(c, 0) : null;
        } finally {
            c.close();
        }
    }

    private static String[] toArray(List<String> values) {
        return values == null ? null : values.toArray(new String[0]);
    }
}

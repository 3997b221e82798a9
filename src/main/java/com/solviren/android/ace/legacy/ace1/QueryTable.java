/*
 * Describes the legacy query-history table, schema version 3, with three columns. Each row becomes
 * a query model that uses the typed text as both its name and its value, and rows whose text is
 * blank are dropped.
 */
package com.solviren.android.ace.legacy.ace1;

import android.database.Cursor;

import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.common.util.StringUtils;

final class QueryTable extends DbTable {

    private static QueryTable INSTANCE;

    static final String COL_NAME_ID = "id";
    static final String COL_NAME_NAME = "inputQuery";
    static final String COL_NAME_MAP_PROVIDER = "mapProvider";

    private static final String TABLE_NAME = "inputs_table";
    private static final String[] COL_NAMES = new String[] {COL_NAME_ID, COL_NAME_NAME,
            COL_NAME_MAP_PROVIDER};
    /**
     * queryAll reads a file only when its stored version equals this value, so a history file with
     * any other version yields null and is not renamed.
     */
    private static final int VER = 3;

    /**
     * Positions must match the order of COL_NAMES, since the cursor returns columns in the order
     * they were requested.
     */
    enum COL_NUM {
        ID(0),
        NAME(1),
        MAP_PROVIDER(2);

        private int mVal;

        COL_NUM(int val) {
            mVal = val;
        }

        public int toInt() {
            return mVal;
        }
    }

    static QueryTable getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QueryTable();
        }
        return INSTANCE;
    }

    @Override
    String getName() {
        return TABLE_NAME;
    }

    @Override
    String[] getColNames() {
        return COL_NAMES;
    }

    @Override
    int getVersion() {
        return VER;
    }

    @Override
    protected SearchDbModel cursorToModel(Cursor cursor) {
        String name = cursor.getString(COL_NUM.NAME.toInt());
        // A null return makes queryAll skip the row, so only text that StringUtils.isBlank rejects
        // is kept; for example, "pizza" becomes a model with "pizza" as both name and value.
        return StringUtils.isBlank(name) ? null : SearchDbModel.of(Category.Query, name, name);
    }

    private QueryTable() {
    }

}

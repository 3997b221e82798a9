/*
 * Reads the legacy inputs_table of a version 3 database, turning each row's inputQuery text into a
 * Query search model through the base class's queryAll. The single shared instance is created
 * lazily by getInstance.
 */
package com.solviren.android.ace.legacy.ace1;

import android.database.Cursor;

import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.common.util.StringUtils;

/** relic from ace 1.x */
final class QueryDbTbl extends AbstractBaseDbTbl {

    /* columns */
    static final String COL_NAME_ID = "id";
    static final String COL_NAME_MAP_PROVIDER = "mapProvider";
    static final String COL_NAME_NAME = "inputQuery";

    /* internal */
    private static final String TBL_NAME = "inputs_table";
    /**
     * Projection order for queryAll; COL_NUM indexes into this order, so inputQuery is index 1 and
     * mapProvider 2 even though their constants are declared the other way around.
     */
    private static final String[] COL_NAMES = {
        COL_NAME_ID,
        COL_NAME_NAME,
        COL_NAME_MAP_PROVIDER
    };
    private static final int VER = 3;

    /** columns within an {@link android.database.sqlite.SQLiteDatabase} <u>QueryDbTbl</u> */
    enum COL_NUM {

        ID(0),
        NAME(1),
        MAP_PROVIDER(2);

        private int mVal;

        COL_NUM(int val) {
            mVal = val;
        }

        public final int toInt() {
            return mVal;
        }
    }
    private QueryDbTbl() {
        super();
    }

    static QueryDbTbl getInstance() {
        if(INSTANCE == null) INSTANCE = new QueryDbTbl();
        return INSTANCE;
    }

    // singleton instance
    private static QueryDbTbl INSTANCE;

    @Override
    final String getName() {
        return TBL_NAME;
    }

    @Override
    final int getVersion() {
        // queryAll reads rows only when the database version equals this value.
        return VER;
    }

    final String[] getColNames() {
        return COL_NAMES;
    }

    @Override
    protected final SearchDbModel cursorToModel(Cursor c) {
        SearchDbModel model = null;
        final String name = c.getString(COL_NUM.NAME.toInt());
        // A null return for blank text makes queryAll skip the row.
        if(StringUtils.isBlank(name)) {
            // query search with blank name is ignored
        }
        else {
            model = SearchDbModel.of(Category.Query, name, name);
        }
        return model;
    }
}

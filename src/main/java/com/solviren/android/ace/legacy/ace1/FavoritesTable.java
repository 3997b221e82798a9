/*
 * Describes the legacy favorites table, schema version 1, with four columns. Each row becomes a
 * favorite model built from its name and from an address parsed out of the JSON string in the
 * address column. A single instance is created lazily and handed to the migration code.
 */
package com.solviren.android.ace.legacy.ace1;

import android.database.Cursor;

import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.localstorage.AddressJsonReader;

import java.io.IOException;

final class FavoritesTable extends DbTable {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FavoritesTable INSTANCE;

    static final String COL_NAME_ID = "id";
    static final String COL_NAME_NAME = "name";
    static final String COL_NAME_ADR = "address";
    static final String COL_NAME_MAP_PROVIDER = "mapProvider";

    private static final String TABLE_NAME = "favorites_table";
    private static final String[] COL_NAMES = new String[] {COL_NAME_ID, COL_NAME_NAME,
            COL_NAME_ADR, COL_NAME_MAP_PROVIDER};
    private static final int VER = 1;

    /**
     * These positions index the cursor and must follow the order of COL_NAMES, because the query
     * returns columns in the requested order; for example, ADR is 2 because "address" is the third
     * name.
     */
    enum COL_NUM {
        ID(0),
        NAME(1),
        ADR(2),
        MAP_PROVIDER(3);

        private int mVal;

        COL_NUM(int val) {
            mVal = val;
        }

        public int toInt() {
            return mVal;
        }
    }

    static FavoritesTable getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FavoritesTable();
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
        final AddressJsonReader reader = new AddressJsonReader();
        try {
            // An IOException from parsing is swallowed, so the row still becomes a model with
            // whatever result the reader holds after the failed parse.
            reader.parseJson(cursor.getString(COL_NUM.ADR.toInt()));
        } catch (IOException ignored) {
        }
        return SearchDbModel.of(Category.Fav, cursor.getString(COL_NUM.NAME.toInt()), reader.getResult());
    }

    private FavoritesTable() {
    }

}

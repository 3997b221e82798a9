/*
 * Stores named favorite addresses in a SQLite table, each row holding the name, the address
 * serialized as JSON by AddressParser, and the map provider it was saved under. Reads are split by
 * provider: OSM rows are kept apart, while MapQuest and TomTom rows are treated as one shared set.
 * Each public method opens a connection of its own rather than keeping one open. save replaces any
 * favorite whose name matches ignoring case.
 */
package com.solviren.android.ace.favorites;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solviren.android.json.AddressParser;
import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.model.Address;
import com.solviren.android.model.AddressData;
import com.solviren.android.util.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDB extends DBHelper {

    private static final String LOG_TAG = "mq.ace.favoritesdb";

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ADDRESS = "address";
    private static final String MAP_PROVIDER = "mapProvider";
    private static final String TABLE_NAME = "favorites_table";
    private static final String DATABASE = "favorites";
    private static final int VERSION = 1;
    /**
     * Queries read column index 1, which is the name for list queries and the address JSON for
     * lookups.
     */
    private static final String[] LIST_COLUMNS = {
            ID, NAME
    };
    private static final String[] GET_COLUMNS = {
            ID, ADDRESS
    };

    public FavoritesDB(Context context) {
        super(context);
    }

    @Override
    public void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + ID +
                " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                NAME + " STRING, " +
                ADDRESS + " STRING, " +
                MAP_PROVIDER + " STRING);");
        db.setVersion(VERSION);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        // Dropping and recreating the table discards every saved favorite.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        create(db);
    }

    public List<String> getList(ACEMapProvider mapProvider) {
        List<String> favorites = new ArrayList<String>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getReadableDatabase();

            // OSM favorites are listed on their own; any other provider lists MapQuest and TomTom
            // rows together. Either way they are sorted by name ignoring case.
            if (mapProvider == ACEMapProvider.OSM) {
                cursor = db.query(
                        TABLE_NAME,
                        LIST_COLUMNS,
                        MAP_PROVIDER + "=\'" + mapProvider.value() + "\'",
                        null,
                        null,
                        null,
                        NAME + " COLLATE NOCASE");

            } else {
                cursor = db.query(
                        TABLE_NAME,
                        LIST_COLUMNS,
                        MAP_PROVIDER + "=\'" + ACEMapProvider.MAPQUEST.value()
                                + "\' OR " + MAP_PROVIDER + "=\'" + ACEMapProvider.TOMTOM.value() + "\'",
                        null,
                        null,
                        null,
                        NAME + " COLLATE NOCASE");
            }

            // Reads the name column of each row. On any error the names gathered so far are
            // returned, and failures while closing are ignored.
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                for (int i = 0; i < count; i++) {
                    String query = cursor.getString(1);
                    favorites.add(query);
                    cursor.moveToNext();
                }
            }
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Error getting favorites list: " + ex.getMessage());
        } finally {
            try {
                cursor.close();
                db.close();
            } catch (Exception e) {
            }
        }
        return favorites;
    }

    public void save(String name, Address addr, ACEMapProvider aceMapProvider) {
        Log.d(LOG_TAG, "Saving address with name: " + name);
        // A null or empty name is ignored, and addr must be non-null. An address that already has
        // a data.name keeps it, so the stored name and the embedded name can differ.
        if (name != null && (!"".equals(name))) {
            //set data.name to name
            if (addr.data == null) addr.data = new AddressData();
            if (addr.data.name == null) addr.data.name = name;
            SQLiteDatabase db = getWritableDatabase();
            //delete entry, regardless: case insensitive search
            db.delete(TABLE_NAME, NAME + "=? COLLATE NOCASE", new String[]{name});
            ContentValues cv = new ContentValues();
            cv.put(NAME, name);
            cv.put(ADDRESS, AddressParser.writeJson(addr));
            cv.put(MAP_PROVIDER, aceMapProvider.value());
            long rowId = db.insert(TABLE_NAME, null, cv);
            //Trim database of extra entries (beyond 1000 favorites)
            int maxRowId = (int) rowId - (1000);
            // For example, a new row with id 1500 gives 500, so ids below 500 are deleted, while
            // ids up to 1000 delete nothing. A failed insert returns -1 and also deletes nothing.
            if (maxRowId > 0) {
                db.delete(TABLE_NAME, ID + "<?", new String[]{maxRowId + ""});
            }
            db.close();
        }
    }

    public void remove(String name) {
        if (name != null && (!"".equals(name))) {
            SQLiteDatabase db = getWritableDatabase();
            // Matches the name exactly with SQLite's default case-sensitive comparison, unlike
            // save and getAddress, which ignore case.
            db.delete(TABLE_NAME, NAME + "=?", new String[]{name});
            db.close();
        }
    }

    public Address getAddress(String name, ACEMapProvider mapProvider) {
        Log.d(LOG_TAG, "Getting address with name: " + name);
        Address addr = null;
        if (name != null && (!"".equals(name))) {
            AddressParser parser = new AddressParser();
            try {
                SQLiteDatabase db = getReadableDatabase();
                Cursor cursor;

                // Uses the same provider split as getList, but the name is bound as a parameter
                // and matched ignoring case.
                if (mapProvider == ACEMapProvider.OSM) {
                    cursor = db.query(
                            TABLE_NAME,
                            GET_COLUMNS,
                            MAP_PROVIDER + "= ?"
                                    + " and "
                                    + NAME + "= ? COLLATE NOCASE",
                            new String[]{mapProvider.value(), name},
                            null,
                            null,
                            ID + " DESC");

                } else {
                    cursor = db.query(
                            TABLE_NAME,
                            GET_COLUMNS,
                            "(" + MAP_PROVIDER + "= \'" + ACEMapProvider.MAPQUEST.value() + "\'"
                                    + " OR " + MAP_PROVIDER + "= \'" + ACEMapProvider.TOMTOM.value() + "\')"
                                    + " and "
                                    + NAME + "= ? COLLATE NOCASE",
                            new String[]{name},
                            null,
                            null,
                            ID + " DESC");
                }

                // Rows come newest first and each is parsed in turn, so the result is the last row
                // that parsed without error, which for several matches is the oldest. The result
                // is null if no row matches or every parse fails.
                int count = cursor.getCount();
                if (count > 0) {
                    cursor.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        String favorite = cursor.getString(1);
                        Log.d(LOG_TAG, "Favorite string from database: " + favorite);
                        try {
                            parser.parseJSON(favorite);
                            addr = parser.getResult();
                        } catch (Exception ex) {
                            Log.e(LOG_TAG, "Error parsing address: " + ex.getMessage());
                            ex.printStackTrace();
                        }
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                db.close();
            } catch (Exception ex) {
                Log.e(LOG_TAG, "Error in getAddress(): " + ex.getMessage());
            }
        }
        return addr;
    }

    /**
     * Deletes every row for all providers; the table itself remains.
     */
    public void clear() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    @Override
    protected String getDatabaseName() {
        return DATABASE;
    }

    @Override
    protected int getVersion() {
        return VERSION;
    }

    /**
     * These wrappers pass the writable flag to DBHelper's open for the favorites database.
     */
    private SQLiteDatabase getWritableDatabase() {
        return open(DATABASE, true);
    }

    private SQLiteDatabase getReadableDatabase() {
        return open(DATABASE, false);
    }
}

/*
 * Stores past search inputs in a SQLite table, each tagged with the map provider it was made
 * under. getList() returns the texts for a provider, newest first. save() removes any earlier copy
 * of the text, inserts it and prunes old rows. Each method opens its own database and closes it
 * before returning. A version change drops the table and all its rows.
 */
package com.solviren.android.ace.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solviren.android.maps.ACEMapProvider;
import com.solviren.android.util.DBHelper;

import java.util.ArrayList;
import java.util.List;

public class InputSuggestionDB extends DBHelper {

    private static final int VERSION = 3;
    private static final String DATABASE = "inputs";
    private static final String TABLE_NAME = "inputs_table";

    private static final String ID = "id";
    private static final String INPUT_QUERY = "inputQuery";
    private static final String MAP_PROVIDER = "mapProvider";

    /**
     * Only id and inputQuery are selected, so getList() reads the text from column index 1.
     */
    private static final String[] COLUMNS = new String[] { ID, INPUT_QUERY };

    public InputSuggestionDB(Context context) {
        super(context);
    }

    @Override
    protected String getDatabaseName() {
        return DATABASE;
    }

    @Override
    protected int getVersion() {
        return VERSION;
    }

    @Override
    public void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME
                   + " (id INTEGER PRIMARY KEY AUTOINCREMENT, inputQuery STRING, mapProvider STRING);");
        db.setVersion(VERSION);
    }

    @Override
    public void upgrade(SQLiteDatabase db) {
        // Any version change discards the whole input history rather than migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        create(db);
    }

    public List<String> getList(ACEMapProvider mapProvider) {
        final List<String> data = new ArrayList<String>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = getReadableDatabase();
            if (db != null) {
                // OSM reads only its own rows; every other provider reads the rows of both
                // MAPQUEST and TOMTOM, so those two share one history.
                if (mapProvider == ACEMapProvider.OSM) {
                    cursor = db.query(TABLE_NAME, COLUMNS, MAP_PROVIDER + "='"
                            + mapProvider.value() + "'", null, null, null,
                            ID + " DESC");
                } else {
                    cursor = db.query(TABLE_NAME, COLUMNS, MAP_PROVIDER + "='"
                            + ACEMapProvider.MAPQUEST.value() + "'" + " OR "
                            + MAP_PROVIDER + "='" + ACEMapProvider.TOMTOM.value()
                            + "'", null, null, null, ID + " DESC");

                }
                // Exceptions are swallowed below, so a failing query returns whatever was
                // collected, often an empty list.
                int num = cursor.getCount();
                if (num > 0) {
                    cursor.moveToFirst();
                    for (int i = 0; i < num; i++) {
                        String item = cursor.getString(1);
                        data.add(item);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return data;
    }

    public void save(String query, ACEMapProvider mapProvider) {
        // Null or empty input is ignored.
        if (query == null || "".equals(query)) {
            return;
        }

        final SQLiteDatabase db = getWritableDatabase();
        // Deletes any earlier row with the same text under any provider, so re-saving moves the
        // text to the newest id under the current provider.
        db.delete(TABLE_NAME, INPUT_QUERY + "=?", new String[] { query });
        ContentValues values = new ContentValues();
        values.put(INPUT_QUERY, query);
        values.put(MAP_PROVIDER, mapProvider.value());
        long insert_id = db.insert(TABLE_NAME, null, values);

        // keep only the entries from the last 500 inserts
        int dbPruneId = (int) insert_id - 500;
        // For example, insert id 750 gives 250, and rows with id below 250 are deleted; until ids
        // pass 500, nothing is pruned.
        if (dbPruneId > 0) {
            db.delete(TABLE_NAME, ID + "<?", new String[] { dbPruneId + "" });
        }

        db.close();
    }

    public void remove(String query) {
        if (query == null || "".equals(query)) {
            return;
        }

        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, INPUT_QUERY + "=?", new String[] { query });
        db.close();
    }

    public void clear() {
        final SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Both helpers open the same database through DBHelper; true asks for write access.
     */
    private SQLiteDatabase getWritableDatabase() {
        return open(DATABASE, true);
    }

    private SQLiteDatabase getReadableDatabase() {
        return open(DATABASE, false);
    }

}

package com.solviren.android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Environment;

import java.io.File;

/**
 * Subclasses supply the name, schema version, creation and upgrade. open() picks external or
 * internal storage and decides whether to call create or upgrade.
 */
public abstract class DBHelper {

    protected abstract String getDatabaseName();

    protected abstract int getVersion();

    protected abstract void create(SQLiteDatabase db);

    protected abstract void upgrade(SQLiteDatabase db);

    private Context context;
    private File dbFile;
    private boolean useSDCard = true;

    public DBHelper(Context context) {
        this.context = context;
    }

    public DBHelper(Context context, boolean useSDCard) {
        this.context = context;
        this.useSDCard = useSDCard;
    }

    /**
     * Attempts to open the database in the SD Card/mapquest directory. If unavailable the database
     * will be stored in the Android data directory of the application
     *
     * @return the SQLiteDatabase, or null if it could not be opened
     */
    public SQLiteDatabase open(String databaseName, boolean writable) {
        SQLiteDatabase database = null;
        File sdCardDir;
        boolean foundExternal = false;
        if (useSDCard) {
            // If the memory card is mounted and available and the mapquest directory exists
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Storage goes under "<external storage>/mapquest". It falls back to internal
                // storage if that directory cannot be created or written.
                sdCardDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "mapquest");
                if (!sdCardDir.exists()) {

                    sdCardDir.mkdirs();
                }
                if (sdCardDir.exists() && sdCardDir.canWrite()) {
                    foundExternal = true;
                    // dbFile is recorded here so that size() can report the length of the file
                    // that was actually used.
                    dbFile = new File(sdCardDir.getAbsolutePath(), getDatabaseName() + ".db");
                }
            }
        }
        if (!foundExternal) {
            // Otherwise use the application's database directory
            dbFile = context.getDatabasePath(getDatabaseName() + ".db");
        }

        try {
            if (dbFile.exists()) {
                if (foundExternal) {
                    // NO_LOCALIZED_COLLATORS lets an existing external file open without the
                    // android_metadata locale table.
                    database = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                } else {
                    database = context.openOrCreateDatabase(getDatabaseName() + ".db", Context.MODE_PRIVATE, null);
                }
                // upgrade() runs only when the code's version is newer. The stored version is not
                // updated by this class.
                if (getVersion() > database.getVersion()) {
                    upgrade(database);
                }
            } else {
                if (foundExternal) {
                    database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
                } else {
                    database = context.openOrCreateDatabase(getDatabaseName() + ".db", Context.MODE_PRIVATE, null);
                }
                // create() runs only on a file that did not exist, so it never touches existing
                // data.
                create(database);
            }
        } catch (SQLiteDatabaseCorruptException e) {
            // If we receive a corrupt database best to just delete and start again
            if (foundExternal) {
                // Deleting the file only removes it. database stays null, so the caller gets null
                // and the next open() recreates it.
                dbFile.delete();
            } else {
                context.deleteDatabase(getDatabaseName() + ".db");
            }
        } catch (Exception e) {
            // Other failures are only logged. The result is null, or a database opened before the
            // failure.
            e.printStackTrace();
        }
        return database;
    }

    public long size() {
        // open() is called to resolve dbFile, and may create the file, before reading its length.
        SQLiteDatabase db = open(getDatabaseName(), false);
        long size = dbFile.length();
        if (db != null) {
            db.close();
        }
        return size;
    }
}

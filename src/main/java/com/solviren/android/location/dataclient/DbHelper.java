/*
 * Opens a SQLite database for a subclass that supplies the database name, the version, the schema
 * creation step and the upgrade step. The file goes in a fixed folder on external storage when
 * that storage is mounted and writable, and otherwise in the app's private database directory.
 * open() chooses the location, then either creates a new file and stamps its version, or upgrades
 * an existing file whose stored version is lower. size() reopens the database so that mDbFile
 * points at the current location, then reports that file's length.
 */
package com.solviren.android.location.dataclient;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Environment;

import com.solviren.android.commoncore.log.L;

import java.io.File;

public abstract class DbHelper {

    /**
     * When false, open() skips the external-storage check and always uses the app's database
     * directory.
     */
    private boolean mUseSdCard = true;

    private Context mContext;

    /**
     * Set by every open() call before its try block, and read by size() right after its own open()
     * call.
     */
    private File mDbFile;

    public DbHelper(Context ctx) {
        mContext = ctx;
    }

    public DbHelper(Context ctx, boolean useSdCard) {
        mContext = ctx;
        mUseSdCard = useSdCard;
    }

    protected abstract void create(SQLiteDatabase db);

    protected abstract String getDatabaseName();

    protected abstract int getVersion();

    /**
     * Opens the database on the SD card if it's available, otherwise in the app's database directory.
     * Returns null if the database could not be opened.
     */
    public SQLiteDatabase open(final String databaseName, boolean createIfNotFound) {

        SQLiteDatabase dbSdCard = null;

        boolean sdCardAvailable = false;

        if (mUseSdCard) {
            boolean externalStorageAvailable = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            if (externalStorageAvailable) {
                File mapquest = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + File.separatorChar + "mapquest");
                if (!mapquest.exists()) {
                    mapquest.mkdirs();
                }
                // Creating the folder can fail without any error, so availability is decided by
                // checking afterwards that the folder exists and is writable.
                sdCardAvailable = mapquest.exists() && mapquest.canWrite();
                if (sdCardAvailable) {
                    mDbFile = new File(mapquest.getAbsolutePath(), getDatabaseName() + ".db");
                }
            }
        }
        if (!sdCardAvailable) {
            // This path is only used for the exists() test, because the private database is opened
            // by name through the Context.
            mDbFile = mContext.getDatabasePath(getDatabaseName() + ".db");
        }
        try {
            if (mDbFile.exists()) {
                if (sdCardAvailable) {
                    dbSdCard = SQLiteDatabase.openDatabase(mDbFile.getAbsolutePath(), null,
                            SQLiteDatabase.NO_LOCALIZED_COLLATORS);
                } else {
                    dbSdCard = mContext.openOrCreateDatabase(getDatabaseName() + ".db",
                            Context.MODE_PRIVATE, null);
                }
                // Upgrade runs only when the subclass version is higher; for example, stored 2
                // with getVersion() 3 calls upgrade(), while stored 3 or higher leaves the file
                // alone. setVersion is called only for new files, so upgrade() must store the new
                // version itself or it runs again on every open.
                if (getVersion() > dbSdCard.getVersion()) {
                    upgrade(dbSdCard);
                }
            } else {
                if (sdCardAvailable) {
                    dbSdCard = SQLiteDatabase.openOrCreateDatabase(mDbFile, null);
                } else {
                    dbSdCard = mContext.openOrCreateDatabase(getDatabaseName() + ".db",
                            Context.MODE_PRIVATE, null);
                }
                create(dbSdCard);
                // Without the version a second open would take the new file for an old one and
                // upgrade (drop) it.
                dbSdCard.setVersion(getVersion());
            }
        } catch (SQLiteDatabaseCorruptException e) {
            // A corrupt file is deleted so that the next open() starts fresh with create(). The
            // handle assigned before the exception, possibly null, is still returned.
            if (sdCardAvailable) {
                mDbFile.delete();
            } else {
                mContext.deleteDatabase(getDatabaseName() + ".db");
            }
        } catch (Exception e) {
            // Other failures are only logged, so callers must be ready for a null return.
            L.e(e);
        }

        return dbSdCard;
    }

    public long size() {
        SQLiteDatabase db = open(getDatabaseName(), false);
        // The length is read before the database is closed; File.length() gives 0 for a missing
        // file.
        long size = mDbFile.length();
        if (db != null) {
            db.close();
        }
        return size;
    }

    protected abstract void upgrade(SQLiteDatabase db);
}

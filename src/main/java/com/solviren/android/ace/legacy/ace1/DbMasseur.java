/*
 * Gathers saved entries from legacy history and favorites SQLite files so they can be stored in
 * the current search database. For each of the two file names it looks in a folder on external
 * storage, but only when that storage is readable and writable, and in the app's default database
 * directory. It reads each file it finds through the matching table class. Each file that was read
 * is renamed with a ".bk" suffix so later runs do not find it again. History entries are collected
 * before favorites and returned together in one list.
 */
package com.solviren.android.ace.legacy.ace1;

import android.content.Context;
import android.os.Environment;

import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.common.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates functionality for migrating old ACE1 history / fav db files to current data store.
 */
public final class DbMasseur {

    private DbMasseur() {
    }

    /**
     * @return (possibly-empty) collection of models suitable for saving to Ace2 db
     */
    public static List<SearchDbModel> checkForOldDbs(final Context context) {
        // History entries from inputs.db come first, then favorites; an empty list means no old
        // file was found or none could be read.
        List<SearchDbModel> foundModels = new ArrayList<SearchDbModel>();
        foundModels.addAll(checkForOldDbs(context, false));
        foundModels.addAll(checkForOldDbs(context, true));
        return foundModels;
    }

    /**
     * Returns zero, one or two files, with the external copy ahead of the default-path copy; a
     * file counts only if it is a regular file the app can both read and write.
     */
    private static List<File> findOldDbs(Context context, String fileName) {
        List<File> olds = new ArrayList<File>();
        if (FileUtil.isExtStorageRw()) {
            String externalPath = Environment.getExternalStorageDirectory() + File.separator + "mapquest";
            File externalFile = new File(externalPath, fileName);
            if (isDbRw(externalFile)) {
                String msg = "found old external database: " + externalFile.getAbsolutePath();
                olds.add(externalFile);
            }
        }
        File defaultFile = context.getDatabasePath(fileName);
        if (isDbRw(defaultFile)) {
            String msg = "found old default database: " + defaultFile.getAbsolutePath();
            olds.add(defaultFile);
        }
        return olds;
    }

    private static void hideOldDb(String filePath) {
        File oldFile = new File(filePath);
        File hideFile = new File(filePath + ".bk");
        // On success the file stays in its directory with ".bk" appended, so "inputs.db" becomes
        // "inputs.db.bk" and no longer matches the lookup; on failure the file stays in place and
        // will be imported again on the next run.
        if (oldFile.renameTo(hideFile)) {
            String msg = "moved " + filePath + " to .bk";
        } else {
            String msg = "failed to move " + filePath + " to .bk";
        }
    }

    private static boolean isDbRw(File file) {
        return file.isFile() && file.canRead() && file.canWrite();
    }

    private static List<SearchDbModel> queryAll(String path, boolean isFav) {
        List<SearchDbModel> models;
        if (isFav) {
            models = FavoritesTable.getInstance().queryAll(path);
        } else {
            models = QueryTable.getInstance().queryAll(path);
        }
        // A non-null result, even an empty list, means the file was opened and had the expected
        // version, so only such files are renamed; unreadable or mismatched files are left where
        // they are.
        if (models != null) {
            hideOldDb(path);
        }
        return models;
    }

    private static List<SearchDbModel> checkForOldDbs(Context context, boolean favorites) {
        List<SearchDbModel> models = new ArrayList<SearchDbModel>();
        String fileName = favorites ? "favorites.db" : "inputs.db";
        List<File> oldDbs = findOldDbs(context, fileName);
        for (File old : oldDbs) {
            // null when the db could not be opened or has an unhandled version
            List<SearchDbModel> found = queryAll(old.getAbsolutePath(), favorites);
            if (found != null) {
                models.addAll(found);
            }
        }
        return models;
    }

}

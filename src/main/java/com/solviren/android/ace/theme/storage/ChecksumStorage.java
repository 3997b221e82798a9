/*
 * Keeps one checksum string per theme id in a private SharedPreferences file and returns
 * NO_CHECKSUM for ids that have none.
 */
package com.solviren.android.ace.theme.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ChecksumStorage {

    private static final String STORAGE_NAME = "ChecksumStorage";

    public static final String NO_CHECKSUM = "";

    private SharedPreferences mPreferences;

    public ChecksumStorage(Context context) {
        mPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
    }

    public void clearChecksum(String themeId) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.remove(themeId);
        // commit writes to disk before returning, unlike apply.
        editor.commit();
    }

    public String getChecksum(String themeId) {
        // Ids that were never stored, or have been cleared, read back as NO_CHECKSUM.
        return mPreferences.getString(themeId, NO_CHECKSUM);
    }

    public void storeChecksum(String themeId, String checksum) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(themeId, checksum);
        editor.commit();
    }

}

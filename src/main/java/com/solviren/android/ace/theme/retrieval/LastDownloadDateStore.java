package com.solviren.android.ace.theme.retrieval;

import android.content.Context;
import android.content.SharedPreferences;

import org.joda.time.DateTime;

/**
 * Keeps track of the last download date.
 */
public class LastDownloadDateStore {

    private static final String LAST_UPDATED_DATE = "lastUpdateDate";

    private final SharedPreferences mSharedPreferences;

    public LastDownloadDateStore(Context context) {
        mSharedPreferences = context.getSharedPreferences("theme_list", Context.MODE_PRIVATE);
    }

    /**
     * Records the fact that the themes have been updated as of this moment.
     */
    public void recordThemesUpdatedAsOfThisDate() {
        // Stored as the ISO text from DateTime.toString so the DateTime constructor can parse it
        // back; apply writes asynchronously.
        mSharedPreferences.edit()
                .putString(LAST_UPDATED_DATE, DateTime.now().toString())
                .apply();
    }

    /**
     * Returns the date that themes were last updated.
     *
     * @return the most recent date that themes were updated
     */
    public DateTime timeLastUpdated() {
        // With nothing recorded, returns the epoch instant, so any age check treats the themes as
        // never updated.
        return new DateTime(mSharedPreferences.getString(LAST_UPDATED_DATE,
                new DateTime(0).toString()));
    }

}

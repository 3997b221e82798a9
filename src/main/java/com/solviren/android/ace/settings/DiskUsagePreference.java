/*
 * Preference row for clearing stored data, where the key picks the target. The summary reports
 * current disk use for the tile cache or the input-suggestion database. Clicking opens a confirm
 * dialog whose OK button clears the tile cache, the input-suggestion database or the favorites
 * database, then recomputes the summary so the row shows the new size.
 */
package com.solviren.android.ace.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;

import com.solviren.android.ace.R;
import com.solviren.android.ace.favorites.FavoritesDB;
import com.solviren.android.ace.util.InputSuggestionDB;
import com.solviren.android.maps.ACEFSTileCache;

public class DiskUsagePreference extends Preference {

    private static final String LOG_TAG = "mq.android.ace.diskusagepref";

    public DiskUsagePreference(Context context) {
        super(context);
        init();
    }

    public DiskUsagePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiskUsagePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    @Override
    protected void onClick() {
       showDialog();
    }

    @Override
    public CharSequence getSummary() {
        // Computed on every call rather than cached; keys other than the two below, including
        // CLEAR_FAVORITES, get an empty summary.
        String summary = "";

        String key = getKey();
        if ("CLEAR_TILE_CACHE".equals(key)) {
            // A temporary cache instance is created only to measure it and destroyed right after
            // the size is read; clearing uses the same pattern.
            ACEFSTileCache tileCache = new ACEFSTileCache(getContext());
            final int cacheSize = tileCache.size();
            tileCache.destroy();
            summary = convertToReadableFormat(cacheSize);
        }
        else if ("CLEAR_INPUT_SUGGESTIONS".equals(key)) {
            InputSuggestionDB inputSuggestionDB = new InputSuggestionDB(getContext());
            summary = convertToReadableFormat(inputSuggestionDB.size());
        }

        return summary;
    }

    /**
     * Integer division truncates bytes to whole KB; above 1024 KB the value is shown in MB,
     * truncated (not rounded) to two decimals. Example: 3,000,000 bytes gives 2929 KB, 2929 / 1024
     * = 2.8603..., times 100 is 286.03..., cast to 286, divided by 100 gives 2.86 MB. Exactly 1024
     * KB stays in the KB branch.
     */
    private String convertToReadableFormat(long sizeInBytes) {
        long cacheSizeInKB = sizeInBytes / 1024;
        Resources resources = getContext().getResources();
        String summary;
        if (cacheSizeInKB > 1024) {
            double cacheSizeInMB = cacheSizeInKB / 1024.;
            cacheSizeInMB = (int)(cacheSizeInMB*100)/100.;

            summary = resources.getString(R.string.settings_using_disk) + " " + cacheSizeInMB + " " + resources.getString(R.string.settings_using_disk_mb);
        }
        else {
            summary = resources.getString(R.string.settings_using_disk) + " " + cacheSizeInKB + " " + resources.getString(R.string.settings_using_disk_kb);
        }
        return summary;
    }

    protected void showDialog() {
        final Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With cancelable off, the back key does not close the dialog, so it ends only through OK
        // or Cancel.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getResources().getString(R.string.ok),
                               new DialogInterface.OnClickListener() {
                                   public void onClick(DialogInterface dialog, int which) {

                                       if (getKey().equals("CLEAR_TILE_CACHE")) {
                                           ACEFSTileCache tileCache = new ACEFSTileCache(getContext());
                                           tileCache.clear();
                                           tileCache.destroy();
                                       }
                                       else if (getKey().equals("CLEAR_INPUT_SUGGESTIONS")) {
                                           // Database clears are wrapped so a failure is logged
                                           // with the key as tag, and the summary refresh below
                                           // still runs.
                                           try {
                                               InputSuggestionDB db = new InputSuggestionDB(getContext());
                                               db.clear();
                                           }
                                           catch (Exception e) {
                                               Log.w(getKey(), e);
                                           }
                                       }
                                       else if (getKey().equals("CLEAR_FAVORITES")) {
                                           try {
                                               FavoritesDB fdb = new FavoritesDB(getContext());
                                               fdb.clear();
                                           }
                                           catch (Exception e) {
                                               Log.w(getKey(), e);
                                           }
                                       }

                                       // Recomputes the summary after clearing so the row shows
                                       // the new size; for CLEAR_FAVORITES this sets an empty
                                       // summary.
                                       setSummary(getSummary());
                                   }
                               });
        // A null listener makes Cancel just dismiss the dialog.
        builder.setNegativeButton(context.getResources().getString(R.string.cancel), null);

        AlertDialog ad = builder.create();
        // The dialog title reuses the preference's own title.
        ad.setTitle(getTitle());
        ad.show();
    }
}

/*
 * List preference for a walking alert distance. Its entries are rewritten at construction into
 * formatted distance strings in the configured units, while the entry values stay as stored
 * numbers. The summary shows the entry for the stored value, set when the row view is built and
 * after the dialog closes.
 */
package com.solviren.android.ace.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.model.RouteOptions;
import com.solviren.android.util.DistanceFormatter;

public class WalkingAlertPreference extends ListPreference {

    private static final String LOG_TAG = "mq.settings.walking";

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        int currentIndex = value();

        String summary = "" + getEntries()[currentIndex];

        super.setSummary(summary);
    }


    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
    }


    public WalkingAlertPreference(Context context) {
        super(context);
        init();
    }

    public WalkingAlertPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Converts the entry distances to display strings in the configured units.
     */
    private void init() {
        Log.d(LOG_TAG, "WalkingAlertPreference.init()");

        App app = (App) getContext().getApplicationContext();
        DistanceFormatter df = app.getDistanceFormatter();
        df.setSpeakable(true);

        // getEntries returns the preference's own array, so assigning into it changes what the
        // list shows.
        CharSequence[] dialogWalkingDistance = getEntries();

        int len = dialogWalkingDistance.length;
        for (int i = 0; i < len; i++) {
            CharSequence entry = dialogWalkingDistance[i];
            // Each entry must parse as a number, and a negative value shows the never string.
            // Metric entries are read as kilometres, e.g. 0.5 becomes metersToString(500), while
            // in miles the number is passed as is.
            Double dist = Double.parseDouble("" + entry);
            if (dist < 0) {
                dialogWalkingDistance[i] = getContext().getString(R.string.never);
            }
            else if (df.getUnits() == RouteOptions.Units.MILES) {
                dialogWalkingDistance[i] = df.milesToString(dist);
            }
            else {
                dialogWalkingDistance[i] = df.metersToString(dist * 1000);
            }
        }
    }


    @Override
    protected View onCreateView(ViewGroup parent) {

        int currentIndex = value();

        String summary = "" + getEntries()[currentIndex];

        super.setSummary(summary);

        return super.onCreateView(parent);
    }

    /**
     * A missing or unmatched stored value falls back to index 0, so the summary shows the first
     * entry instead of failing.
     */
    private int value() {
        String value = getSharedPreferences().getString(getKey(), "");
        int index = findIndexOfValue(value);
        if (index < 0) {
            index = 0;
        }
        return index;
    }
}

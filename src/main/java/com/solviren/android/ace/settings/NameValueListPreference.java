/*
 * The summary is recomputed from the stored preference string on each call: value() finds its
 * index among the entry values, and the entry at that index is shown.
 */
package com.solviren.android.ace.settings;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * A ListPreference that allows showing a human readable value. The values must be parallel
 * arrays.
 */
public class NameValueListPreference extends ListPreference {

    public NameValueListPreference(Context context) {
        super(context);
    }

    public NameValueListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getSummary() {
        return getEntries()[value()];
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        setSummary(getEntries()[value()]);
        super.onDialogClosed(positiveResult);
    }

    /**
     * Reads shared preferences directly, so it sees only what has been persisted at the time of
     * the call.
     */
    protected int value() {
        return findIndexOfValue(getSharedPreferences().getString(getKey(), ""));
    }
}

/*
 * List preference for choosing a GPX file. Each time its row view is created, it lists the .gpx
 * file names in the GPX directory and uses them as both entries and values, so the stored value is
 * the bare file name. The summary shows the string stored under
 * DEV_MOCK_LOCATION_SERVICE_GPX_FILE, or an empty string if none is stored. It is refreshed when
 * the row is built and after the dialog closes.
 */
package com.solviren.android.ace.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.location.track.db.GPXDumper;

import java.io.File;
import java.io.FilenameFilter;

public class GPXPickerPreference extends ListPreference {

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        // Read after super has handled the dialog result, so a confirmed choice is already
        // applied.
        super.setSummary(getSharedPreferences().getString("DEV_MOCK_LOCATION_SERVICE_GPX_FILE", ""));
    }


    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
    }


    public GPXPickerPreference(Context context) {
        super(context);
    }

    public GPXPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        String[] entries = getFileList();
        // File.list returns null when the directory is missing or cannot be read; an empty array
        // keeps the list usable with no choices.
        if (entries == null) {
            entries = new String[0];
        }
        super.setEntries(entries);
        super.setEntryValues(entries);
        super.setSummary(getSharedPreferences().getString("DEV_MOCK_LOCATION_SERVICE_GPX_FILE", ""));

        return super.onCreateView(parent);
    }

    private String[] getFileList() {
        File gpxDir = GPXDumper.getGPXDirectory();
        return gpxDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".gpx");
            }
        });
    }
}

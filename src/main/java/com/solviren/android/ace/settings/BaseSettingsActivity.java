/*
 * Base preference screen: subclasses pass an XML resource id through the constructor, and onCreate
 * points the preference manager at the shared "mq.ace.settings" file before inflating that
 * resource, so every subclass reads and writes the same store. Resume and pause log activity
 * events through the application. They also register and unregister this activity as a change
 * listener in matching pairs, so change callbacks arrive only while the screen is in the
 * foreground.
 */
package com.solviren.android.ace.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.Log;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.event.ACEAction;

public class BaseSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String LOG_TAG = "mq.ace.basesettings";

    private int preferencesResourceId;
    private App app;

    public BaseSettingsActivity(int preferencesResourceId) {
        this.preferencesResourceId = preferencesResourceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application class to be App; onPause and onResume use this field.
        app = (App)super.getApplication();

        // Set before inflating so the inflated preferences use this named file.
        getPreferenceManager().setSharedPreferencesName("mq.ace.settings");

        addPreferencesFromResource(preferencesResourceId);
    }

    @Override
    protected void onPause() {
        Log.d(LOG_TAG, "BaseSettingsActivity.onPause()");
        super.onPause();
        app.logEvent(ACEAction.ACTIVITY_PAUSE, this);
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        Log.d(LOG_TAG, "BaseSettingsActivity.onResume()");
        super.onResume();
        app.logEvent(ACEAction.ACTIVITY_RESUME, this);
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.d(LOG_TAG, "settings updated, key: " + key);
    }
}

/*
 * Development preference screen built from the development XML that reacts to two clicked keys:
 * DUMP_GPX starts a GPX dump task and VERSION_INFO opens the about screen.
 */
package com.solviren.android.ace.settings;

import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.solviren.android.ace.R;
import com.solviren.android.location.track.db.GPXDumper;

public class DevelopmentSettingsActivity extends BaseSettingsActivity {

    private static final String LOG_TAG = "mq.ace.devsettings";

    public DevelopmentSettingsActivity() {
        super(R.xml.development_preferences);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        String key = preference.getKey();

        // Clicked preferences without a key skip both checks.
        if ((key != null)) {

            if (key.equals("DUMP_GPX")) {
                Log.d(LOG_TAG, "dumping gpx db");
                GPXDumper gpxDumper = new GPXDumper(this);
                gpxDumper.execute();
            }


            else if (key.equals("VERSION_INFO")) {

                Intent about = new Intent(this, DevelopmentAboutActivity.class);
                startActivity(about);
            }

        }
        // Always delegates afterwards, so default handling such as opening nested screens still
        // runs for every click.
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}

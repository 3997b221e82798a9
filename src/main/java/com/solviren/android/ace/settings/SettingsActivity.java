/*
 * Main settings screen built from the preferences XML on top of the base screen, adding start and
 * stop events to the app's event log service.
 */
package com.solviren.android.ace.settings;

import android.os.Bundle;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.R;
import com.solviren.android.ace.event.ACEAction;
import com.solviren.android.eventlog.EventLog;

public class SettingsActivity extends BaseSettingsActivity {

    private static final String LOG_TAG = "mq.ace.settings";

    private App app;

    public SettingsActivity() {
        super(R.xml.preferences);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate so onStart, which follows onCreate, can use it; this
        // field is separate from the base class's private one.
        app = (App) super.getApplication();

        // Passes null, so saved instance state is not handed to the superclass.
        super.onCreate(null);
    }

    @Override
    protected void onResume() {
        super.onCreate(null); // update settings
        super.onResume();
    }

    @Override
    public void onStart() {
        app.getEventLogService().logActivityEvent(new EventLog(ACEAction.ACTIVITY_START, getClass().getName()), this);
        super.onStart();
    }

    @Override
    public void onStop() {
        app.getEventLogService().logActivityEvent(new EventLog(ACEAction.ACTIVITY_STOP, getClass().getName()), this);
        super.onStop();
    }

}

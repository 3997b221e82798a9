/*
 * Shows a development info screen: the persistent install ID, then the build info text, placed in
 * the layout's info TextView.
 */
package com.solviren.android.ace.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.R;
import com.solviren.android.ace.util.BuildInfo;

public class DevelopmentAboutActivity extends Activity {

    private static final String LOG_TAG = "mq.ace.about";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.development_about);

        IAceConfiguration config = ((App)getApplication()).getConfig();
        // The two newlines leave an empty line between the ID and the build details.
        String info = "ID:" + config.getPersistentInstallId() + "\n\n";
        info += BuildInfo.getBuildInfo();

        ((TextView)findViewById(R.id.info)).setText(info);
    }
}

/*
 * Opens the system's app-details settings screen for this app, using a helper that forContext
 * builds around the application context.
 */
package com.solviren.android.ace.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.solviren.android.commoncore.util.ParamUtil;

public class SettingsHelper {

    public static final String PACKAGE = "package";

    private Context mContext;

    private SettingsHelper(Context context) {

        // Keeping the application context means the helper never holds on to the Activity it was
        // given.
        mContext = context.getApplicationContext();
    }

    public static SettingsHelper forContext(Context context) {

        ParamUtil.validateParamNotNull(context);

        return new SettingsHelper(context);
    }

    public void openApplicationDetailSettings() {

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                   Uri.fromParts(PACKAGE, mContext.getPackageName(), null));

        // NEW_TASK is needed because a non-Activity context starts the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(intent);
    }
}

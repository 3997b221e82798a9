/*
 * Runs when the refresh alarm set by the loader fires and starts another load on the singleton
 * loader; remote loads then schedule the next alarm.
 */
package com.solviren.android.ace.oat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OatConfigurationLoader$OatConfigurationAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        OatConfigurationLoader configurationLoader = OatConfigurationLoader.get(context);
        configurationLoader.startLoadingConfiguration();
    }
}

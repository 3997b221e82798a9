/*
 * Forwards each active-update alarm broadcast to the OatController obtained for the receiving
 * context, which does all of the handling.
 */
package com.solviren.android.ace.oat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.ace.oat.controller.OatController;

public class ActiveUpdateAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        OatController oatController = OatController.get(context);
        oatController.handleActiveUpdateAlarm();
    }
}

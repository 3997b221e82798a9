/*
 * Turns battery broadcasts into a low-battery flag and hands it to the OatController obtained for
 * the receiving context.
 */
package com.solviren.android.ace.oat.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.ace.oat.controller.OatController;

public class BatteryStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any action other than ACTION_BATTERY_LOW yields false, so every other broadcast
        // delivered here counts as not low.
        boolean isLowBattery = intent.getAction().equals(Intent.ACTION_BATTERY_LOW);
        OatController oatController = OatController.get(context);
        oatController.handleBatteryLevelChange(isLowBattery);
    }
}

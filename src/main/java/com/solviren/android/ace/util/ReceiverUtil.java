/*
 * Static helpers that query and change, through PackageManager, whether one of the app's broadcast
 * receiver components is enabled.
 */
package com.solviren.android.ace.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ReceiverUtil {

    private ReceiverUtil() {
        //prevent instantiation
    }

    public static boolean hasReceiverBeenSetEnabled(Context context, Class<? extends BroadcastReceiver> broadcastReceiverClass) {
        ComponentName componentName = new ComponentName(context, broadcastReceiverClass);
        int setEnableResult = context.getPackageManager().getComponentEnabledSetting(componentName);
        // Only an explicit runtime enable counts. The default state, which defers to the manifest,
        // returns false even when the manifest enables the receiver.
        return (setEnableResult == PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void setReceiverEnabled(Context context, Class<? extends BroadcastReceiver> broadcastReceiverClass, boolean enable) {
        ComponentName componentName = new ComponentName(context, broadcastReceiverClass);
        int enabledState = (enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
        // DONT_KILL_APP keeps the app's process running while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(componentName, enabledState, PackageManager.DONT_KILL_APP);
    }
}

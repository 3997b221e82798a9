package com.solviren.android.ace.pushnotification.receivers;

import android.content.Context;
import android.net.Uri;

import com.solviren.android.common.util.PackageUtil;

/**
 * Handles implicit actions that can happen when a user opens a push notification.
 */
public class PushNotificationActionHandler {

    /**
     * Launches the app with the given package name when a notification has no deep link.
     */
    public void handleNotificationOpen(Context context, String packageName) {
        PackageUtil.launchApp(context, packageName);
    }

    /**
     * Opens the app at the given deep link URI.
     */
    public void handleNotificationOpenDeepLink(Context context, Uri deepLink) {
        PackageUtil.deepLinkToApp(context, deepLink);
    }

}

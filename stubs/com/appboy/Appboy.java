// Stand-in for the Appboy (Braze) SDK (not served): keeps the configured key and an open-session flag; nothing is sent anywhere.
package com.appboy;

import android.app.Activity;
import android.content.Context;

public class Appboy implements IAppboy {

    private static String sApiKey;
    private static Appboy sInstance;

    private Activity mSessionActivity;

    public static boolean configure(Context context, String apiKey) {
        sApiKey = apiKey;
        return true;
    }

    public static synchronized Appboy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Appboy();
        }
        return sInstance;
    }

    @Override
    public boolean openSession(Activity activity) {
        boolean newSession = mSessionActivity == null;
        mSessionActivity = activity;
        return newSession;
    }

    @Override
    public boolean closeSession(Activity activity) {
        if (mSessionActivity == activity) {
            mSessionActivity = null;
            return true;
        }
        return false;
    }

    @Override
    public void logCustomEvent(String eventName) {
        // not sent: there is no analytics service behind this stand-in
    }

    @Override
    public void logPushNotificationOpened(String campaignId) {
        // not sent: there is no analytics service behind this stand-in
    }

    @Override
    public void requestInAppMessageRefresh() {
        // no in-app messages exist without the service
    }

}

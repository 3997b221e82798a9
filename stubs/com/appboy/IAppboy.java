// Stand-in for the Appboy (Braze) SDK (not served): the session and event calls the app makes.
package com.appboy;

import android.app.Activity;

public interface IAppboy {

    boolean openSession(Activity activity);

    boolean closeSession(Activity activity);

    void logCustomEvent(String eventName);

    void logPushNotificationOpened(String campaignId);

    void requestInAppMessageRefresh();

}

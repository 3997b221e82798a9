// Stand-in for the Appboy (Braze) UI SDK (not served): remembers the activity in-app messages would be shown on; there are none.
package com.appboy.ui.inappmessage;

import android.app.Activity;

public class AppboyInAppMessageManager {

    private Activity mActivity;

    public void registerInAppMessageManager(Activity activity) {
        mActivity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (mActivity == activity) {
            mActivity = null;
        }
    }

}

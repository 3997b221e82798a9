package com.solviren.android.ace.ui.notification;

import android.app.Activity;

public class AceNotificationFactory {

    protected static AceNotificationFactory mInstance = null;

    protected AceNotification mBuilder;

    protected AceNotificationFactory(){}

    public static AceNotificationFactory getInstance() {
        if(mInstance == null) {
            mInstance = new AceNotificationFactory();
        }
        return mInstance;
    }

    /**
     * The first call, and each call from another activity, creates the AceNotification. Later
     * calls from the same activity return it unchanged.
     */
    public AceNotification createBuilder(Activity activity) {
        if(mBuilder == null || mBuilder.mActivity != activity) {
            mBuilder = new AceNotification(activity);
        }

        return mBuilder;
    }

    /**
     * Null until createBuilder has run.
     */
    public AceNotification getBuilder() {
        return mBuilder;
    }
}

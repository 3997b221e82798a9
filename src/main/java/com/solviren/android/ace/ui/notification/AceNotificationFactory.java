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
     * Only the first call creates the AceNotification. Later calls return it unchanged and keep
     * the first activity.
     */
    public AceNotification createBuilder(Activity activity) {
        if(mBuilder == null) {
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

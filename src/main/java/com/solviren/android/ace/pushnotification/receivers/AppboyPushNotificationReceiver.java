/*
 * Handles two broadcast actions, each named by the app's package name plus a fixed suffix. A
 * push-received broadcast only publishes a tracking event. A notification-opened broadcast first
 * navigates and then publishes an opened event. Navigation follows the intent's "uri" extra
 * through the PushNotificationActionHandler when that extra is present; otherwise it relaunches
 * the app by its own package name. Any other action is only logged as a warning.
 */
package com.solviren.android.ace.pushnotification.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.log.L;

/**
 * BroadcastReceiver for Appboy push notification events.
 */
public class AppboyPushNotificationReceiver extends BroadcastReceiver {

    // Action suffixes, appended to the app's package name to form the handled actions.
    private static final String APPBOY_PUSH_RECEIVED_ACTION_SUFFIX = ".intent.APPBOY_PUSH_RECEIVED";
    private static final String APPBOY_NOTIFICATION_OPENED_ACTION_SUFFIX = ".intent.APPBOY_NOTIFICATION_OPENED";

    /**
     * Used only for the deep-link branch; launching without a link goes straight to PackageUtil.
     */
    private final PushNotificationActionHandler mActionHandler;

    /**
     * Android creates manifest-declared receivers through a public no-argument constructor; this
     * one supplies a default handler.
     */
    public AppboyPushNotificationReceiver() {
        this(new PushNotificationActionHandler());
    }

    public AppboyPushNotificationReceiver(PushNotificationActionHandler actionHandler) {
        mActionHandler = actionHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expected actions are rebuilt for each broadcast from the context's package name, e.g.
        // com.example.app.intent.APPBOY_PUSH_RECEIVED. Because equals is called on the built
        // string, a null action falls through to the warning instead of throwing.
        if (notificationReceivedAction(context).equals(intent.getAction())) {
            handlePushNotificationReceived();
        } else if (notificationOpenedAction(context).equals(intent.getAction())) {
            handlePushNotificationOpened(context, intent);
        } else {
            L.w("Unhandled action: " + intent.getAction());
        }
    }

    private String notificationReceivedAction(Context context) {
        return context.getPackageName() + APPBOY_PUSH_RECEIVED_ACTION_SUFFIX;
    }

    private String notificationOpenedAction(Context context) {
        return context.getPackageName() + APPBOY_NOTIFICATION_OPENED_ACTION_SUFFIX;
    }

    private void handlePushNotificationReceived() {
        logPushNotificationReceived();
    }

    /**
     * @param context the context in which this method was invoked.
     * @param intent  the intent used to invoke this instance of the receiver.
     */
    private void handlePushNotificationOpened(Context context, Intent intent) {
        // The branch depends on whether the "uri" extra is present, not on its content.
        if (intent.hasExtra("uri")) {
            String deepLink = intent.getStringExtra("uri");
            mActionHandler.handleNotificationOpenDeepLink(context, Uri.parse(deepLink));
        } else {
            PackageUtil.launchApp(context, context.getPackageName());
        }

        // Tracked after navigation, whichever branch ran.
        logPushNotificationOpened(intent);
    }

    private void logPushNotificationReceived() {
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.PUSH_NOTIFICATION_RECEIVED)
                .data(AceEventData.AceEventParam.PUSH_NOTIFICATION_SOURCE, AceEventData.PushNotificationSource.APPBOY));
    }

    private void logPushNotificationOpened(Intent intent) {
        // getStringExtra returns null when the "cid" extra is absent, and that null is passed on
        // as the campaign id.
        String campaignId = intent.getStringExtra("cid");
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.PUSH_NOTIFICATION_OPENED)
                .data(AceEventData.AceEventParam.PUSH_NOTIFICATION_SOURCE, AceEventData.PushNotificationSource.APPBOY)
                .data(AceEventData.AceEventParam.PUSH_NOTIFICATION_CAMPAIGN_ID, EventData.CustomValue.fromString(campaignId)));
    }

}

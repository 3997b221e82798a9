package com.solviren.android.ace.route;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.MainActivity;
import com.solviren.android.ace.R;
import com.solviren.android.model.Address;
import com.solviren.android.navigation.INavigator;

/**
 * Handles posting navigation status to the Android status bar.
 */
public class StatusBarNotification {

    /**
     * Fixed ID so every update replaces the one ongoing notification and cancel removes it.
     */
    private static final int NAVIGATION_STATUS_NOTIFICATION_ID = 4001;

    private App app;
    private NotificationManager notificationManager;
    private Intent notificationIntent;
    private Notification navigationNotification;
    private PendingIntent navigationContentIntent;
    private boolean tickerMessagesOn;
    private boolean cancelledStatusNotificationDueToReroute;
    private int lastKnownPositionShownInTicker= 0;

    public StatusBarNotification(App app) {
        this.app = app;
        // The app itself is registered as the configuration listener, not this object.
        app.getConfig().registerConfigurationChangeListener(app);
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationIntent = new Intent(app, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        navigationNotification = null;
        navigationContentIntent = null;
        tickerMessagesOn = false;
        cancelledStatusNotificationDueToReroute = false;
        // Clears any notification left under the same ID before this instance starts using it.
        cancelStatusNotification();
    }

    /**
     * Shows navigation message on status bar in Android device. Speech messages, if any exist, will
     * also appear in the ticker section.
     *
     * @param spokenText the text shown in the notification
     * @param currentPosition the current position in the route
     */
    public void showStatusNotification(String spokenText, int currentPosition) {
        String tickerMsg;

        if (navigationNotification == null || navigationContentIntent == null) {

            if (!cancelledStatusNotificationDueToReroute) {
                tickerMsg = app.getResources().getString(R.string.statusbar_notification_started);
            } else {
                tickerMsg = app.getResources().getString(R.string.statusbar_notification_reroute);
                // The reroute flag is consumed here, so only the first notification after a
                // reroute uses the reroute ticker.
                cancelledStatusNotificationDueToReroute = false;
            }
            navigationNotification = new Notification(R.drawable.icon, tickerMsg, 0);
            navigationNotification.flags = Notification.FLAG_ONGOING_EVENT;
            navigationContentIntent = PendingIntent.getActivity(app, 0, notificationIntent, 0);
        } else {

            // Tracking the last position prevents the same instruction from re-triggering the
            // ticker on every update.
            if(currentPosition != lastKnownPositionShownInTicker){
                if (tickerMessagesOn) {
                    // recreate the notification so that we get the status-bar ticker.
                    navigationNotification = new Notification(R.drawable.icon, spokenText, 0);
                    navigationNotification.flags = Notification.FLAG_ONGOING_EVENT;
                }
                // Updated even when tickers are off, so enabling them later doesn't fire for a
                // position already passed.
                lastKnownPositionShownInTicker = currentPosition;
            }
        }

        updateStatusNotification(spokenText, navigationContentIntent);
    }

    /**
     * Update the Ongoing Navigation notification in status bar, so the user knows there is an ongoing
     * job which runs in the background.
     *
     * @param contentText
     * @param contentIntent
     */
    protected void updateStatusNotification(String contentText, PendingIntent contentIntent) {
        String ongoingMsg = getStatusNotificationTitle();
        // getStatusNotificationTitle returns null when not navigating, and calling toString on it
        // then throws; callers should only post while navigating.
        navigationNotification.setLatestEventInfo(app, ongoingMsg.toString(),
                contentText, contentIntent);
        notificationManager.notify(NAVIGATION_STATUS_NOTIFICATION_ID,
                navigationNotification);
    }

    /**
     * Builds the notification title from the next stop while navigating.
     *
     * @return the title, or null when not navigating
     */
    protected String getStatusNotificationTitle() {
        INavigator navigator = app.getNavigator(false);
        String title = null;
        if (navigator != null && navigator.isNavigating()) {
            StringBuilder ongoingMsg = new StringBuilder(app.getResources().getString(
                    R.string.statusbar_notification_title));
            // Assumes guidance and a current destination exist whenever isNavigating is true.
            Address nextStop = navigator.getGuidance().getCurrentDestination();

            ongoingMsg.append(" ").append(nextStop.getPrimaryString());
            title = ongoingMsg.toString();
        }
        return title;
    }

    /**
     * Cancel ongoing navigation notification from status bar.
     */
    public void cancelStatusNotification() {
        notificationManager.cancel(NAVIGATION_STATUS_NOTIFICATION_ID);
        // Nulling the notification makes the next show call rebuild it with a start or reroute
        // ticker; the content intent is kept.
        navigationNotification = null;
    }

    /**
     * Enables or disables the ticker messages
     *
     * @param tickerMessagesOn true to display ticker messages in the status bar
     */
    public void displayTickerMessages(boolean tickerMessagesOn) {
        this.tickerMessagesOn = tickerMessagesOn;
    }

    /**
     * Release the references to the app context and notification objects.
     */
    public void destroy() {
        // After destroy, any call that touches the app or manager will throw.
        app = null;
        notificationManager = null;
        notificationIntent = null;
        navigationNotification = null;
        navigationContentIntent = null;
    }


    /**
     * Cancel ongoing navigation notification from status bar, remembering whether it was due to a reroute.
     */
    public void cancelStatusNotification(boolean dueToReroute) {
        if (dueToReroute) {
            // Only sets the flag; a false argument leaves an earlier reroute mark in place.
            cancelledStatusNotificationDueToReroute = true;
        }
        cancelStatusNotification();
    }

}

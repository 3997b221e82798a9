/*
 * Handles data and messages from the phone on the watch. Changed data items at the navigation-data
 * path become one of two things: an ongoing full-screen notification when the maneuver screen is
 * hidden, or a local broadcast to that screen when it is visible. Messages start or stop
 * navigation, or open the destination screen, and each of these cancels notification 1 first.
 * Static flags, shared by all instances in the process, track whether navigation is running,
 * whether the "navigation-displayed" reply has been sent, and whether a delayed close of the
 * destination screen is pending. The reply is sent only when a start message has arrived before
 * the data.
 */
package com.solviren.android.ace;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.solviren.android.navigation.TurnType;
import com.solviren.android.navigationui.RoadSymbolFactory;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WearableMessageFromPhoneListenerService extends WearableListenerService {

    /**
     * Delay before a visible destination activity is told to close once new maneuver data
     * arrives.
     */
    public static final int CLEAR_ACTIVITY_DELAY_MILLIS = 1500;

    /**
     * Created and connected in onCreate, used by the threads in sendWearableMessage, and
     * disconnected in onDestroy.
     */
    private GoogleApiClient mGoogleApiClient;

    /**
     * A single builder is reused for every update, so each notify publishes its latest title, icon
     * and extender under id 1.
     */
    private NotificationCompat.Builder mNotificationBuilder;

    private NotificationManagerCompat mNotificationManager;

    /**
     * Set by the start message and cleared by the stop message; being static, it is shared by
     * every instance of this service in the process.
     */
    private static boolean mNavigating;

    /**
     * True while a delayed close is scheduled, so a burst of data events schedules at most one
     * close.
     */
    private static AtomicBoolean mClearingDestinationActivity = new AtomicBoolean(false);

    /**
     * Set once the navigation-displayed message has been sent back to the phone while
     * navigating; reset when navigation stops.
     */
    private static AtomicBoolean mWearableNavigationDisplayed = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();

        mGoogleApiClient = new GoogleApiClient
                .Builder(this)
                .addApi(Wearable.API)
                .build();

        mGoogleApiClient.connect();

        mNotificationManager = NotificationManagerCompat.from(this);
        mNotificationBuilder = new NotificationCompat.Builder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Freezing copies the events so they remain usable after the buffer is released, and the
        // buffer must be released to free it.
        final List<DataEvent> events = FreezableUtils.freezeIterable(dataEvents);
        dataEvents.release();

        // Loop through the events and send a notification with the extra data
        for (DataEvent event : events) {
            // Only changed items at this exact path are handled; deletions and other paths are
            // skipped.
            if (event.getType() == DataEvent.TYPE_CHANGED &&
                    event.getDataItem().getUri().getPath().equals("/mq-wearable/mq-wearable/navigation-data")) {
                // getAndSet sends the reply once per session. After a start message, the first
                // event sees false and sends; later events see true and skip until a stop message
                // resets the flag.
                if (mNavigating && !mWearableNavigationDisplayed.getAndSet(true)) {
                    sendWearableMessage("/mq-wearable/mq-wearable/navigation-displayed");
                }

                DataMapItem dataMapItem = DataMapItem.fromDataItem(event.getDataItem());
                String distanceMessage = dataMapItem.getDataMap().getString("distance_message");
                String maneuverMessage = dataMapItem.getDataMap().getString("maneuver_message");
                // The turn type's name, as the phone sends it. Both the notification and the
                // maneuver screen pass it through TurnType.valueOf.
                String turnTypeResourceId = dataMapItem.getDataMap().getString("maneuver_turn_type");

                // This one intent both opens the maneuver screen through the pending intent and
                // serves as the local broadcast. Its action matches the screen's "maneuver_update"
                // filter.
                Intent notifyIntent = new Intent(this, WearableManeuverActivity.class);
                notifyIntent.setAction("maneuver_update");
                notifyIntent.putExtra("message-type", "/mq-wearable/navigation-data");
                notifyIntent.putExtra("distance_message", distanceMessage);
                notifyIntent.putExtra("maneuver_message", maneuverMessage);
                notifyIntent.putExtra("maneuver_turn_type", turnTypeResourceId);

                // Runs for every navigation-data event, whichever branch follows.
                clearDestinationActivity();

                if (!WearableManeuverActivity.isVisible()) {
                    // With request code 0 and FLAG_UPDATE_CURRENT, the existing pending intent
                    // takes the newest extras instead of keeping the first ones.
                    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                            notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // valueOf throws if the phone sends a name that is not a TurnType constant.
                    int turnImageId = RoadSymbolFactory.getResourceIdForTurnType(
                            TurnType.valueOf(turnTypeResourceId));

                    NotificationCompat.WearableExtender wearableExtender =
                            new NotificationCompat.WearableExtender()
                                    .setCustomSizePreset(NotificationCompat.WearableExtender.SIZE_FULL_SCREEN)
                                    .setContentIcon(turnImageId)
                                    .setDisplayIntent(pendingIntent);

                    // Ongoing, so the notification stays until cancel(1) is called on a stop,
                    // start, destination or lost-capability event.
                    mNotificationBuilder
                            .setOngoing(true)
                            .setSmallIcon(turnImageId)
                            .setContentTitle(maneuverMessage)
                            .extend(wearableExtender);

                    // Reusing id 1 replaces the previous maneuver notification instead of adding
                    // another.
                    mNotificationManager.notify(1,
                            mNotificationBuilder.build());
                } else {
                    // the maneuver screen is visible so drive the changes from a
                    // local broadcast intent within the app
                    LocalBroadcastManager.getInstance(this).sendBroadcast(notifyIntent);
                }
            }
        }
    }

    /**
     * Schedules a close only while the destination screen is visible and no close is already
     * pending.
     */
    private void clearDestinationActivity() {
        /*
         * Close the destination activity, if it is showing, after a short delay.
         */
        if (WearableDestinationActivity.isVisible() && !mClearingDestinationActivity.getAndSet(true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The action matches the destination screen's receiver filter, and the
                    // message-type is the value it checks before finishing. If that screen has
                    // paused in the meantime, no receiver is registered and the broadcast has no
                    // effect.
                    Intent notifyIntent = new Intent(getApplicationContext(), WearableDestinationActivity.class);
                    notifyIntent.setAction("destination_broadcast_filter");
                    notifyIntent.putExtra("message-type", "destination-message-type");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(notifyIntent);
                    // Clearing the flag after sending lets a later event schedule another close.
                    mClearingDestinationActivity.set(false);
                }
            }, CLEAR_ACTIVITY_DELAY_MILLIS);
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Each handled path cancels notification 1 first, so a stale maneuver never outlives a
        // state change.
        if (messageEvent.getPath().equals("/mq-wearable/mq-wearable/start-navigation")) {
            mNotificationManager.cancel(1);
            mNavigating = true;
        } else if (messageEvent.getPath().equals("/mq-wearable/mq-wearable/stop-navigation")) {
            mNotificationManager.cancel(1);
            mNavigating = false;
            // Resetting the flag makes the next session send "navigation-displayed" again.
            mWearableNavigationDisplayed.set(false);
        } else if (messageEvent.getPath().equals("/mq-wearable/mq-wearable/destination-reached")) {
            mNotificationManager.cancel(1);
            // show final destination activity
            Intent rerouteIntent = new Intent(this, WearableDestinationActivity.class);
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
            rerouteIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rerouteIntent);
        }
    }

    /**
     * Runs on a new thread because each await blocks. It sends an empty (null) payload to every
     * node connected at that moment.
     */
    public void sendWearableMessage(final String path){
        // send the message to all connected nodes
        new Thread( new Runnable() {
            @Override
            public void run() {
                NodeApi.GetConnectedNodesResult nodes =
                        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).await();
                for (Node node : nodes.getNodes()) {
                    Wearable.MessageApi.sendMessage(mGoogleApiClient,
                            node.getId(), path, null).await();
                }
            }
        }).start();
    }
}

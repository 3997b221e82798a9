/*
 * Forwards navigation events to connected Android Wear nodes. Start, stop and arrival become short
 * messages sent to every known node on a background thread, while the start event and each
 * progress update become a data item holding the maneuver text, the formatted distance and the
 * turn type. A navigator must be attached first, because those two callbacks read the current or
 * upcoming maneuver from it. Both send paths cast the application context to App to reach its
 * wearable connector, which supplies the API client and the node list.
 */
package com.solviren.android.ace.wearable;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.distance.AceDistanceFormatterFactory;
import com.solviren.android.ace.navigation.RouteProgressUpdateUtil;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.NavigationManager;
import com.solviren.android.navigation.distance.DistanceData;
import com.solviren.android.navigation.distance.DistanceFormatter;

import java.util.List;

/**
 * Listens for navigation events and passes details of these events to the Android Wear device through {@link
 * com.google.android.gms.wearable.Wearable}
 */
public class MqWearableNotificationHandler extends NavigationManager.NavigationCallbackAdapter {

    /**
     * Holds the application context derived from ctx rather than ctx itself; the send methods cast
     * it to App, so the application object must be an App.
     */
    private final Context mContext;

    /**
     * Navigator whose callbacks reach this handler, or null when detached; the start and progress
     * callbacks read maneuvers from it.
     */
    private NavigationManager mNavigator;

    public MqWearableNotificationHandler(Context ctx) {
        ParamUtil.validateParamsNotNull(ctx);
        mContext = ctx.getApplicationContext();
    }

    /**
     * Registers this instance as a navigation listener with the supplied navigator.
     */
    public void attachNavigationManager(NavigationManager navigator) {
        // Unregistering from any earlier navigator first keeps this handler registered with at
        // most one navigator at a time.
        detachNavigationManager();
        mNavigator = navigator;
        mNavigator.registerNavigationCallback(this);
    }

    /**
     * Detaches from any currently attached navigators.
     */
    public void detachNavigationManager() {
        if (mNavigator != null) {
            mNavigator.unregisterNavigationCallback(this);
            mNavigator = null;
        }
    }

    /* NavigationCallback interface methods */


    @Override
    public void onDestinationReached(NavigationManager.NavigationSummaryData navigationSummaryData) {
        sendWearableMessage("/mq-wearable/mq-wearable/destination-reached");
    }

    @Override
    public void onNavigationStarted() {
        sendWearableMessage("/mq-wearable/mq-wearable/start-navigation");
        // trigger an initial push of the current maneuver data
        Maneuver currentManeuver = mNavigator.getCurrentManeuver();
        // The first push uses the current maneuver with its full distance after it, and a
        // formatter built from the units of the route being navigated. Progress updates instead
        // use the upcoming maneuver and App's formatter.
        sendWearableNotification(createWearableNavigationNotification(mContext, currentManeuver, currentManeuver.getDistanceAfterToNextManeuverMeters(), AceDistanceFormatterFactory.getDistanceFormatter(mContext, mNavigator.routeCurrentlyNavigating()
                .getOptions()
                .getUnits())));

    }

    @Override
    public void onNavigationStopped() {
        sendWearableMessage("/mq-wearable/mq-wearable/stop-navigation");
    }

    @Override
    public void onProgressUpdate(NavigationManager.RouteProgress routeProgress) {
        Maneuver maneuver = mNavigator.getUpcomingManeuver();
        // On each progress tick, sends the upcoming maneuver together with the distance remaining
        // to it, derived from routeProgress.
        sendWearableNotification(createWearableNavigationNotification(mContext, maneuver, RouteProgressUpdateUtil.getDistanceRemainingToUpcomingManeuver(mNavigator, routeProgress), App.app.getDistanceFormatterForRouteInNavigation()));
    }

    /* Private methods */

    private PutDataRequest createWearableNavigationNotification(Context context, Maneuver maneuver, double distanceRemaining, DistanceFormatter formatter) {
        ParamUtil.validateParamsNotNull(context, maneuver, formatter);
        final String maneuverMessage = getDestinationText(maneuver);
        final String distanceMessage = buildNavigationMessage(distanceRemaining, formatter);
        // All three strings go under one fixed data path, so each put updates the same data item
        // rather than adding a new one.
        final PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/mq-wearable/mq-wearable/navigation-data");
        putDataMapRequest.getDataMap().putString("maneuver_message", maneuverMessage);
        putDataMapRequest.getDataMap().putString("distance_message", distanceMessage);
        // The turn type is sent as the enum constant's name, so renaming a constant changes the
        // value the wearable receives.
        putDataMapRequest.getDataMap().putString("maneuver_turn_type", maneuver.getTurnType().name());
        return putDataMapRequest.asPutDataRequest();
    }

    private String getDestinationText(Maneuver maneuver) {
        // On the last maneuver of a leg the arrival waypoint's address is shown; otherwise the
        // road name is used, or a resource string when that name is null.
        if (maneuver.getPlacementInLeg().isLast()) {
            Address lastDest = WaypointCreationUtil.extractAddress(maneuver.getArrivalInfo().getArrivalWaypoint());
            return AddressDisplayUtil.forResources(mContext.getResources())
                    .getPrimaryStringInfoOnlyFormat(lastDest);
        } else {
            String instruction = maneuver.getPrimaryName();
            if (instruction != null) {
                return instruction;
            }
            return mContext.getResources().getString(R.string.wearable_unknown_road);
        }
    }

    private String buildNavigationMessage(double distanceRemaining, DistanceFormatter formatter) {
        // The distance arrives in meters and is converted to the formatter's major unit before
        // display; the result joins the number and the unit string with a space.
        DistanceData distanceData = formatter.getDistanceDisplayData(formatter.toMajorUnits(distanceRemaining));
        return distanceData.getDistanceString() + " " + distanceData.getUnitString();
    }

    private void sendWearableNotification(PutDataRequest request) {
        // Puts the data item without waiting for its result and without consulting the node list,
        // unlike the message path.
        Wearable.DataApi.putDataItem(((App) mContext).getWearableConnector()
                .getGoogleApiClient(), request);
    }

    // message utility

    private void sendWearableMessage(final String message) {
        // Runs on AsyncTask's executor because await() blocks until each send completes, which
        // would otherwise stall the navigation callback thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The node list is null until the first connected-nodes result arrives, and no
                // message is sent before then.
                List<Node> nodes = ((App) mContext).getWearableConnector()
                        .getWearableNodes();
                if (nodes == null) {
                    return;
                }
                // Sends to one node at a time, waiting for each send to finish before starting the
                // next; an empty list sends nothing.
                for (Node node : nodes) {
                    Wearable.MessageApi
                            .sendMessage(((App) mContext).getWearableConnector().getGoogleApiClient(), node.getId(), message, null)
                            .await();
                }
            }
        });
    }

}

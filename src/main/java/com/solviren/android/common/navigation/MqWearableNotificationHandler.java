/*
 * Mirrors navigation progress onto connected wearables. It registers itself as a navigation
 * listener in its constructor. Start, maneuver-update and position-update events become a data
 * request holding a road or destination text, a formatted distance and the turn type's ordinal.
 * Start, stop and destination-reached events are sent as path-only messages to every node the
 * app's wearable connector reports. Texts and distances come from the navigator's guidance
 * manager, with a string resource as the fallback. The stored context is cast to App when sending,
 * so it must resolve to the App instance or a ClassCastException follows.
 */
package com.solviren.android.common.navigation;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.common.distance.DistanceData;
import com.solviren.android.common.distance.DistanceFormatter;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.Maneuver;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Handles notifications of next maneuver to the wearable app
 */
public class MqWearableNotificationHandler implements GuidanceInterfaces.Navigation {

    /**
     * Source of the maneuver and address lists, both looked up by index.
     */
    private final Navigator mNavigator;
    private Context mContext;

    public MqWearableNotificationHandler(Context context, Navigator navigator) {
        ParamUtil.validateParamsNotNull(context, navigator);
        mNavigator = navigator;
        // Holding the application context avoids keeping an activity alive; that context is also
        // what gets cast to App.
        this.mContext = context.getApplicationContext();
        // Registration happens on construction, and nothing here removes it, so each new instance
        // adds another listener.
        GuidanceInterfaces.get().addNavigationListener(this);
    }

    /**
     * Joins number and unit with one space; a formatter returning "0.3" and "mi" yields "0.3 mi".
     */
    private String buildNavigationMessage(double distanceToManeuver, DistanceFormatter distanceFormatter) {
        DistanceData distanceData = distanceFormatter.getDistanceDisplayData(distanceToManeuver);
        return distanceData.getDistanceString() + " " + distanceData.getUnitString();
    }

    /**
     * Creates the {@code PutDataRequest} with the navigation message to send to the wearable
     */
    private PutDataRequest createWearableNavigationNotification(Context context, Maneuver maneuver,
                                                                double distanceTilNextManeuver, DistanceFormatter distanceFormatter) {
        ParamUtil.validateParamsNotNull(context, maneuver, distanceFormatter);
        String roadName = getDestinationText(maneuver);
        String distanceTxt = buildNavigationMessage(distanceTilNextManeuver, distanceFormatter);
        // The turn type travels as its enum ordinal, so reordering the enum's constants changes
        // the integer sent.
        int turnTypeOrdinal = maneuver.getTurnType().ordinal();
        // Create a DataMap object for the data layer
        PutDataMapRequest dataMapRequest = PutDataMapRequest.a("/mq-wearable/mq-wearable/navigation-data");
        DataMap dataMap = dataMapRequest.b();
        dataMap.a("maneuver_message", roadName);
        dataMap.a("distance_message", distanceTxt);
        dataMap.a("maneuver_turn_type",
                turnTypeOrdinal);
        return dataMapRequest.a();
    }

    /**
     * Returns a destination text. If maneuver has a road name, that will be it.
     * If not and it is a destination maneuver, try to get the matching address.
     * If either of those fail, return a generic "unknown" type message so the user at least
     * knows there is another maneuver after the current one
     */
    private String getDestinationText(Maneuver maneuver) {
        if (StringUtils.c(maneuver.getRoadName())) {
            return maneuver.getRoadName();
        } else if (maneuver.isDestinationManeuver()) {
            // Destination maneuvers are matched to addresses in order, skipping addresses[0], the
            // origin; with addresses [origin, A, B], the second destination maneuver maps to B.
            int index = 1; // start where a waypoint would start not the source
            for (Maneuver currentManeuver : mNavigator.getGuidanceManager().getManeuvers()) {
                if (currentManeuver.isDestinationManeuver()) {
                    // The first destination maneuver equal to the given one decides; if its index
                    // is past the end of the address list, the loop finishes and the generic
                    // string is returned.
                    if (currentManeuver.equals(maneuver) && index < mNavigator.getGuidanceManager().getAddresses().size()) {
                        return AddressDisplayUtil.forResources(mContext.getResources()).
                                getPrimaryStringInfoOnlyFormat(mNavigator.getGuidanceManager().getAddresses().get(index));
                    } else {
                        index++;
                    }
                }
            }
        }
        // Resort to a generic "unknown" type of message
        return mContext.getResources().getString(R.string.wearable_unknown_road);
    }

    /**
     * Sends a message to the wearable. We need to make this async, which will do the networking
     * part in a background thread.
     */
    private void sendWearableMessage(final String messagePath) {
        // Runs on AsyncTask's shared executor so the node lookup and sends happen off the calling
        // thread; the caller gets no result or error back.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                List<Node> nodes = ((App) mContext).getWearableConnector().getWearableNodes();
                // With no node list there is nothing to send.
                if (nodes == null) {
                    return;
                }
                for (Node node : nodes) {
                    Wearable.b.a(((App) mContext).getWearableConnector().getGoogleApiClient(),
                            node.getId(), messagePath, null).a();
                }
            }
        });
    }

    private void sendWearableNotification(PutDataRequest wearableNavigationNotification) {
        // Unlike the messages, this call is made on the calling thread.
        Wearable.a.a(((App) mContext).getWearableConnector().getGoogleApiClient(),
                wearableNavigationNotification);
    }

    @Override
    public void navigationCanceled(boolean inaccurateLocation) {
    }

    @Override
    public void navigationDestinationReached(boolean destinationReached) {
        sendWearableMessage("/mq-wearable/mq-wearable/destination-reached");
    }

    @Override
    public void navigationManeuverUpdated(int maneuverIndex) {
        List<Maneuver> maneuvers = mNavigator.getGuidanceManager().getManeuvers();
        // maneuverIndex must be within the list, or get throws.
        Maneuver maneuver = maneuvers.get(maneuverIndex);
        // The distance is taken from the previous maneuver, clamped at zero: for index 3 it uses
        // maneuver 2's distance, and for index 0 it uses maneuver 0's own.
        int distanceIndex = maneuverIndex > 0 ? maneuverIndex - 1 : maneuverIndex;
        double distanceTilNextManeuver = maneuvers.get(distanceIndex).getDistance();
        sendWearableNotification(createWearableNavigationNotification(mContext,
                maneuver, distanceTilNextManeuver, App.app.getDistanceFormatter()));
    }

    @Override
    public void navigationPaused() {
    }

    @Override
    public void navigationPositionUpdated(GuidanceUpdate guidanceUpdate) {
        // Uses the live distance from the guidance update rather than the maneuver's static
        // distance.
        Maneuver maneuver = mNavigator.getGuidanceManager().getManeuvers().get(guidanceUpdate.mManeuverIndex);
        double distanceTilNextManeuver = guidanceUpdate.mDistanceTilNextManeuver;
        sendWearableNotification(createWearableNavigationNotification(mContext,
                maneuver, distanceTilNextManeuver, App.app.getDistanceFormatter()));
    }

    @Override
    public void navigationResumed() {
    }

    @Override
    public void navigationRouteStatusChanged(boolean onRoute) {
    }

    @Override
    public void navigationRouteUpdated() {
    }

    @Override
    public void navigationStarted() {
        sendWearableMessage("/mq-wearable/mq-wearable/start-navigation");
        // Reads maneuver 0, so the maneuver list must be non-empty by the time navigation starts.
        Maneuver maneuver = mNavigator.getGuidanceManager().getManeuvers().get(0);
        sendWearableNotification(createWearableNavigationNotification(mContext,
                maneuver, maneuver.getDistance(), App.app.getDistanceFormatter()));
    }

    @Override
    public void navigationStopped() {
        // Stopping sends only the path message, with no data update.
        sendWearableMessage("/mq-wearable/mq-wearable/stop-navigation");
    }
}

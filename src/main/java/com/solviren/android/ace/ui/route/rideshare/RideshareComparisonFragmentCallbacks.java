/*
 * Contract the host implements to receive navigation from the rideshare comparison screen:
 * driving-route fallback, done, destination change, mode switch, back and close, most of them
 * carrying the route and departure time.
 */
package com.solviren.android.ace.ui.route.rideshare;

import com.solviren.android.ace.route.Route;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

import org.joda.time.DateTime;

public interface RideshareComparisonFragmentCallbacks extends FragmentCallbacks {
    void onRideshareSelectDrivingRoute(Route currentRoute);

    void onRideshareDestinationChangeRequested(Route currentRoute, DateTime departureTime);

    void onRideshareSelectDone();

    void onModeIconClicked(Route currentRoute, DateTime departureTime);

    void onRideshareComparisonBackPressed(Route currentRoute, DateTime departureTime);

    void onRideshareComparisonClose();

}

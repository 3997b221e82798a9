/*
 * Host-side hooks that CompareTransitRoutesFragment calls for back, close, mode, path,
 * destination, departure-time and feedback actions, each passing the route decoded from its
 * arguments.
 */
package com.solviren.android.ace.ui.route;

import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

import org.joda.time.DateTime;

public interface CompareTransitRoutesFragmentCallbacks extends FragmentCallbacks {
    void onCompareTransitRoutesFragmentBack(Route route, DateTime departureTime);
    void onCompareTransitRoutesFragmentClose();
    void onModeIconClicked(Route extractRouteFromArguments, DateTime departureTime);
    void onTransitPathSelected(Route route, TravelPath travelPath);
    void onTransitDestinationChangeRequested(Route currentRoute);
    void onTransitDepartureTimeChanged(Route fromRoute, DateTime newDepartureTime);
    /**
     * transactionIdentifier may be null, because the fragment accepts a null identifier and
     * clearResults() stores null.
     */
    void onTransitFeedbackClicked(Route currentRoute, DateTime departureTime, String transactionIdentifier);
}

package com.solviren.android.ace.ui.route;

import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

import org.joda.time.DateTime;

/**
 * Events sent from the compare-route-modes screen to its host. Each one carries the route from the
 * fragment's arguments and, where relevant, the departure time shown in the view.
 */
public interface CompareRouteModesFragmentCallbacks extends FragmentCallbacks {

    /**
     * The user has selected one of the basic route types from the options shown.
     * @param currentRoute Route for which the means was created.
     * @param means One of the route types shown on the options screen.
     * @param routeSortOrder Sort order preference pertaining to all route types displayed by this {@link
     *                       CompareRouteModesFragment} (e.g. time, cost, etc.).
     * @param departureTime the departure time that is being used for route generation in the options view.
     * @param surveyResult the survey result shown in the options view.
     */
    void onMeansSelected(Route currentRoute, RouteMeans means, RouteSortOrder routeSortOrder, DateTime departureTime,
                         SurveyResult surveyResult);

    void onCompareRouteModesFragmentClose();

    void onCompareRouteModesDepartureTimeChanged(Route currentRoute, DateTime newDepartureTime);

    void onCompareRouteModesFragmentBack();

    void onCompareDestinationChangeRequested(Route currentRoute, DateTime departureTime);

    /**
     * Sent on every resume after the first, so the host can re-request the survey for the shown
     * departure time.
     */
    void onCompareRouteModesRefresh(Route currentRoute, DateTime departureTime);

    /**
     * The identifier is null when no survey result is stored, for example after a failed request.
     */
    void onCompareFeedbackClicked(Route currentRoute, DateTime departureTime, String surveyTransactionIdentifier);
}

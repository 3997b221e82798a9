/*
 * Shows a comparison of transit routes for one route and rebuilds its whole state from the
 * fragment arguments bundle. newInstance stores the title, the means result and the route as JSON,
 * the departure time as a Serializable and the sort order as its code. onCreateView reads these
 * back to build a CompareTransitRoutesPresenter and a CompareTransitRoutesView. User actions come
 * back through the view callbacks and are forwarded to CompareTransitRoutesFragmentCallbacks
 * together with the route decoded from the bundle. updateTransitData and the clearResults methods
 * rewrite bundle entries so that a recreated fragment starts from the latest values.
 */
package com.solviren.android.ace.ui.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.presenter.fragment.AbstractFragment;
import com.solviren.android.commoncore.util.ParamUtil;

import org.joda.time.DateTime;

public class CompareTransitRoutesFragment extends AbstractFragment<CompareTransitRoutesFragmentCallbacks> {

    /**
     * Bundle keys are prefixed with the class name so they stay distinct from other entries in the
     * same arguments bundle; ARG_ROUTE_MEANS holds the JSON of a RouteMeansResult even though its
     * value ends in "RouteMode".
     */
    private static final String ARG_SCREEN_TITLE = "CompareTransitRoutesFragment.ScreenTitle";
    private static final String ARG_ROUTE_MEANS = "CompareTransitRoutesFragment.RouteMode";
    private static final String ARG_ROUTE_SERIALIZED = "CompareTransitRoutesFragment.Route";
    private static final String ARG_DEPARTURE_TIME = "CompareTransitRoutesFragment.DepartureTime";
    private static final String ARG_SORT_ORDER = "CompareTransitRoutesFragment.SortOrder";
    private static final String ARG_TRANSACTION_IDENTIFIER = "CompareTransitRoutesFragment.TransactionIdentifier";
    /**
     * Assigned only in onCreateView, so updateTransitData, clearResults and the back handling need
     * the view to have been created first, or they hit a null reference.
     */
    CompareTransitRoutesView mCompareTransitRoutesView;

    /**
     * Creates a route results fragment with the specified start, end and mode data displayed.
     *
     * @param title              bar title
     * @param means              of transportation
     * @param route              the route
     * @param routeSortOrder     sort order
     * @param departureTime      the departure time set for the route
     * @param transactionIdentifier the transaction identifier
     * @return a new route compare transit routes fragment instance
     */
    public static CompareTransitRoutesFragment newInstance(
            String title,
            RouteMeansResult means,
            Route route,
            DateTime departureTime,
            RouteSortOrder routeSortOrder,
            String transactionIdentifier) {
        // The transaction identifier is not checked here, so it may be null; every other argument
        // must be non-null because onCreateView reads them all back unconditionally.
        ParamUtil.validateParamsNotNull(title, means, route, departureTime, routeSortOrder);
        CompareTransitRoutesFragment fragment = new CompareTransitRoutesFragment();
        fragment.setArguments(
                buildArgsBundle(title, means, route, departureTime, routeSortOrder, transactionIdentifier));
        return fragment;
    }

    private static Bundle buildArgsBundle(
            String title,
            RouteMeansResult means,
            Route route,
            DateTime departureTime,
            RouteSortOrder routeSortOrder,
            String transactionIdentifier) {
        Bundle args = new Bundle();
        args.putString(ARG_SCREEN_TITLE, title);
        // The means and the route are stored as JSON strings rather than as objects, so
        // onCreateView and every extract call decode them again.
        args.putString(ARG_ROUTE_MEANS, GsonMarshaller.getInstance().marshal(means));
        args.putString(ARG_ROUTE_SERIALIZED, GsonMarshaller.getInstance().marshal(route));
        args.putSerializable(ARG_DEPARTURE_TIME, departureTime);
        args.putString(ARG_SORT_ORDER, routeSortOrder.getCode());
        args.putString(ARG_TRANSACTION_IDENTIFIER, transactionIdentifier);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        RouteMeansResult means = extractRouteMeansResultFromArguments();
        Route route = extractRouteFromArguments();
        // DateTime goes into the bundle as a Serializable, so the same cast is used wherever it is
        // read back.
        DateTime departureTime = (DateTime) getArguments().getSerializable(ARG_DEPARTURE_TIME);
        RouteSortOrder routeSortOrder = RouteSortOrder.fromCode(getArguments().getString(ARG_SORT_ORDER));
        // The presenter takes only the origin and destination from the route and reads the
        // distance units from the app config at creation time, not from the arguments.
        CompareTransitRoutesPresenter presenter = new CompareTransitRoutesPresenter(means, route.getOrigin(),
                route.getDestination(), departureTime, App.app.getConfig().getUnits(),
                routeSortOrder);

        mCompareTransitRoutesView = new CompareTransitRoutesView(getActivity(),
                extractTitleFromArguments(), presenter, createViewCallbacks());
        return mCompareTransitRoutesView;
    }

    /**
     * Updates the transit data displayed by the fragment.
     *
     * @param means          the updated transit means result
     * @param departureTime  the updated departure time
     * @param transactionIdentifier the transaction identifier
     */
    public void updateTransitData(
            RouteMeansResult means,
            DateTime departureTime,
            String transactionIdentifier) {
        // The means update and the departure time update go to the view separately; the bundle's
        // means and departure time are updated too, so a recreated fragment shows the latest values.
        getArguments().putString(ARG_ROUTE_MEANS, GsonMarshaller.getInstance().marshal(means));
        getArguments().putSerializable(ARG_DEPARTURE_TIME, departureTime);
        // The view and the header's departure box are updated separately, so the view's means and
        // the displayed departure time stay in step only through this method.
        mCompareTransitRoutesView.updateMeans(means);
        mCompareTransitRoutesView.getComparisonViewHeader().getBentoBox().setDepartureTime(departureTime);
        updateTransactionIdentifier(transactionIdentifier);
    }

    /**
     * Passes the back key press on to the callbacks, if any are set.
     */
    public void handleBackKeyPress() {
        // When no callbacks are attached, the key press is ignored; the departure time passed on
        // comes from the header box, so it reflects any change the user made there.
        if (getCallbacks() != null) {
            getCallbacks().onCompareTransitRoutesFragmentBack(extractRouteFromArguments(),
                    mCompareTransitRoutesView.getComparisonViewHeader().getBentoBox().getDepartureTime());
        }
    }

    /**
     * Clears the current results
     */
    public void clearResults() {
        mCompareTransitRoutesView.clearResults();
        // Clearing without a new identifier stores null, so a later feedback callback receives a
        // null transaction identifier until updateTransitData or the other overload sets one.
        updateTransactionIdentifier(null);
    }
    
    /**
     * Same as clearResults() but replaces the stored transaction identifier instead of nulling it,
     * for callers that already know the next request's identifier.
     */
    public void clearResults(String newTransactionIdentifier) {
        mCompareTransitRoutesView.clearResults();
        updateTransactionIdentifier(newTransactionIdentifier);
    }

    /**
     * Returns the route from the fragment arguments bundle
     *
     * @return the route to be compared.
     */
    final Route extractRouteFromArguments() {
        // Each call decodes the JSON again, so every caller gets a new Route instance and changes
        // to it never reach the bundle.
        Gson gson = new Gson();
        return gson.fromJson(getArguments().getString(ARG_ROUTE_SERIALIZED),
                new TypeToken<Route>(){}.getType());
    }

    private String extractTitleFromArguments() {
        return getArguments().getString(ARG_SCREEN_TITLE);
    }

    private RouteMeansResult extractRouteMeansResultFromArguments() {
        return GsonUnmarshaller.create(RouteMeansResult.class)
                .unmarshal(getArguments().getString(ARG_ROUTE_MEANS));
    }

    /**
     * Stored in the arguments rather than in a field, so the identifier survives fragment
     * recreation like the other bundle values.
     */
    private void updateTransactionIdentifier(String transactionIdentifier) {
        getArguments().putString(ARG_TRANSACTION_IDENTIFIER, transactionIdentifier);
    }

    final String extractTransactionIdentifier() {
        return getArguments().getString(ARG_TRANSACTION_IDENTIFIER);
    }

    private CompareTransitRoutesView.Callbacks createViewCallbacks() {
        return new CompareTransitRoutesView.Callbacks() {

            @Override
            public void onBackClicked() {
                // Unlike handleBackKeyPress, the view callbacks call getCallbacks() without a null
                // check, so they assume callbacks are attached while the view is shown.
                getCallbacks().onCompareTransitRoutesFragmentBack(extractRouteFromArguments(),
                        mCompareTransitRoutesView.getComparisonViewHeader().getBentoBox().getDepartureTime());
            }

            @Override
            public void onCloseClicked() {
                getCallbacks().onCompareTransitRoutesFragmentClose();
            }

            @Override
            public void onModeIconClicked() {
                getCallbacks().onModeIconClicked(extractRouteFromArguments(),
                        mCompareTransitRoutesView.getComparisonViewHeader().getBentoBox().getDepartureTime());
            }

            @Override
            public void onTransitRouteClicked(TravelPath travelPath) {
                getCallbacks().onTransitPathSelected(extractRouteFromArguments(), travelPath);
            }

            @Override
            public void onDestinationChangeRequested() {
                getCallbacks().onTransitDestinationChangeRequested(extractRouteFromArguments());
            }

            @Override
            public void onDepartureTimeChanged(DateTime newDepartureTime) {
                // The new time is only forwarded; the bundle's departure time changes only when
                // the host calls updateTransitData.
                getCallbacks().onTransitDepartureTimeChanged(extractRouteFromArguments(), newDepartureTime);
            }

            @Override
            public void onTransitFeedbackClicked() {
                // Feedback carries the route, the departure time currently shown in the header and
                // the identifier from the bundle, which is null after clearResults().
                getCallbacks().onTransitFeedbackClicked(extractRouteFromArguments(),
                        mCompareTransitRoutesView.getComparisonViewHeader().getBentoBox().getDepartureTime(), extractTransactionIdentifier());
            }
        };
    }
}

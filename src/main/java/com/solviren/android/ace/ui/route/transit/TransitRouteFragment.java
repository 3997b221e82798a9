/*
 * Shows a transit route's directions in a split map and directions view. newInstance stores the
 * trip details, destination and route as JSON strings in the fragment arguments, and onCreateView
 * and the extract methods parse them back on each call. onCreateView builds a
 * TransitRoutePresenter from the destination, the trip details and the configured units, then
 * hands it to a TransitSplitMapDirectionsView along with the destination's display strings. Back,
 * close, resize and expand events from the view, and handleBackKeyPress, are passed to the
 * fragment callbacks only when getCallbacks() returns non-null; a back event passes the route and
 * the trip's begin time.
 */
package com.solviren.android.ace.ui.route.transit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.route.Route;
import com.solviren.android.ace.route.survey.model.TransitRouteDetails;
import com.solviren.android.ace.ui.route.SplitMapDirectionsFragment;
import com.solviren.android.ace.ui.route.SplitMapDirectionsFragmentCallbacks;
import com.solviren.android.ace.ui.route.SplitMapDirectionsView;
import com.solviren.android.common.marshalling.GsonMarshaller;
import com.solviren.android.common.marshalling.GsonUnmarshaller;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressDisplayUtil;

import org.joda.time.DateTime;

/**
 * A fragment for displaying transit specific driving directions.
 */
public class TransitRouteFragment extends SplitMapDirectionsFragment<SplitMapDirectionsFragmentCallbacks> {
    /**
     * Private argument keys for the JSON form of the Route and the destination Address; only this
     * class reads them.
     */
    private static final String ROUTE_BUNDLE_KEY = "transit_route_fragment_route";
    private static final String DESTINATION_BUNDLE_KEY = "transit_route_fragment_destination";

    /**
     * Public, unlike the other two keys, so code outside this class can name the argument that
     * holds the serialized TransitRouteDetails.
     */
    public static final String ROUTE_DETAILS_KEY = "transit_route_fragment_route_details";

    /**
     * Creates a new instance of {@code TransitRouteFragment}.
     *
     * @param destinationAddress the destination address for the remainder of the route
     * @param routeSurveyResponse the survey data for this route
     * @param route the route object for the route displayed
     *
     * @return new instance of {@code TransitRouteFragment}
     */
    public static TransitRouteFragment newInstance(Address destinationAddress, TransitRouteDetails routeSurveyResponse, Route route) {
        TransitRouteFragment newInstance = new TransitRouteFragment();
        Bundle args = new Bundle();
        // Each object is stored as a JSON string under its own key, and every later read parses
        // that string again. The arguments must therefore be set before onCreateView or either
        // extract method runs, since all of them call getArguments() and read these keys.
        args.putString(ROUTE_DETAILS_KEY, GsonMarshaller.getInstance().marshal(routeSurveyResponse));
        args.putString(DESTINATION_BUNDLE_KEY, GsonMarshaller.getInstance().marshal(destinationAddress));
        args.putString(ROUTE_BUNDLE_KEY, GsonMarshaller.getInstance().marshal(route));
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class's onCreateView runs only for its side effects; its returned view is
        // ignored and the transit view built below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        Address destinationAddress = GsonUnmarshaller.create(Address.class).unmarshal(getArguments().getString(DESTINATION_BUNDLE_KEY));
        // The presenter gets the parsed destination, the parsed trip details and the app-wide
        // distance units. The view separately gets the destination's primary and secondary display
        // strings and the finish-pin symbol.
        TransitSplitMapDirectionsView view = new TransitSplitMapDirectionsView(getActivity(), new TransitRoutePresenter(destinationAddress,
                extractRouteDetailsFromArguments(), App.app.getConfig().getUnits()), createViewCallbacks(),
                AddressDisplayUtil.forResources(getResources()).getPrimaryString(destinationAddress),
                AddressDisplayUtil.getSecondaryString(destinationAddress), getString(R.string.sym_finish_pin));
        return view;
    }

    /**
     * Does the same as the view's back button: it reports the route and its departure time when
     * callbacks are attached, and otherwise does nothing.
     */
    public void handleBackKeyPress() {
        if (getCallbacks() != null) {
            getCallbacks().onMapDirectionsSplitFragmentBack(extractRouteFromArguments(), extractDepartureTimeFromArguments());
        }
    }

    final Route extractRouteFromArguments() {
        return GsonUnmarshaller.create(Route.class).unmarshal(getArguments().getString(ROUTE_BUNDLE_KEY));
    }

    /**
     * The departure time is the begin time of the transit path in the stored trip details, not a
     * value taken from the Route argument.
     */
    final DateTime extractDepartureTimeFromArguments() {
        return extractRouteDetailsFromArguments().getTransitPath().getBegin();
    }

    private TransitRouteDetails extractRouteDetailsFromArguments() {
        return GsonUnmarshaller.create(TransitRouteDetails.class).unmarshal(getArguments().getString(ROUTE_DETAILS_KEY));
    }

    /**
     * Each handler looks up the callbacks when the event fires rather than capturing them once,
     * and drops the event when getCallbacks() returns null.
     */
    private SplitMapDirectionsView.Callbacks createViewCallbacks() {
        return new SplitMapDirectionsView.Callbacks() {
            @Override
            public void onBackClicked() {
                SplitMapDirectionsFragmentCallbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onMapDirectionsSplitFragmentBack(extractRouteFromArguments(), extractDepartureTimeFromArguments());
                }
            }

            @Override
            public void onCloseClicked() {
                SplitMapDirectionsFragmentCallbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onMapDirectionsSplitFragmentClose();
                }
            }

            @Override
            public void onResized(int yPoint) {
                // The y position reported by the view is passed on unchanged.
                SplitMapDirectionsFragmentCallbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onMapDirectionsSplitResized(yPoint);
                }
            }

            @Override
            public void onExpandedState() {
                SplitMapDirectionsFragmentCallbacks callbacks = getCallbacks();
                if (callbacks != null) {
                    callbacks.onMapDirectionsSplitExpanded();
                }
            }
        };
    }
}

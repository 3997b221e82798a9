/*
 * Supplies tab content for a TabHost showing up to three alternative routes. A tab's tag is looked
 * up in TAB_TAG_ARRAY, and its position picks the route from the list given at construction. Each
 * tab gets a new ALTERNATE RouteSummaryView with an advisement built from that route, and the
 * view's button and toggle events are forwarded, with the tab index, to the RouteControlListener.
 * The handlers read mListener when an event fires, so a listener set with setControllerListener
 * after the tabs exist still gets the events.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.route.RouteAdvisement;
import com.solviren.android.ace.util.OrientationUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteTabContentFactory implements TabHost.TabContentFactory {

    /**
     * A tag's position in this list is the route index, so at most three routes can get tabs.
     */
    public static final List<String> TAB_TAG_ARRAY = Arrays.asList("first_route_tag", "second_route_tag", "third_route_tag");

    private final Context mContext;
    private final OrientationUtil mOrientationUtil;
    private final List<Route> mRoutes;
    private RouteControlListener mListener;

    public RouteTabContentFactory(Context context, OrientationUtil orientationUtil, List<Route> routes) {
        mContext = context;
        mOrientationUtil = orientationUtil;
        // A null list becomes an empty one. A non-null list is kept by reference, so later changes
        // to it are seen by every method here.
        if (routes == null) {
            mRoutes = new ArrayList<Route>();
        } else {
            mRoutes = routes;
        }
        mListener = EMPTY_CONTROL_LISTENER;
    }

    @Override
    public View createTabContent(String tag) {
        int index = TAB_TAG_ARRAY.indexOf(tag);
        // Tags not in the list get an empty placeholder View rather than an error.
        if (index == -1) {
            return new View(mContext);
        }
        // A known tag whose index is past the end of the list, such as the third tag with two
        // routes, fails here with the list's index exception.
        final Route route = mRoutes.get(index);
        final int finalIndex = index;
        return new RouteSummaryView.Builder(mContext, mOrientationUtil, route)
                .controlListener(new RouteSummaryView.RouteSummaryControlListener() {
                    @Override
                    public void onViewMapClick() {
                        mListener.hideManeuverList(finalIndex);
                    }

                    @Override
                    public void onStartNavigationClick() {
                        mListener.startNavigation(route, finalIndex);
                    }

                    @Override
                    public void onViewListClick() {
                        mListener.showManeuverList(route, finalIndex);
                    }
                }).routeSummaryType(RouteSummaryView.RouteSummaryType.ALTERNATE)
                .routeAdvisement(
                        new RouteAdvisement.Builder(mContext, route).build()).build();
    }

    /**
     * Fetch the route at <code>index</code>
     *
     * @param index
     */
    public Route getRoute(int index) {
        // Unlike createTabContent, this checks bounds itself and reports a bad index as
        // IllegalArgumentException.
        if (index < 0 || index >= mRoutes.size()) {
            throw new IllegalArgumentException("No route at index " + index);
        }

        return mRoutes.get(index);
    }

    /**
     * @return quantity of routes that are being managed
     */
    public int getRouteCount() {
        return mRoutes.size();
    }

    /**
     * @return unmodifiable {@link java.util.List} of the managed {@link com.solviren.android.ace.platformservices.Route}s
     */
    public List<Route> getRoutes() {
        // The returned list is a read-only view over mRoutes, so it reflects later changes to the
        // original list.
        return Collections.unmodifiableList(mRoutes);
    }


    public void setControllerListener(RouteControlListener listener) {
        // A null listener becomes the no-op listener, the same default the constructor sets.
        mListener = (listener == null) ? EMPTY_CONTROL_LISTENER : listener;
    }

    public static interface RouteControlListener {
        void hideManeuverList(int index);

        void startNavigation(Route route, int index);

        void showManeuverList(Route route, int index);
    }

    private static final RouteControlListener EMPTY_CONTROL_LISTENER = new RouteControlListener() {
        @Override
        public void hideManeuverList(int index) {
        }

        @Override
        public void startNavigation(Route route, int index) {
        }

        @Override
        public void showManeuverList(Route route, int index) {
        }
    };

}

package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.navigation.Route;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Encapsulates a set of {@link Route} objects and can return appropriate {@link RouteSummaryView}s to be attached to a {@link TabHost tab host}.
 */
public class RouteTabContentFactory implements TabHost.TabContentFactory {

    /**
     * Used until setControllerListener supplies one, so tab callbacks never hit null.
     */
    private static final RouteControlListener EMPTY_CONTROL_LISTENER = new RouteControlListener() {
        @Override
        public void showManeuverList(final Route route, final int index) {
        }

        @Override
        public void hideManeuverList(final int index) {
        }

        @Override
        public void startNavigation(final Route route, final int index) {
        }
    };

    /**
     * A tag's position here is the route index, so only the first three routes can get tabs.
     */
    public static final List<String> TAB_TAG_ARRAY = Arrays.asList("first_route_tag", "second_route_tag", "third_route_tag");

    private final List<Route> mRoutes;

    private final OrientationUtil mOrientationUtil;

    private final Context mContext;

    private RouteControlListener mListener;

    /**
     * Creates a new instance given {@code routes}.
     *
     * @param context a context
     * @param util    orientation helper passed on to the created views
     * @param routes  a list of routes (in the order that they should appear in the tab host), may be {@code null}
     */
    public RouteTabContentFactory(final Context context, final OrientationUtil util, final List<Route> routes) {
        mContext = context;
        mOrientationUtil = util;
        // A null list becomes empty. A non-null list is held by reference, so later changes by the
        // caller show through.
        mRoutes = routes == null ? new ArrayList<Route>() : routes;
        mListener = EMPTY_CONTROL_LISTENER;
    }

    @Override
    public View createTabContent(final String tag) {
        // Unknown tags get an empty placeholder view. A known tag beyond the route count makes
        // mRoutes.get throw.
        final int index = TAB_TAG_ARRAY.indexOf(tag);
        if (index == -1) {
            return new View(mContext);
        } else {
            final Route route = mRoutes.get(index);
            return new RouteSummaryView.Builder(mContext, mOrientationUtil, route) //
                    .controlListener(new RouteSummaryView.RouteSummaryControlListener() {
                        // Reads mListener at click time, so a listener set after the tab is
                        // created still receives events.
                        @Override
                        public void onViewMapClick() {
                            mListener.hideManeuverList(index);
                        }

                        @Override
                        public void onStartNavigationClick() {
                            mListener.startNavigation(route, index);
                        }

                        @Override
                        public void onViewListClick() {
                            mListener.showManeuverList(route, index);
                        }
                    }) //
                    .routeSummaryType(RouteSummaryView.RouteSummaryType.ALTERNATE) //
                    .routeAdvisement(new RouteAdvisement(mContext, route)) //
                    .build();
        }
    }

    /**
     * Returns the route associated with the supplied {@code index}.
     *
     * @param index index starting at 0 and below the size returned by {@link #getRouteCount()}.
     * @return a route
     * @throws IllegalArgumentException if {@code index} is invalid (below 0 or not below {@link #getRouteCount()}).
     */
    public Route getRoute(final int index) {
        if (index < 0 || index >= mRoutes.size()) {
            throw new IllegalArgumentException("No route at index " + index);
        }
        return mRoutes.get(index);
    }

    /**
     * Returns the number of routes held in this tab host.
     *
     * @return number of routes held in this tab host, greater than or equal to 0
     */
    public int getRouteCount() {
        return mRoutes.size();
    }

    /**
     * Returns the routes held in this factory.
     *
     * @return an unmodifiable list of routes held in this factory, empty if the factory was created with {@code null}, never {@code null}
     */
    public List<Route> getRoutes() {
        // This is a read-only view, but it still reflects changes to a caller-owned list.
        return Collections.unmodifiableList(mRoutes);
    }

    /**
     * Sets this instance with the supplied {@code listener}.
     *
     * @param listener listener, may be {@code null}
     */
    public void setControllerListener(final RouteControlListener listener) {
        mListener = listener == null ? EMPTY_CONTROL_LISTENER : listener;
    }

    public static interface RouteControlListener {

        void showManeuverList(Route route, int index);

        void hideManeuverList(int index);

        void startNavigation(Route route, int index);

    }

}

package com.solviren.android.ace.mymaps.details;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.navigation.WaypointCreationUtil;
import com.solviren.android.ace.util.CurrentLocationHelper;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Cancelable;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteErrorReason;
import com.solviren.android.navigation.RoutePoints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches one My Map from the My Maps service ({@link ServiceUris.Property#MY_MAPS_COLLECTIONS})
 * and then the route of each of its route items, and hands both over together: the routes keyed
 * by item id. A route item that starts at the current location, or whose route fails, is left
 * out of the map. A new request or {@link #cancelAnyInProgress()} drops the one before.
 */
public class MyMapDetailsRetriever {

    public interface MyMapDetailsCallback {

        void onFailure();

        void onSuccess(MyMapDetails myMapDetails, Map<String, Route> routeMap);
    }

    private final EndpointProvider mEndpointProvider;
    private final DirectionsManager mDirectionsManager;
    private final CurrentLocationHelper mCurrentLocationHelper;
    private final IAceConfiguration mConfiguration;
    private final WaypointCreationUtil mWaypointCreationUtil;
    private final CancelSafeClientWrapper<CollectionDetailsClient.RequestInfo, MyMapDetails, CollectionDetailsClient> mClientWrapper;

    private final List<Cancelable> mRouteRequests = new ArrayList<>();
    private int mGeneration;

    public MyMapDetailsRetriever(EndpointProvider endpointProvider, DirectionsManager directionsManager,
                                 CurrentLocationHelper currentLocationHelper, IAceConfiguration configuration,
                                 WaypointCreationUtil waypointCreationUtil) {
        ParamUtil.validateParamsNotNull(endpointProvider, directionsManager, currentLocationHelper, configuration,
                waypointCreationUtil);
        mEndpointProvider = endpointProvider;
        mDirectionsManager = directionsManager;
        mCurrentLocationHelper = currentLocationHelper;
        mConfiguration = configuration;
        mWaypointCreationUtil = waypointCreationUtil;
        mClientWrapper = new CancelSafeClientWrapper<>(new CollectionDetailsClient());
    }

    public void cancelAnyInProgress() {
        mGeneration++;
        mClientWrapper.cancelAnyInProgressRequest();
        for (Cancelable routeRequest : mRouteRequests) {
            routeRequest.cancel();
        }
        mRouteRequests.clear();
    }

    /**
     * @param myMapUserId the author of the map; the map is read without the viewer's token
     */
    public void requestMyMapDetails(String myMapUserId, String myMapId, final MyMapDetailsCallback callback) {
        ParamUtil.validateParamNotBlank(myMapId);
        ParamUtil.validateParamNotNull(callback);
        cancelAnyInProgress();
        final int generation = mGeneration;
        mClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.MY_MAPS_COLLECTIONS),
                new CollectionDetailsClient.RequestInfo(null, myMapId),
                new CancelSafeClientWrapper.ResponseListener<MyMapDetails>() {
                    @Override
                    public void onError(Request request, VolleyError error) {
                        callback.onFailure();
                    }

                    @Override
                    public void onSuccess(Request request, MyMapDetails details) {
                        requestRoutes(generation, details, callback);
                    }
                });
    }

    private void requestRoutes(final int generation, final MyMapDetails details, final MyMapDetailsCallback callback) {
        final Map<String, Route> routeMap = new HashMap<>();
        final List<MyMapRouteItem> routeItems = new ArrayList<>();
        for (MyMapItem item : details.getMyMapItems()) {
            if (item instanceof MyMapRouteItem
                    && mCurrentLocationHelper.currentLocations(((MyMapRouteItem) item).getRouteLocations()).isEmpty()) {
                routeItems.add((MyMapRouteItem) item);
            }
        }
        final int[] outstanding = {routeItems.size()};
        if (routeItems.isEmpty()) {
            callback.onSuccess(details, routeMap);
            return;
        }
        for (final MyMapRouteItem item : routeItems) {
            RoutePoints points;
            try {
                points = RoutePoints.of(mWaypointCreationUtil.toWaypoints(item.getRouteLocations()));
            } catch (IllegalArgumentException e) {
                points = null;
            }
            if (points == null || !points.areAddressesNormalized()) {
                routeDone(generation, details, routeMap, outstanding, callback);
                continue;
            }
            mRouteRequests.add(mDirectionsManager.requestRoutes(
                    new DirectionsManager.RouteRequestInfo(points, points, item.getRouteOptions()), false, 1,
                    new DirectionsManager.RouteRequestCallback() {
                        @Override
                        public void onRoutesAvailable(Collection<Route> routes) {
                            if (generation == mGeneration && !routes.isEmpty()) {
                                routeMap.put(item.getId(), routes.iterator().next());
                            }
                            routeDone(generation, details, routeMap, outstanding, callback);
                        }

                        @Override
                        public void onRoutesError(RouteErrorReason errorReason) {
                            routeDone(generation, details, routeMap, outstanding, callback);
                        }
                    }));
        }
    }

    private void routeDone(int generation, MyMapDetails details, Map<String, Route> routeMap, int[] outstanding,
                           MyMapDetailsCallback callback) {
        outstanding[0]--;
        if (outstanding[0] == 0 && generation == mGeneration) {
            mRouteRequests.clear();
            callback.onSuccess(details, routeMap);
        }
    }
}

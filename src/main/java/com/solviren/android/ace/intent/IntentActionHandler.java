/*
 * Receives the map operations that deep-link handlers decide on. The handlers in this package call
 * setCenter, map, setZoom, search, route, routeFromCurrentLocation and enableLayer, one call per
 * action they apply.
 */
package com.solviren.android.ace.intent;

import android.app.Activity;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.navigation.RouteOptions;

import java.util.List;

/**
 * Defines the client side of deep linking i.e. the code that's responsible for executing the action(s) implied by the deep linked intent.
 */
public interface IntentActionHandler {

    void enableLayer(String layerKey);

    Activity getActivity();

    App getApp();

    void map(LatLng dropPin);

    void mapLocation(Address address);

    void onTinyUrlRetrevalError(TinyUrlErrorReason tinyUrlErrorReason);

    void promptUserToAddHome();

    void promptUserToAddWork();

    /**
     * Locations are ordered; the link handler passes start then end, with a null avoid list and
     * null options.
     */
    void route(List<Address> locations, List<Address> avoidLocations, RouteOptions.Builder builder, boolean startRouteImmediately);

    void routeFromCurrentLocation(Address address, boolean startRouteImmediately, boolean fromShortcut);

    void search(String term);

    void setCenter(LatLng latLng);

    void setSatellite(boolean on);

    void setTraffic(boolean on);

    void setZoom(int zoomLevel);

    void shareLocationViaDeepLink();

    void showCreateAccount();

    void showDirectionsMode();

    void showGoToPanel();

    void showLayersPanel();

    void showLogin();

    void showSharedMyMap(String uuid);

    void showTrafficPanel();

    void clearMap();

    /**
     * Passed to onTinyUrlRetrevalError as its only argument, with two possible values.
     */
    public static enum TinyUrlErrorReason {
        NO_INTERNET,
        OTHER,
    }
}

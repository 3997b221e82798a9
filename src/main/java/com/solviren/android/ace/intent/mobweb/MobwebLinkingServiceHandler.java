/*
 * Applies a mobile web linking service response to the app through an IntentActionHandler. The map
 * state (center, zoom, satellite and traffic) is applied first, and then the location list is
 * handled. A single location becomes a text search or a mapped point. Two or more become a route,
 * and any unresolved addresses are first turned into free-text search entries. Network errors are
 * only logged.
 */
package com.solviren.android.ace.intent.mobweb;

import com.solviren.android.ace.MapState;
import com.solviren.android.ace.MapState.MapType;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.model.Address.GeoQuality;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkHandler.NetworkError;
import com.solviren.android.guidance.RouteOptions;
import com.solviren.android.guidance.RouteOptions.UseTrafficInfluence;

import java.util.ArrayList;
import java.util.List;

/**
 * This class work with the mobileweb redirection service to handle mobile web requests.
 */
public class MobwebLinkingServiceHandler implements IMobwebLinkingServiceHandler {

    /**
     * Receives every map action, so all effects of a response go through this handler.
     */
    private final IntentActionHandler mActionHandler;

    public MobwebLinkingServiceHandler(IntentActionHandler actionHandler) {
        mActionHandler = actionHandler;
    }

    /**
     * Returns true only for a non-empty list where no address has UNKNOWN geo quality. A null or
     * empty list gives false, and a single UNKNOWN among three addresses also gives false.
     */
    private boolean isAllAddressesResolved(List<Address> addresses) {
        boolean flag = false;
        if (addresses != null && addresses.size() != 0) {
            flag = true;
            for (Address address : addresses) {
                if (address.getGeoQuality() == GeoQuality.UNKNOWN) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Builds a new list in the same order. Resolved addresses pass through unchanged, and each
     * UNKNOWN one is replaced by a new Address whose user input is its single-line text. An
     * UNKNOWN address with blank text is dropped, so the result can be shorter than the input.
     */
    private List<Address> makeUnresolvedLocSearchLoc(List<Address> list) {
        List<Address> locSearchLocations = new ArrayList<Address>();
        for (Address address : list) {
            if (address.getGeoQuality() == GeoQuality.UNKNOWN) {
                Address tempLocSearchLoc = new Address();
                if (StringUtils.isNotBlank(AddressDisplayUtil.getAddressAsSingleLine(address))) {
                    tempLocSearchLoc.setUserInput(AddressDisplayUtil.getAddressAsSingleLine(address));
                    locSearchLocations.add(tempLocSearchLoc);
                }
            } else {
                locSearchLocations.add(address);
            }
        }
        return locSearchLocations;
    }

    /**
     * This method handles the successful processing of the web service
     *
     * @param mobWebResponse the response from the mobile web service
     */
    @Override
    public void handleMobwebServiceResponse(MobwebLinkingServiceResponse mobWebResponse) {


        // A null response does nothing at all; the map is not even cleared.
        if (mobWebResponse != null) {

            MapState mobWebMapState = mobWebResponse.getMapState();
            List<Address> mobWebLocations = mobWebResponse.getLocations();
            RouteOptions mobWebRouteOptions = mobWebResponse.getRouteOptions();
            List<Address> mobWebvias = mobWebResponse.getVias();


            if (mobWebMapState != null) {

                if (mobWebMapState.center != null) {
                    mActionHandler.setCenter(mobWebMapState.center);
                }
                // Zoom is always applied, even when the int field was left at 0, whereas center is
                // skipped when it is null.
                mActionHandler.setZoom(mobWebMapState.zoom);
                // Both SAT and HYB turn satellite on, while MAP or a null type leaves the current
                // setting alone; likewise, traffic is only ever turned on here, never off.
                if (mobWebMapState.type == MapType.SAT) {
                    L.d("setting map type to satellite");
                    mActionHandler.setSatellite(true);
                } else if (mobWebMapState.type == MapType.HYB) {
                    L.d("setting map type to hybrid");
                    mActionHandler.setSatellite(true);
                }
                if (mobWebMapState.trafficOn) {
                    mActionHandler.setTraffic(true);
                }
            }

            if (mobWebLocations != null && mobWebLocations.size() > 0) {

                // The map is cleared only when at least one location arrives, before any new
                // search, marker or route is added.
                mActionHandler.clearMap();

                if (mobWebLocations.size() == 1) {
                    Address mobWebLoc = mobWebLocations.get(0);

                    // A single location with no geo point is searched by its single-line text; one
                    // that has a point is mapped directly.
                    if (mobWebLoc.getGeoPoint() == null) {  //Search Scenario
                        mActionHandler.search(AddressDisplayUtil.getAddressAsSingleLine(mobWebLoc));

                    } else { // Geocode
                        if (mobWebLocations.size() == 1 && mobWebLocations.get(0) != null) {
                            mActionHandler.mapLocation(mobWebLocations.get(0));
                        }
                    }

                } else { // Route
                    // Route options are created when none are present, and traffic influence is
                    // set to NO whether or not the response supplied options.
                    if (mobWebRouteOptions == null) {
                        mobWebRouteOptions = new RouteOptions();
                    }
                    mobWebRouteOptions.setUseTrafficInfluence(UseTrafficInfluence.NO);
                    if (!isAllAddressesResolved(mobWebLocations)) {

                        /*
                         * if all addresses are not resolved then we send a search request with convert the
                         * unresolved location in to a search parameter.
                        */
                        mobWebLocations = makeUnresolvedLocSearchLoc(mobWebLocations);
                    }
                    // Size is checked again because the conversion can drop blank unresolved
                    // addresses. Three locations with one dropped leave two, which still route.
                    // Two with one dropped leave one, which is mapped instead. An empty result
                    // does nothing. Vias are passed on unchanged.
                    if (mobWebLocations.size() > 1) {
                        mActionHandler.route(mobWebLocations, mobWebvias, mobWebRouteOptions, false);

                    } else if (mobWebLocations.size() == 1 && mobWebLocations.get(0) != null) {
                        mActionHandler.mapLocation(mobWebLocations.get(0));
                    }
                }
            }
        }
    }

    /**
     * Logs network errors from the mobile web service.
     */
    @Override
    public void handleNetworkError(NetworkError networkError) {
        // Only logs the error; no map action follows.
        L.e("MobwebLinkingServiceHandler.handleNetworkError: " + networkError);
    }
}

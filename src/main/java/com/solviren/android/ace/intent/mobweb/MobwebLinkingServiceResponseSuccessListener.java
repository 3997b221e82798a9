/*
 * Applies a decoded linking-service response to the map through an IntentActionHandler. Map state
 * comes first: center, zoom, satellite and traffic. Then the locations are handled. A single
 * location is mapped directly when it has a geo point, or searched by its one-line text when it
 * has none. Several locations become a route with traffic influence off; unresolved entries are
 * first replaced by user-input addresses, which can shrink the list. A null response is ignored.
 */
package com.solviren.android.ace.intent.mobweb;

import com.android.volley.Response;
import com.solviren.android.ace.intent.IntentActionHandler;
import com.solviren.android.ace.share.MapState;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.RouteOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the response of the mobile web linking service and applies it to the map.
 */
public class MobwebLinkingServiceResponseSuccessListener implements Response.Listener<MobwebLinkingServiceResponse> {

    private final IntentActionHandler mActionHandler;

    public MobwebLinkingServiceResponseSuccessListener(final IntentActionHandler mActionHandler) {
        // The handler must not be null, because every branch of onResponse calls it without a
        // check.
        ParamUtil.validateParamNotNull(mActionHandler);
        this.mActionHandler = mActionHandler;
    }

    @Override
    public void onResponse(final MobwebLinkingServiceResponse response) {

        // A null response does nothing, and the map is left as it was.
        if (response != null) {
            final MapState mapState = response.getMapState();
            List<Address> locations = response.getLocations();
            RouteOptions routeOptions = response.getRouteOptions();
            final List<Address> vias = response.getVias();

            if (mapState != null) {
                if (mapState.getCenter() != null) {
                    mActionHandler.setCenter(mapState.getCenter());
                }

                // Zoom is applied whenever map state is present, even if it has no center.
                mActionHandler.setZoom(mapState.getZoom());

                // SAT and HYB both switch satellite on; other types leave the current setting,
                // because setSatellite(false) is never called. Traffic likewise can only be
                // switched on here.
                if (mapState.getType() == MapState.MapType.SAT) {
                    mActionHandler.setSatellite(true);
                } else if (mapState.getType() == MapState.MapType.HYB) {
                    mActionHandler.setSatellite(true);
                }
                if (mapState.isTrafficOn()) {
                    mActionHandler.setTraffic(true);
                }
            }

            if (locations != null && locations.size() > 0) {
                // The map is cleared only when at least one location exists, so an empty list
                // keeps the current map content.
                mActionHandler.clearMap();

                if (locations.size() == 1) {
                    Address address = locations.get(0);
                    // Without a geo point the address cannot be mapped, so its one-line text is
                    // searched instead.
                    if (address.getGeoPoint() == null) {
                        mActionHandler.search(AddressDisplayUtil.getAddressAsSingleLine(address));
                    } else {
                        if (locations.size() == 1 && locations.get(0) != null) {
                            mActionHandler.mapLocation(locations.get(0));
                        }
                    }
                } else {
                    // A default RouteOptions is created so that traffic influence can be turned
                    // off even when the response carried no options.
                    if (routeOptions == null) {
                        routeOptions = new RouteOptions();
                    }
                    // Turn off traffic routing.
                    routeOptions.setUseTrafficInfluence(RouteOptions.UseTrafficInfluence.NO);

                    // The conversion is applied only if at least one entry has UNKNOWN quality;
                    // fully resolved lists are routed unchanged.
                    if (!isAllAddressesResolved(locations)) {
                        locations = makeUnresolvedLocSearchLoc(locations);
                    }
                    // Rechecked because conversion can drop entries. For example, two locations
                    // where one is UNKNOWN with blank text leave one entry, which is then mapped
                    // instead of routed. If every entry is dropped, nothing runs after the clear.
                    if (locations.size() > 1) {
                        mActionHandler.route(locations, vias, routeOptions, false);
                    } else if (locations.size() == 1 && locations.get(0) != null) {
                        mActionHandler.mapLocation(locations.get(0));
                    }
                }
            }
        }
    }

    /**
     * Replaces each unresolved location with an address holding its single-line text as user input.
     * Unresolved locations without any text are dropped.
     *
     * @param addresses the locations to convert
     * @return the resolved locations and the user-input addresses for the unresolved ones
     */
    private List<Address> makeUnresolvedLocSearchLoc(final List<Address> addresses) {
        // Builds a new list in input order and leaves the given list unchanged; only entries with
        // UNKNOWN geo quality are replaced or dropped.
        final List<Address> locList = new ArrayList<Address>();
        for (Address address : addresses) {
            if (address.getGeoQuality() == Address.GeoQuality.UNKNOWN) {
                final Address newAddress = new Address();
                if (StringUtils.isNotBlank(AddressDisplayUtil.getAddressAsSingleLine(address))) {
                    // The new address carries only the user-input text, with no geo data from the
                    // original entry.
                    newAddress.setUserInput(AddressDisplayUtil.getAddressAsSingleLine(address));
                    locList.add(newAddress);
                }
            } else {
                locList.add(address);
            }
        }
        return locList;
    }

    private boolean isAllAddressesResolved(final List<Address> addresses) {
        // Null or empty counts as not resolved, so an empty list is never reported as all
        // resolved.
        if (addresses == null || addresses.size() == 0) {
            return false;
        }
        boolean allResolved = true;
        for (Address address : addresses) {
            // The loop checks every entry without stopping early; for example, qualities of
            // resolved, UNKNOWN and resolved give false.
            allResolved = address.getGeoQuality() == Address.GeoQuality.UNKNOWN ? false : allResolved;
        }
        return allResolved;
    }
}

package com.solviren.android.ace.intent;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.MapState;
import com.solviren.android.common.network.NetworkHandler;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.guidance.RouteOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles returned response from mobile web GET directions linking service. Scenarios:
 * <ol>
 *     <li> MapState exists, use it for center, zoom, map type and traffic even if no locs </li>
 *     <li>
 *          1 locs returned;
 *             - SrLoc does not have gp, pop up search with the single line address string
 *             - SrLoc has gp, map location on map.
 *     </li>
 *     <li>
 *          2+ locs
 *             - Use routeoptions and vias; unresolved locs are turned into search inputs.
 *          Normal routing logic.
 *     </li>
 * </ol>
 */
public class MobwebLinkingServiceHandler implements IMobwebLinkingServiceHandler{
    private static final String LOG_TAG = "mq.ace.intent.mobweblinkingservicehandler";
    private IntentActionHandler actionHandler;

    public MobwebLinkingServiceHandler(IntentActionHandler actionHandler){
        this.actionHandler = actionHandler;
    }

    /**
     * True only when the list is non-empty and no entry has UNKNOWN geo quality; null or empty
     * lists count as unresolved.
     */
    private boolean isAllAddressesResolved(List<Address> locs){
        boolean result = false;
        if (locs != null && locs.size() != 0){
            result = true;
            for (Address loc : locs){
                result = loc.geoQuality == Address.GeoQuality.UNKNOWN ? false : result;
            }
        }
        return result;
    }

    /**
     * Keeps resolved entries as they are and turns each UNKNOWN entry into a fresh Address
     * carrying only its single-line text; UNKNOWN entries with blank text are dropped, so the
     * result can be shorter than the input.
     */
    private List<Address> makeUnresolvedLocSearchLoc(List<Address> locs){
        List<Address> result = new ArrayList<Address>();
        for (Address loc : locs){
            if (loc.geoQuality == Address.GeoQuality.UNKNOWN){
                Address copy = new Address();
                // Preserve only user input for searching.
                if (StringUtils.isNotBlank(loc.getAddressAsSingleLine())){
                    copy.setUserInput(loc.getAddressAsSingleLine());
                    result.add(copy);
                }
            }
            // Preserve all valid locations.
            else {
                result.add(loc);
            }
        }
        return result;
    }

    @Override
    public void handleMobwebServiceResponse(MobwebLinkingServiceResponse response) {
        if (response != null){
            MapState mapState = response.getMapState();
            List<Address> locs = response.getLocations();
            RouteOptions options = response.getRouteOptions();
            List<Address> vias = response.getVias();

            // 1. First apply state.
            // Map state
            if(mapState != null){
                if(mapState.center != null){
                    actionHandler.setCenter(mapState.center);
                }
                // Zoom is applied whenever a map state exists, even when it has no center.
                actionHandler.setZoom(mapState.zoom);

                // Map type.
                if(mapState.type == MapState.MapType.SAT){
                    // Satellite and hybrid both turn satellite on; any other type leaves the
                    // current setting untouched rather than turning it off.
                    actionHandler.setSatellite(true);
                } else if(mapState.type == MapState.MapType.HYB){
                    actionHandler.setSatellite(true);
                }

                // Traffic on
                if(mapState.trafficOn){
                    actionHandler.setTraffic(true);
                }
            }

            // 2. Apply displays based on locs.
            if (locs != null && locs.size() > 0){
                // The map is cleared only when there are locations to show, so a response with
                // just map state keeps existing overlays.
                actionHandler.clearMap();
                if (locs.size() == 1){
                    Address loc = locs.get(0);
                    if (loc.geoPoint == null){
                        // A single location without a geo point becomes a text search instead of
                        // being mapped.
                        actionHandler.search(loc.getAddressAsSingleLine());
                    }
                    else if (locs.size() == 1 && locs.get(0) != null){
                        actionHandler.mapLocation(locs.get(0));
                    }
                }
                // Multiple locations means a route.
                else {
                    // Default route options for no options.
                    if (options == null){
                        options = new RouteOptions();
                    }
                    // Traffic influence is forced off even when the response supplied its own
                    // options.
                    options.useTrafficInfluence = RouteOptions.UseTrafficInfluence.NO;

                    // Check if all locations are resolved.
                    if (!isAllAddressesResolved(locs)){
                        // Replace unresolved locations with search inputs built from their address text.
                        locs = makeUnresolvedLocSearchLoc(locs);
                    }
                    // Now we should have at least 2 locations unless the address strings were blank.
                    if (locs.size() > 1){
                        // Example: three locations, one UNKNOWN with blank text, leaves two, which
                        // still route.
                        actionHandler.route(locs, vias, options, false);
                    }
                    // Only one location left; map it.
                    else if (locs.size() == 1 && locs.get(0) != null){
                        // Example: two locations, both UNKNOWN with blank text, leave none, and
                        // neither branch runs.
                        actionHandler.mapLocation(locs.get(0));
                    }
                }

            }
        }
    }

    @Override
    public void handleNetworkError(NetworkHandler.NetworkError error) {
        // network errors are not acted upon here
    }
}

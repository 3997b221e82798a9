package com.solviren.android.ace.mymaps.details;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;

import java.util.List;

/**
 * Extension of {@link MyMapItem} that captures the additional data related to locating,
 * which is in the form of route information (multiple locations and route options).
 */
public class MyMapRouteItem extends MyMapItem {
    private final RouteOptions mRouteOptions;

    /*
    * Locations along a route, including origin, waypoints, and destination.
    * A deep copy of the given list is stored.
    */
    private List<Address> mRouteLocations;

    /**
     * @param id ACE API point ID. Required and cannot by blank or null.
     * @param title optional title. Can be blank or null.
     * @param notes optional contents of notes for a given item, if any. Can be blank or null.
     * @param routeLocations Origin, waypoint(s), and destination along route. Cannot be null.
     * @param routeOptions Route settings.  Cannot be null.
     */
    public MyMapRouteItem(
            String id,
            String title,
            String notes,
            List<Address> routeLocations,
            RouteOptions routeOptions) {
        super(id, title, notes);
        ParamUtil.validateParamsNotNull(routeLocations, routeOptions);
        // The list and its addresses are copied so the caller's list and this item never share
        // state.
        mRouteLocations = AddressUtil.deepCopy(routeLocations);
        mRouteOptions = routeOptions;
    }

    /**
     * Returns a fresh deep copy on every call, so edits to the result do not change this item.
     */
    public List<Address> getRouteLocations() {
        return AddressUtil.deepCopy(mRouteLocations);
    }

    /**
     * Replaces the location at the given index.
     *
     * @param locationIndex the index in the mRouteLocations to change.
     * @param newAddress the Address that will be placed at an index, replacing whatever is there.
     */
    void setRouteLocationAt(int locationIndex, Address newAddress) {
        mRouteLocations.set(locationIndex, newAddress);
    }

    public RouteOptions getRouteOptions() {
        return mRouteOptions;
    }
}

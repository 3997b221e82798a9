/*
 * Holds a route's ordered locations, with the origin first, the destination last and any stops
 * between. The constructor works on a deep copy with null entries removed, and it requires at
 * least two locations to remain after purging.
 */
package com.solviren.android.ace.route;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collections;
import java.util.List;

/**
 * Used to hold information about where a route will begin, where it will end and all stops/
 * destinations
 */
public class Route {

    private List<Address> mLocations;

    public Route(List<Address> locations) {
        ParamUtil.validateParamNotNull(locations);
        List<Address> purged = AddressUtil.nullPurgedDeepCopy(locations);
        ParamUtil.validateParamTrue(purged.size() >= 2);
        mLocations = purged;
    }

    public Address getDestination() {
        return mLocations.get(mLocations.size() - 1);
    }

    public int getNumberOfStops() {
        return mLocations.size();
    }

    public Address getOrigin() {
        return mLocations.get(0);
    }

    /**
     * Read-only view that includes the origin and the destination; getNumberOfStops counts both as
     * well.
     */
    public List<Address> getStops() {
        return Collections.unmodifiableList(mLocations);
    }

}

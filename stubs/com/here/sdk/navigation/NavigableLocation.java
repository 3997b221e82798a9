// Stand-in for HERE SDK navigation (not served): a received fix and, when on the route, its snapped position.
package com.here.sdk.navigation;

import com.here.sdk.core.Location;

public final class NavigableLocation {
    public Location originalLocation;
    public MapMatchedLocation mapMatchedLocation;

    public NavigableLocation(Location originalLocation, MapMatchedLocation mapMatchedLocation) {
        this.originalLocation = originalLocation;
        this.mapMatchedLocation = mapMatchedLocation;
    }
}

// Stand-in for Mapbox Android core (not served): the location engine type a location component may be given.
package com.mapbox.android.core.location;

public interface LocationEngine {
}

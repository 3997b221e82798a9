package com.solviren.tracking;

import android.location.Location;
import java.util.Map;

/**
 * Supplies extra named values (series data) to store with each tracked location.
 */
public interface AdditionalObservationProvider {
    Map<String, Double> getAdditionalObservations(Location location);
}

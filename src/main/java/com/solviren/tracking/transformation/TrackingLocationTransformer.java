package com.solviren.tracking.transformation;

import android.location.Location;
import com.solviren.tracking.AdditionalObservationProvider;
import com.solviren.tracking.core.transformation.LocationTransformer;
import com.solviren.tracking.model.TrackingLocation;
import java.util.HashMap;
import java.util.Map;

/** Turns an Android location into a {@link TrackingLocation}, with the provider's extra values as series data. */
public class TrackingLocationTransformer implements LocationTransformer<TrackingLocation> {
    private final AdditionalObservationProvider mAdditionalObservationProvider;

    public TrackingLocationTransformer(AdditionalObservationProvider additionalObservationProvider) {
        mAdditionalObservationProvider = additionalObservationProvider;
    }

    @Override
    public TrackingLocation transformLocation(Location androidLocation) {
        Map<String, Double> seriesData = new HashMap<>();
        if (mAdditionalObservationProvider != null) {
            Map<String, Double> observations = mAdditionalObservationProvider.getAdditionalObservations(androidLocation);
            if (observations != null) {
                seriesData.putAll(observations);
            }
        }
        return new TrackingLocation(androidLocation.getLatitude(), androidLocation.getLongitude(),
                androidLocation.getAltitude(), androidLocation.getAccuracy(), androidLocation.getBearing(),
                androidLocation.getSpeed(), androidLocation.getTime(), seriesData);
    }
}

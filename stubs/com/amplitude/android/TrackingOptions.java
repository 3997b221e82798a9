// Stand-in for the Amplitude analytics SDK (not served): which device fields the SDK would collect.
package com.amplitude.android;

import java.util.HashSet;
import java.util.Set;

public class TrackingOptions {

    private final Set<String> mDisabledFields = new HashSet<String>();

    private TrackingOptions disable(String field) {
        mDisabledFields.add(field);
        return this;
    }

    public boolean shouldTrack(String field) {
        return !mDisabledFields.contains(field);
    }

    public TrackingOptions disableCarrier() {
        return disable("carrier");
    }

    public TrackingOptions disableCity() {
        return disable("city");
    }

    public TrackingOptions disableCountry() {
        return disable("country");
    }

    public TrackingOptions disableDma() {
        return disable("dma");
    }

    public TrackingOptions disableIpAddress() {
        return disable("ip_address");
    }

    public TrackingOptions disableLatLng() {
        return disable("lat_lng");
    }

    public TrackingOptions disableRegion() {
        return disable("region");
    }

}

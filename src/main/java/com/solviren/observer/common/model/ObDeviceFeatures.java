package com.solviren.observer.common.model;

import java.util.HashMap;

/**
 * Instances of this class represent values read from the device as per what features it contains and
 * its current capabilities.
 */
public class ObDeviceFeatures {

    /**
     * This is always a FeaturesMap, so lookups of unset features give UNKNOWN instead of null.
     */
    private HashMap<Feature, Status> mFeatures;

    /**
     * Creates a new instance of ObDeviceFeatures.
     */
    public ObDeviceFeatures() {
        mFeatures = new FeaturesMap();
    }

    /**
     * Sets the feature setting with the specified status.
     * @param feature   feature whose status is set.
     * @param status    status for the feature.
     */
    public void setFeatureStatus(Feature feature, Status status) {
        // Replaces any earlier status for the same feature.
        mFeatures.put(feature, status);
    }

    /**
     * Retrieves the feature setting status for the feature passed.  If the feature is not handled,
     * {@link Status#UNKNOWN} is returned.
     * @param feature specified for status.
     * @return status for the specified device feature.
     */
    public Status getFeatureStatus(Feature feature) {
        return mFeatures.get(feature);
    }

    @Override
    public String toString() {
        // Entry order follows HashMap iteration and is not fixed.
        return "ObDeviceFeatures{" +
                "features=" + mFeatures +
                '}';
    }

    /**
     * Enumeration to represent a device feature.
     */
    public enum Feature {
        AIRPLANE_MODE,
        BLUETOOTH,
        NETWORK,
        METERED_NETWORK,
        WIFI,
        NFC,
        GPS,
        NETWORK_LOCATION,
        IDLE,
        POWER_SAVE,
        TELEPHONY,
        ACCELEROMETER,
        GYROSCOPE,
        LIGHT_SENSOR,
        GOOGLE_PLAY_SERVICES,
    }

    /**
     * Enumeration to represent the state of a feature.  Values ON or OFF represent the devices current
     * state.  Devices without the feature set would be represented by UNAVAILABLE.  UNKNOWN represents
     * a feature whose status has not been read.
     */
    public enum Status {
        /**
         * The reader never stores UNKNOWN; it comes back only for features that were not set.
         */
        UNKNOWN,
        UNAVAILABLE,
        AVAILABLE,
        OFF,
        ON
    }

    /**
     * Map implementation for features. Always returns UNKNOWN for non-existent entries as
     * opposed to null.
     */
    private static class FeaturesMap extends HashMap<Feature, Status> {

        @Override
        public Status get(Object key) {
            // Because of the containsKey check, a feature stored with a null status returns null,
            // not UNKNOWN.
            return !containsKey(key) ? Status.UNKNOWN : super.get(key);
        }
    }

}

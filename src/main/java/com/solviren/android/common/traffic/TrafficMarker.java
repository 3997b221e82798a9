package com.solviren.android.common.traffic;

import com.solviren.android.common.model.LatLng;
import com.solviren.android.mapquest3d.Marker;

public class TrafficMarker extends Marker {

    private TrafficType trafficType;

    public Camera camera;
    public Incident incident;

    public TrafficMarker(LatLng latlng, String text, String imageUrl, TrafficType trafficType) {
        super(latlng, text, imageUrl);
        this.trafficType = trafficType;
    }

    public TrafficType getTrafficType() {
        return trafficType;
    }

    public enum TrafficType {
        /**
         * Traffic camera.
         */
        CAMERA(0),
        /**
         * Construction event.
         */
        CONSTRUCTION(1),
        /**
         * Planned event.
         */
        EVENT(2),
        /**
         * Congestion event.
         */
        CONGESTION(3),
        /**
         * Incident event.
         */
        INCIDENT(4);

        /**
         * Set only by the constructor, so each constant keeps the number given in its declaration.
         */
        private int index = 0;

        private TrafficType(int i) {
            index = i;
        }

        /**
         * Converts an int to an enum.
         * @param index value of enum
         * @return matching enum or null
         */
        public static TrafficType intToTrafficType(int index) {
            // Linear scan over the five constants; the lookup goes by the explicit index, not by
            // ordinal().
            for (TrafficType t : values()) {
                if (index == t.value()) {
                    return t;
                }
            }
            // Any number outside 0..4 yields null rather than an exception, so callers must check
            // for it.
            return null;
        }
        /**
         * Get the value of the enum.
         * @return enum value
         */
        public final int value() {
            return index;
        }
    }
}

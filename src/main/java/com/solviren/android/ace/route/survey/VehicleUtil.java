package com.solviren.android.ace.route.survey;

import com.solviren.android.guidance.model.Common;

/**
 * Vehicle related utilities
 *
 */
public class VehicleUtil {

    /**
     * Check if a Common.VehicleType is a public transit vehicle type (e.g. bus, train, etc)
     * 
     * @param vehicleType
     * @return boolean (true if a transit type, false o/w)
     */
    public static boolean isTransitType(final Common.VehicleType vehicleType) {
        boolean result = false;
        // A null vehicleType throws NullPointerException here, since switching on an enum
        // dereferences it.
        switch (vehicleType) {
        case BUS:
        case REGIONAL_RAILCAR:
        case METRO_RAILCAR:
        case FERRY:
        case STREETCAR:
        case CABLECAR:
        case GONDOLA:
        case FUNICULAR:
            // Every other type, including FOOT and AUTOMOBILE, falls through to false.
            result = true;
            break;
        }
        return result;
    }

    /**
     * Check if a Common.VehicleType is FOOT (aka WALKING)
     * 
     * @param vehicleType
     * @return boolean (true if a walking type, false o/w)
     */
    public static boolean isWalkingType(final Common.VehicleType vehicleType) {
        // Null yields false rather than throwing, unlike isTransitType.
        return vehicleType == Common.VehicleType.FOOT;
    }

    /**
     * Check if a Common.VehicleType is AUTOMOBILE (results in driving types)
     * 
     * @param vehicleType the vehicle type to check
     * @return boolean (true if a driving type, false o/w)
     */
    public static boolean isDrivingType(final Common.VehicleType vehicleType) {
        return vehicleType == Common.VehicleType.AUTOMOBILE;
    }

}

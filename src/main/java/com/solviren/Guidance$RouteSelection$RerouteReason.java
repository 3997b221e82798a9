/*
 * Enumerates reroute reasons, from NO_REROUTE through closures and congestion to NEW_PATH, each
 * with a fixed wire number. getNumber and valueOf convert between constant and number.
 * internalGetValueMap exposes valueOf to protobuf parsing code.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Guidance$RouteSelection$RerouteReason implements EnumLite {
    /**
     * Wire numbers run 0 to 7 in declaration order; only the second constructor argument is
     * stored, the first is ignored.
     */
    NO_REROUTE(0, 0), CLOSED(1, 1), CLOSED_CONSTRUCTION(2, 2), CLOSED_ACCIDENT(3, 3), CONGESTION(4, 4), CONGESTION_CONSTRUCTION(5, 5), CONGESTION_ACCIDENT(6, 6), NEW_PATH(7, 7);

    public static final int NO_REROUTE_VALUE = 0;
    public static final int CLOSED_VALUE = 1;
    public static final int CLOSED_CONSTRUCTION_VALUE = 2;
    public static final int CLOSED_ACCIDENT_VALUE = 3;
    public static final int CONGESTION_VALUE = 4;
    public static final int CONGESTION_CONSTRUCTION_VALUE = 5;
    public static final int CONGESTION_ACCIDENT_VALUE = 6;
    public static final int NEW_PATH_VALUE = 7;
    private final int value;
    /**
     * Lookup object returned by internalGetValueMap, delegating each number to valueOf.
     */
    private static EnumLiteMap<Guidance$RouteSelection$RerouteReason> internalValueMap = new Guidance$RouteSelection$RerouteReason$1();

    Guidance$RouteSelection$RerouteReason(int index, int value) {
        this.value = value;
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Numbers outside 0 to 7 give null: 8 returns null while 5 returns CONGESTION_CONSTRUCTION, so
     * code reading stored numbers must handle null.
     */
    public static Guidance$RouteSelection$RerouteReason valueOf(int value) {
        Guidance$RouteSelection$RerouteReason rerouteReason;
        switch (value) {
            default:
                rerouteReason = null;
                break;
            case 0:
                rerouteReason = NO_REROUTE;
                break;
            case 1:
                rerouteReason = CLOSED;
                break;
            case 2:
                rerouteReason = CLOSED_CONSTRUCTION;
                break;
            case 3:
                rerouteReason = CLOSED_ACCIDENT;
                break;
            case 4:
                rerouteReason = CONGESTION;
                break;
            case 5:
                rerouteReason = CONGESTION_CONSTRUCTION;
                break;
            case 6:
                rerouteReason = CONGESTION_ACCIDENT;
                break;
            case 7:
                rerouteReason = NEW_PATH;
                break;
        }
        return rerouteReason;
    }

    public static EnumLiteMap<Guidance$RouteSelection$RerouteReason> internalGetValueMap() {
        return internalValueMap;
    }
}

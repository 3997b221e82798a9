package com.garvevo.mobilesdk.publisher;

/**
 * SDK-wide settings of the publisher SDK.
 */
public class BaseConfiguration {
    /** No filter: the location monitor asks its providers for updates at its own interval. */
    private static LocationFilter locationFilter;

    public static LocationFilter getLocationFilter() {
        return locationFilter;
    }
}

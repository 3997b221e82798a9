package com.garvevo.mobilesdk.commons.location;

/**
 * The location providers the location monitor listens to.
 */
public enum LocationProviderType {
    GPS,
    NETWORK
}

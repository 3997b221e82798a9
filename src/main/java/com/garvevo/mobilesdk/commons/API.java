package com.garvevo.mobilesdk.commons;

/**
 * The SDKs that share the commons code.
 */
public enum API {
    PUBLISHER,
    ANALYTICS
}

package com.garvevo.mobilesdk.commons.utils;

import com.garvevo.mobilesdk.commons.API;

/**
 * Version of each SDK sharing the commons code, as its package was built with.
 */
public final class SDKVersionProvider {

    private SDKVersionProvider() {}

    /**
     * @return the implementation version of the SDK's package, or null when that SDK is not
     * present or carries no version
     */
    public static String getSDKVersion(API api) {
        Package sdkPackage = Package.getPackage("com.garvevo.mobilesdk." + api.name().toLowerCase());
        return sdkPackage == null ? null : sdkPackage.getImplementationVersion();
    }
}

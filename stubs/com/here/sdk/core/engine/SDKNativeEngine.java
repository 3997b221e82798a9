// Stand-in for HERE SDK core (not served): the shared engine the routing engine and navigator need; the
// stand-in checks no credentials, as it calls no service.
package com.here.sdk.core.engine;

import com.here.sdk.core.errors.InstantiationErrorException;

public class SDKNativeEngine {
    private static SDKNativeEngine sSharedInstance;

    private final SDKOptions mOptions;

    public SDKNativeEngine(SDKOptions options) throws InstantiationErrorException {
        if (options == null) {
            throw new InstantiationErrorException(InstantiationErrorException.InstantiationErrorCode.ILLEGAL_ARGUMENTS);
        }
        mOptions = options;
    }

    public static void setSharedInstance(SDKNativeEngine engine) {
        sSharedInstance = engine;
    }

    public static SDKNativeEngine getSharedInstance() {
        return sSharedInstance;
    }

    public SDKOptions getOptions() {
        return mOptions;
    }
}

/*
 * Lazily configures and caches one IAppboy for the whole process. The first call picks the Fire OS
 * or the Android API key from EndpointProvider, configures Appboy with it and stores the resulting
 * instance. Later calls return the cached instance and ignore their arguments. The public overload
 * supplies the real dependencies, while the package-level overload takes a wrapper so the static
 * Appboy calls can be replaced.
 */
package com.solviren.android.ace.tracking;

import android.content.Context;

import com.appboy.Appboy;
import com.appboy.IAppboy;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.util.OsUtil;

public class AppboyFactory {

    /**
     * Static, and never reset in this class, so the first configured instance lasts for the life
     * of the process.
     */
    private static IAppboy APP_BOY_INSTANCE = null;

    static IAppboy getAppboyInstance(AppboyWrapper appboyWrapper,
                                     EndpointProvider endpointProvider,
                                     boolean isFireOs,
                                     Context context) {

        if (APP_BOY_INSTANCE == null) {
            final ServiceUris.Property apiKeyProp = isFireOs ?
                                   ServiceUris.Property.APPBOY_API_KEY_FIREOS :
                                   ServiceUris.Property.APPBOY_API_KEY_ANDROID;
            final String appboyApiKey = endpointProvider.get(apiKeyProp);
            // configure must run before getInstance so that the instance is created with the
            // chosen API key.
            appboyWrapper.configure(context, appboyApiKey);
            APP_BOY_INSTANCE = appboyWrapper.getInstance(context);
        }
        return APP_BOY_INSTANCE;
    }

    public static IAppboy getAppboyInstance(Context context) {
        // A new wrapper and provider lookup are made on every call, but they are only used on the
        // first call, before the instance is cached.
        return getAppboyInstance(new AppboyWrapper(),
                EndpointProvider.getInstance(context),
                OsUtil.isFireOs(),
                context);
    }

    /**
     * Wrapper class to encapsulate static calls to Appboy.
     */
    static class AppboyWrapper {
        public void configure(Context context, String appboyApiKey) {
            Appboy.configure(context, appboyApiKey);
        }

        public IAppboy getInstance(Context context) {
            return Appboy.getInstance(context);
        }
    }
}

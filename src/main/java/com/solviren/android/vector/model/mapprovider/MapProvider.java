package com.solviren.android.vector.model.mapprovider;

import android.content.Context;

import java.net.URL;

public interface MapProvider {
    /**
     * Provides an api key to be used with the given map provider.
     *
     * @return The api key.
     */
    String getApiKey();

    /**
     * Provides an app id to be used with the given map provider.
     *
     * @return The app id.
     */
    String getAppId();

    /**
     * Provides a client id to be used with the given map provider.
     *
     * @return The client id.
     */
    String getClientId();

    /**
     * Builds the URL from which this provider's configuration is fetched; the result depends on
     * the context.
     */
    URL getConfigUrl(Context context);

    /**
     * Provides a user friendly name for this map provider.
     *
     * @return The user friendly name.
     */
    String getName();

    /**
     * Provides the template id to be used with the given map provider.
     *
     * @return The template id.
     */
    String getTemplateId();
}

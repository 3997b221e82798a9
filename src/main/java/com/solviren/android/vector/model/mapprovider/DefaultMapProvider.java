package com.solviren.android.vector.model.mapprovider;

import android.content.Context;

import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.vector.R;

import java.net.MalformedURLException;
import java.net.URL;

public enum DefaultMapProvider implements MapProvider {
    /**
     * The constructor's fourth argument is the template id and the fifth is the name, so here the
     * template id is "8182" and the name is "3".
     */
    TOM_TOM("YOUR_TOM_TOM_API_KEY", "YOUR_TOM_TOM_APP_ID", "YOUR_TOM_TOM_CLIENT_ID", "8182", "3"),
    OSM("YOUR_OSM_API_KEY", "YOUR_OSM_APP_ID", "YOUR_OSM_CLIENT_ID", "6060", "4");

    private final String mApiKey;
    private final String mAppId;
    private final String mClientId;
    private final String mName;
    private final String mTemplateId;

    /**
     * A malformed config URL is rethrown unchecked, so callers of getConfigUrl never see
     * MalformedURLException.
     */
    private URL buildMapConfigUrl(Context context) {
        try {
            return new URL(getMapConfigUrlString(context));
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The dev or prod fragment is chosen from the package name, so the same constant yields
     * different URLs in different builds.
     */
    private int getMapConfigUrlFragmentResourceId(Context context) {
        return isDevBuild(context) ? R.string.map_config_url_fragment_dev : R.string.map_config_url_fragment_prod;
    }

    /**
     * The resource fragment is the config path on the endpoint base URL; the provider name is
     * appended right after it, with no separator added here.
     */
    private String getMapConfigUrlString(Context context) {
        return ServiceUris.getBaseUrl() + context.getString(getMapConfigUrlFragmentResourceId(context)) + getName();
    }

    /**
     * Any package name ending in "dev" counts as a dev build, not only one with a ".dev" suffix.
     */
    private boolean isDevBuild(Context context) {
        return context.getPackageName().endsWith("dev");
    }

    /**
     * Construct a new MapProvider enum constant.
     */
    private DefaultMapProvider(String apiKey, String appId, String clientId, String templateId, String name) {
        mApiKey = apiKey;
        mAppId = appId;
        mClientId = clientId;
        mTemplateId = templateId;
        mName = name;
    }

    /**
     * The lookup is by getName(), not by constant name, so "3" gives TOM_TOM and "TOM_TOM" gives
     * null; any unknown or null name also gives null.
     */
    public static DefaultMapProvider ofName(String name) {
        if (OSM.getName().equals(name)) {
            return OSM;
        } else if (TOM_TOM.getName().equals(name)) {
            return TOM_TOM;
        } else {
            return null;
        }
    }

    /**
     * Provides the API key.
     *
     * @return The API key.
     */
    @Override
    public String getApiKey() {
        return mApiKey;
    }

    /**
     * Provides the app id.
     *
     * @return The app id.
     */
    @Override
    public String getAppId() {
        return mAppId;
    }

    /**
     * Provides the client id.
     *
     * @return The client Id.
     */
    @Override
    public String getClientId() {
        return mClientId;
    }

    /**
     * A new URL is built on every call, reading string resources from the given context each time.
     */
    @Override
    public URL getConfigUrl(Context context) {
        return buildMapConfigUrl(context);
    }

    /**
     * Provides a user-friendly name for this map provider.
     *
     * @return The user-friendly name.
     */
    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String getTemplateId() {
        return mTemplateId;
    }
}

/*
 * Builds one map style per named style at construction, each pointing at its service endpoint with
 * the app version code appended as a query parameter, and picks among them on each call. The URLs
 * are fixed once built. The choice in getActiveStyleIdentifier reads the configuration's satellite
 * flag on every call, so toggling satellite takes effect without rebuilding the styles.
 */
package com.solviren.android.ace.styles;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.MapStyle;

import java.util.EnumMap;
import java.util.Map;

/**
 * This simple class holds references to all the predefined styles used throughout the app,
 * and appends the app version parameter to their urls.
 */
public class StyleKeeper {

    private static final String APP_VERSIONS_PARAM = "appVersion";

    public static enum Style {
        STREET,
        SATELLITE,
        NIGHT_STREET
    }

    private final IAceConfiguration mConfig;
    private final Map<Style, MapStyle> mNamedStyles;

    public StyleKeeper(IAceConfiguration config, EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(config, endpointProvider);
        // Must be assigned before the styles are built, because urlWithVersion reads the version
        // code from it.
        mConfig = config;
        mNamedStyles = new EnumMap<Style, MapStyle>(Style.class);
        mNamedStyles.put(
                Style.STREET,
                new MapStyle.Builder(urlWithVersion(ServiceUris.Property.MAP_STYLE_STREET, endpointProvider)).build());
        mNamedStyles.put(
                Style.SATELLITE,
                new MapStyle.Builder(
                        urlWithVersion(ServiceUris.Property.MAP_STYLE_SATELLITE, endpointProvider)).build());
        mNamedStyles.put(Style.NIGHT_STREET,
                new MapStyle.Builder(urlWithVersion(ServiceUris.Property.MAP_STYLE_NIGHT, endpointProvider)).build());
    }

    /**
     * Appends the version to the endpoint's URI, so with version code 42 the URL gains
     * appVersion=42.
     */
    private String urlWithVersion(final ServiceUris.Property property,
            EndpointProvider endpointProvider) {
        return endpointProvider.getUri(property)
                .buildUpon()
                .appendQueryParameter(APP_VERSIONS_PARAM, Integer.toString(mConfig.getAppVersionCode()))
                .build()
                .toString();
    }

    public MapStyle getActiveStyle(boolean night) {
        return mNamedStyles.get(getActiveStyleIdentifier(night));
    }

    /**
     * Satellite takes precedence over night: night with satellite enabled gives SATELLITE, and
     * night with it disabled gives NIGHT_STREET.
     */
    public Style getActiveStyleIdentifier(boolean night) {
        if (night) {
            return mConfig.isSatelliteLayerEnabled() ? Style.SATELLITE : Style.NIGHT_STREET;
        }
        else {
            return mConfig.isSatelliteLayerEnabled() ? Style.SATELLITE : Style.STREET;
        }
    }
}

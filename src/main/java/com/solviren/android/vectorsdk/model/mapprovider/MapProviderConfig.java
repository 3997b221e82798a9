/*
 * Immutable provider configuration that turns stored base URLs into versioned service endpoints.
 * It forwards credential, style and tile lookups to the provider, the style and the map layers.
 * Most endpoint getters append a version segment, and sometimes a fixed path, to a base URL
 * through Uri.Builder, and return null when that base URL is null. The directions, guidance,
 * search, traffic and reverse geocode getters use the non-SSL URL. The geo campaign and trace
 * report getters test and use the geo fence pair's SSL URL.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import android.net.Uri;

import com.solviren.android.common.model.AbstractModel;

import java.util.Collections;
import java.util.Map;

public class MapProviderConfig extends AbstractModel {

    private static final String DIRECTIONS_VERSION = "v2";
    private static final String GEO_CAMPAIGNS_PATH = "campaigns";
    private static final String GEO_CAMPAIGNS_VERSION = "v1";
    private static final String GUIDANCE_VERSION = "v2";
    private static final String REVERSE_GEOCODE_PATH = "reverse";
    private static final String REVERSE_GEOCODE_VERSION = "v1";
    private static final String SEARCH_VERSION = "v2";
    private static final String TRACE_REPORT_PATH = "store";
    private static final String TRACE_REPORT_VERSION = "v1";
    private static final String TRAFFIC_VERSION = "v2";
    private final SslUrlPair mDirectionsUrl;
    private final SslUrlPair mGeoFenceUrl;
    private final SslUrlPair mSearchAheadUrl;
    private final SslUrlPair mGuidanceUrl;
    private final SslUrlPair mReverseGeocodeUrl;
    private final SslUrlPair mSearchUrl;
    private final SslUrlPair mTrafficUrl;
    private final Map<String, MapLayer> mMapLayers;
    private final MapProvider mMapProvider;
    private final Style mStyle;

    MapProviderConfig(MapProviderConfig$Builder builder) {
        mMapProvider = builder.mMapProvider;
        mGuidanceUrl = builder.mGuidanceUrl;
        mDirectionsUrl = builder.mDirectionsUrl;
        mReverseGeocodeUrl = builder.mReverseGeocodeUrl;
        mSearchAheadUrl = builder.mSearchAheadUrl;
        // The layer map is the builder's own map behind an unmodifiable view, so it can't be
        // changed through this config.
        mMapLayers = Collections.unmodifiableMap(builder.mMapLayers);
        mGeoFenceUrl = builder.mGeoFenceUrl;
        mTrafficUrl = builder.mTrafficUrl;
        mStyle = builder.mStyle;
        mSearchUrl = builder.mSearchUrl;
    }

    private String buildGeoCampaignsSslUrl() {
        // Called only after getGeoCampaignsUrl has found the SSL URL non-null. The result is the
        // SSL base followed by the segments v1 and campaigns.
        return buildVersionUrl(mGeoFenceUrl.getSslUrl(), GEO_CAMPAIGNS_VERSION)
                .appendPath(GEO_CAMPAIGNS_PATH).toString();
    }

    private String buildReverseGeocodeUrl() {
        return buildVersionUrl(mReverseGeocodeUrl.getUrl(), REVERSE_GEOCODE_VERSION)
                .appendPath(REVERSE_GEOCODE_PATH).toString();
    }

    private String buildTraceReportSslUrl() {
        return buildVersionUrl(mGeoFenceUrl.getSslUrl(), TRACE_REPORT_VERSION)
                .appendPath(TRACE_REPORT_PATH).toString();
    }

    /**
     * The base is set as an already encoded path with no scheme or authority, so toString gives
     * the base text back with the version added after a slash. For example, base .../route with
     * version v2 gives .../route/v2.
     */
    private Uri.Builder buildVersionUrl(String pattern, String version) {
        Uri.Builder builder = new Uri.Builder();

        builder.encodedPath(pattern);
        builder.appendPath(version);

        return builder;
    }

    /**
     * Returns null when the pair's non-SSL URL is null, and the SSL URL is never read.
     */
    private String buildVersionUrl(SslUrlPair urlPair, String version) {
        String result = null;

        if (urlPair.getUrl() != null) {
            result = buildVersionUrl(urlPair.getUrl(), version).toString();
        }

        return result;
    }

    public static MapProviderConfig$Builder builder() {
        return new MapProviderConfig$Builder();
    }

    public String getApiKey() {
        return getMapProvider().getApiKey();
    }

    public String getAppId() {
        return getMapProvider().getAppId();
    }

    public String getClientId() {
        return getMapProvider().getClientId();
    }

    public String getDirectionsUrl() {
        return buildVersionUrl(mDirectionsUrl, DIRECTIONS_VERSION);
    }

    public String getGeoCampaignsUrl() {
        String result = null;

        // Returns null when the geo fence pair has no SSL URL, and the non-SSL URL plays no part.
        if(mGeoFenceUrl.getSslUrl() != null) {
            result = buildGeoCampaignsSslUrl();
        }

        return result;
    }

    public String getGuidanceUrl() {
        return buildVersionUrl(mGuidanceUrl, GUIDANCE_VERSION);
    }

    public MapProvider getMapProvider() {
        return mMapProvider;
    }

    public String getName() {
        return getMapProvider().getName();
    }

    public String getReverseGeocodeUrl() {
        String result = null;

        if (mReverseGeocodeUrl.getUrl() != null) {
            result = buildReverseGeocodeUrl();
        }

        return result;
    }

    public String getSearchAheadUrl() {
        // Returned as stored, with no version segment, unlike getSearchUrl.
        return mSearchAheadUrl.getUrl();
    }

    public String getSearchUrl() {
        return buildVersionUrl(mSearchUrl, SEARCH_VERSION);
    }

    public String getStyleResourceName(StyleType styleType) {
        return mStyle.getStyleName(styleType);
    }

    public String getStyleUrl() {
        return mStyle.getStyleUrl();
    }

    public String getTemplateId() {
        return getMapProvider().getTemplateId();
    }

    public String getTileUrl(VectorTileType vectorTileType, int x, int y, int z) {
        String result = null;

        // Layers are keyed by the tile type's name string, so VMAP looks up "vmap". A missing
        // layer gives null rather than an exception.
        if (mMapLayers.containsKey(vectorTileType.getName())) {
            result = mMapLayers.get(vectorTileType.getName()).getTileUrl(x, y, z);
        }

        return result;
    }

    public String getTraceReportUrl() {
        String result = null;
        // Shares the geo fence SSL URL with the campaigns endpoint and gives the SSL base followed
        // by v1 and store.
        if(mGeoFenceUrl.getSslUrl() != null){
            result = buildTraceReportSslUrl();
        }
        return result;
    }

    public String getTrafficUrl() {
        return buildVersionUrl(mTrafficUrl, TRAFFIC_VERSION);
    }
}

/*
 * Holds one map provider's endpoints, vector tile layers and style, assembled with Builder, which
 * rejects the build unless every part is set. Most endpoint getters build a URL by appending a
 * version segment, and for some a fixed path, to a base string held in an SslUrlPair, and return
 * null when that base is null. Credentials, name and template id are read through from the
 * MapProvider, while tile and style lookups go to MapLayer and Style by string key.
 */
package com.solviren.android.vector.model.mapprovider;

import android.net.Uri;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.ContainerUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapProviderConfig extends AbstractModel {
    /**
     * The path constants are appended after their version, so the geo-campaigns URL ends in
     * v1/campaigns and the trace report in v1/store.
     */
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
    /**
     * Every pair and container is non-null after build, but the URL strings inside a pair may be
     * null, which the getters turn into null results.
     */
    private final SslUrlPair mDirectionsUrl;
    private final SslUrlPair mGeoFenceUrl;
    private final SslUrlPair mGuidanceUrl;
    private final Map<String, MapLayer> mMapLayers;
    private final MapProvider mMapProvider;
    private final SslUrlPair mReverseGeocodeUrl;
    private final SslUrlPair mSearchAheadUrl;
    private final SslUrlPair mSearchUrl;
    private final Style mStyle;
    private final SslUrlPair mTrafficUrl;

    /**
     * Reached through Builder.build after validation; the layer map is the copy made in
     * Builder.mapLayers, wrapped read-only.
     */
    MapProviderConfig(Builder builder) {
        mMapProvider = builder.mMapProvider;
        mGuidanceUrl = builder.mGuidanceUrl;
        mDirectionsUrl = builder.mDirectionsUrl;
        mReverseGeocodeUrl = builder.mReverseGeocodeUrl;
        mSearchAheadUrl = builder.mSearchAheadUrl;
        mMapLayers = Collections.unmodifiableMap(builder.mMapLayers);
        mGeoFenceUrl = builder.mGeoFenceUrl;
        mTrafficUrl = builder.mTrafficUrl;
        mStyle = builder.mStyle;
        mSearchUrl = builder.mSearchUrl;
    }

    /**
     * Builds from the SSL base of the geo-fence pair, so a base of host/geo gives
     * host/geo/v1/campaigns; the caller checks that base for null first.
     */
    private String buildGeoCampaignsSslUrl() {
        final String sslUrl = mGeoFenceUrl.getSslUrl();
        return buildVersionUrl(sslUrl, GEO_CAMPAIGNS_VERSION).appendPath(GEO_CAMPAIGNS_PATH).toString();
    }

    /**
     * Builds from the plain URL of the reverse-geocode pair, giving base/v1/reverse.
     */
    private String buildReverseGeocodeUrl() {
        final String sslUrl = mReverseGeocodeUrl.getUrl();
        return buildVersionUrl(sslUrl, REVERSE_GEOCODE_VERSION).appendPath(REVERSE_GEOCODE_PATH).toString();
    }

    /**
     * Shares the geo-fence SSL base with the campaigns URL but ends in v1/store.
     */
    private String buildTraceReportSslUrl() {
        final String sslUrl = mGeoFenceUrl.getSslUrl();
        return buildVersionUrl(sslUrl, TRACE_REPORT_VERSION).appendPath(TRACE_REPORT_PATH).toString();
    }

    /**
     * The whole base string is set as the encoded path and kept as given, and the version becomes
     * one more segment after a slash: base/api plus v2 gives base/api/v2.
     */
    private Uri.Builder buildVersionUrl(String host, String version) {
        final Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(host);
        builder.appendPath(version);
        return builder;
    }

    /**
     * Reads only the plain URL of the pair and returns null without building anything when that
     * URL is null.
     */
    private String buildVersionUrl(SslUrlPair urlPair, String version) {
        return urlPair.getUrl() != null ? buildVersionUrl(urlPair.getUrl(), version).toString() : null;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * API key, app id, client id, name and template id all come from the provider given at build
     * time.
     */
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

    /**
     * Null when the geo-fence pair has no SSL URL; its plain URL is not used.
     */
    public String getGeoCampaignsUrl() {
        return mGeoFenceUrl.getSslUrl() != null ? buildGeoCampaignsSslUrl() : null;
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
        return mReverseGeocodeUrl.getUrl() != null ? buildReverseGeocodeUrl() : null;
    }

    /**
     * Returned as stored, with no version segment, unlike the other endpoints.
     */
    public String getSearchAheadUrl() {
        return mSearchAheadUrl.getUrl();
    }

    public String getSearchUrl() {
        return buildVersionUrl(mSearchUrl, SEARCH_VERSION);
    }

    /**
     * Looks up by the type's string key, so a style with no entry for that key gives null.
     */
    public String getStyleResourceName(StyleType styleType) {
        return mStyle.getStyleName(styleType);
    }

    public String getStyleUrl() {
        return mStyle.getStyleUrl();
    }

    public String getTemplateId() {
        return getMapProvider().getTemplateId();
    }

    /**
     * The tile type's name is the map key, and an absent layer gives null rather than an
     * exception; VMAP looks up key vmap and passes x, y and z to that layer's template.
     */
    public String getTileUrl(VectorTileType mapLayerType, int x, int y, int z) {
        return mMapLayers.containsKey(mapLayerType.getName()) ? mMapLayers.get(mapLayerType.getName()).getTileUrl(x, y, z) : null;
    }

    public String getTraceReportUrl() {
        return mGeoFenceUrl.getSslUrl() != null ? buildTraceReportSslUrl() : null;
    }

    public String getTrafficUrl() {
        return buildVersionUrl(mTrafficUrl, TRAFFIC_VERSION);
    }

    /**
     * Setters store values as given and may be called in any order, because build checks all ten
     * fields together.
     */
    public static class Builder {
        SslUrlPair mDirectionsUrl;
        SslUrlPair mGeoFenceUrl;
        SslUrlPair mGuidanceUrl;
        Map<String, MapLayer> mMapLayers;
        MapProvider mMapProvider;
        SslUrlPair mReverseGeocodeUrl;
        SslUrlPair mSearchAheadUrl;
        SslUrlPair mSearchUrl;
        Style mStyle;
        SslUrlPair mTrafficUrl;

        private void validate() {
            if (isInvalid()) {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Throws IllegalArgumentException when isInvalid reports a problem; otherwise the
         * constructor reads the builder's fields directly.
         */
        public MapProviderConfig build() {
            validate();
            return new MapProviderConfig(this);
        }

        public Builder directionsUrl(SslUrlPair directionsUrl) {
            mDirectionsUrl = directionsUrl;
            return this;
        }

        public Builder geoFenceUrl(SslUrlPair geoFenceUrl) {
            mGeoFenceUrl = geoFenceUrl;
            return this;
        }

        public Builder guidanceUrl(SslUrlPair guidanceUrl) {
            mGuidanceUrl = guidanceUrl;
            return this;
        }

        /**
         * Checks the pairs and containers themselves through ContainerUtil.containsNull, not the
         * URL strings inside them.
         */
        public boolean isInvalid() {
            return ContainerUtil.containsNull(mMapProvider,
                    mGuidanceUrl,
                    mDirectionsUrl,
                    mReverseGeocodeUrl,
                    mSearchAheadUrl,
                    mMapLayers,
                    mGeoFenceUrl,
                    mTrafficUrl,
                    mStyle,
                    mSearchUrl);
        }

        /**
         * Copies the map, so later changes by the caller do not reach the built config; a null
         * argument fails here in the HashMap constructor instead of in validation.
         */
        public Builder mapLayers(Map<String, MapLayer> mapLayers) {
            mMapLayers = new HashMap<String, MapLayer>(mapLayers);
            return this;
        }

        public Builder mapProvider(MapProvider mapProvider) {
            mMapProvider = mapProvider;
            return this;
        }

        public Builder reverseGeocodeUrl(SslUrlPair reverseGeocodeUrl) {
            mReverseGeocodeUrl = reverseGeocodeUrl;
            return this;
        }

        public Builder searchAheadUrl(SslUrlPair searchAheadUrl) {
            mSearchAheadUrl = searchAheadUrl;
            return this;
        }

        public Builder searchUrl(SslUrlPair searchUrl) {
            mSearchUrl = searchUrl;
            return this;
        }

        public Builder style(Style style) {
            mStyle = style;
            return this;
        }

        public Builder trafficUrl(SslUrlPair trafficUrl) {
            mTrafficUrl = trafficUrl;
            return this;
        }
    }
}

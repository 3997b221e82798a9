/*
 * Gathers the service URLs, map layers, style and provider for a MapProviderConfig through chained
 * setters. build runs validate first, which throws IllegalArgumentException without a message
 * whenever isInvalid returns true. isInvalid passes all ten fields to ContainerUtil.containsNull.
 */
package com.solviren.android.vectorsdk.model.mapprovider;

import com.solviren.android.common.util.ContainerUtil;

import java.util.HashMap;
import java.util.Map;

public class MapProviderConfig$Builder {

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
     * Each call creates a new config from the current fields. The config keeps this builder's
     * layer map behind an unmodifiable view, and only a later mapLayers call swaps in a fresh
     * copy.
     */
    public MapProviderConfig build() {
        validate();
        return new MapProviderConfig(this);
    }

    public MapProviderConfig$Builder directionsUrl(SslUrlPair directionsUrl) {
        mDirectionsUrl = directionsUrl;
        return this;
    }

    public MapProviderConfig$Builder geoFenceUrl(SslUrlPair geoFenceUrl){
        mGeoFenceUrl = geoFenceUrl;
        return this;
    }

    public MapProviderConfig$Builder guidanceUrl(SslUrlPair guidanceUrl) {
        mGuidanceUrl = guidanceUrl;
        return this;
    }

    /**
     * Public, so a caller can test the collected fields without triggering the exception that
     * build throws.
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
     * Copies the given map into a new HashMap, so later changes to the caller's map don't reach
     * the config. A null map throws NullPointerException here rather than failing validation.
     */
    public MapProviderConfig$Builder mapLayers(Map<String, MapLayer> mapLayers) {
        mMapLayers = new HashMap<String, MapLayer>(mapLayers);
        return this;
    }

    public MapProviderConfig$Builder mapProvider(MapProvider mapProvider) {
        mMapProvider = mapProvider;
        return this;
    }

    public MapProviderConfig$Builder reverseGeocodeUrl(SslUrlPair reverseGeocodeUrl) {
        mReverseGeocodeUrl = reverseGeocodeUrl;
        return this;
    }

    public MapProviderConfig$Builder searchAheadUrl(SslUrlPair searchAheadUrl) {
        mSearchAheadUrl = searchAheadUrl;
        return this;
    }

    public MapProviderConfig$Builder searchUrl(SslUrlPair searchUrl) {
        mSearchUrl = searchUrl;
        return this;
    }

    public MapProviderConfig$Builder style(Style style) {
        mStyle = style;
        return this;
    }

    public MapProviderConfig$Builder trafficUrl(SslUrlPair trafficUrl) {
        mTrafficUrl = trafficUrl;
        return this;
    }
}

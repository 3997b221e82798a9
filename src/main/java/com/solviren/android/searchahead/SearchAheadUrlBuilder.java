/*
 * Builds Search Ahead request URLs. The constructor fixes a base URI that already carries the key
 * parameter, and buildUrl copies that base for each query. It always appends q, collection and
 * feedback, and appends location and limit only when the query has them.
 */
package com.solviren.android.searchahead;

import android.net.Uri;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.searchahead.model.SearchAheadQuery;
import com.solviren.android.searchahead.model.SearchCollection;

import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * Constructs the final URL endpoint for a search ahead query.
 */
class SearchAheadUrlBuilder {

    private final Uri mBaseUri;

    /**
     * @param base   The base string of the url.
     * @param apiKey The user's developer key
     */
    public SearchAheadUrlBuilder(String base, String apiKey) {
        ParamUtil.validateParamNotNull(base, apiKey);
        // The key is appended once here, so every URL built later inherits it without adding it
        // again.
        mBaseUri = Uri.parse(base).buildUpon().appendQueryParameter("key", apiKey).build();
    }

    private String collectionsToParameterString(Collection<SearchCollection> collections) {
        // Joins each collection's toString value with commas, so ADDRESS and POI become
        // "address,poi".
        return StringUtils.join(collections, ",");
    }

    private String locationToParameterString(LatLng latLng) {
        // Longitude comes first: a point at latitude 40.5 and longitude -74.0 becomes
        // "-74.0,40.5".
        return String.valueOf(latLng.getLongitude()) + ',' + String.valueOf(latLng.getLatitude());
    }

    public String buildUrl(SearchAheadQuery searchAheadQuery) {
        ParamUtil.validateParamNotNull(searchAheadQuery);
        // buildUpon starts a new builder from the stored base, so appending parameters here leaves
        // mBaseUri unchanged for later calls.
        Uri.Builder builder = mBaseUri.buildUpon().appendQueryParameter("q", searchAheadQuery.getQueryString())
                .appendQueryParameter("collection", collectionsToParameterString(searchAheadQuery.getSearchCollections()))
                .appendQueryParameter("feedback", Boolean.toString(searchAheadQuery.getFeedback()));
        if (searchAheadQuery.hasLocation()) {
            builder.appendQueryParameter("location", locationToParameterString(searchAheadQuery.getLocation()));
        }
        if (searchAheadQuery.hasLimit()) {
            builder.appendQueryParameter("limit", searchAheadQuery.getLimit().toString());
        }
        return builder.build().toString();
    }

}

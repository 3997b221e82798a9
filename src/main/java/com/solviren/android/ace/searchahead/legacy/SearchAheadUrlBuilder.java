/*
 * Builds search-ahead GET URLs from a fixed base URL with a key plus a per-call query. The key is
 * appended once in the constructor. Each buildUrl call starts from a copy of that base and always
 * adds q, collection and feedback. It adds location, limit and languageCode only when the query
 * has them.
 */
package com.solviren.android.ace.searchahead.legacy;

import android.net.Uri;

import com.solviren.android.ace.searchahead.legacy.model.SearchAheadQuery;
import com.solviren.android.ace.searchahead.legacy.model.SearchCollection;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.Collection;

class SearchAheadUrlBuilder {
    private final Uri mBaseUri;

    public SearchAheadUrlBuilder(String baseUrl, String key) {
        ParamUtil.validateParamNotNull(baseUrl, key);
        // appendQueryParameter percent-encodes the key, and later buildUpon calls copy this Uri,
        // so the stored base never changes between calls.
        mBaseUri = Uri.parse(baseUrl).buildUpon().appendQueryParameter("key", key).build();
    }

    private String collectionsToParameterString(Collection<SearchCollection> searchCollections) {
        // Joins with commas and no spaces, using each collection's string form.
        return StringUtils.join(searchCollections, ",");
    }

    private String locationToParameterString(LatLng location) {
        // Longitude comes first, so latitude 39.95 and longitude -75.16 become "-75.16,39.95",
        // matching the GeoJSON order used in responses.
        return location.getLongitude() + "," + location.getLatitude();
    }

    public String buildUrl(SearchAheadQuery query) {
        ParamUtil.validateParamNotNull(query);
        // Query values are percent-encoded by appendQueryParameter, so text like "pizza & beer"
        // arrives as a single q value.
        Uri.Builder uriBuilder = mBaseUri.buildUpon()
                .appendQueryParameter("q", query.getQueryString())
                .appendQueryParameter("collection", collectionsToParameterString(query.getSearchCollections()))
                .appendQueryParameter("feedback", Boolean.toString(query.getFeedback()));
        if (query.hasLocation()) {
            uriBuilder.appendQueryParameter("location", locationToParameterString(query.getLocation()));
        }
        if (query.hasLimit()) {
            uriBuilder.appendQueryParameter("limit", query.getLimit().toString());
        }
        if (query.hasLanguageCode()) {
            uriBuilder.appendQueryParameter("languageCode", query.getLanguage());
        }
        return uriBuilder.build().toString();
    }
}

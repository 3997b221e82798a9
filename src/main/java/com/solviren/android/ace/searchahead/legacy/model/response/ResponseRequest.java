package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.ace.searchahead.legacy.model.SearchCollection;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The ResponseRequest is a repeat of the request parameters supplied by the client via the search call
 * to the service.
 */
public class ResponseRequest {

    /**  the max amount of records returned from the search service. */
    private final int mLimit;

    /**  the query string that is passed as a query param in the search service call. */
    private final String mQueryString;

    /**  the location that the result should be as close to. */
    private final LatLng mLocation;

    /**  the countrycodes that the user submitted to the service call. */
    private final Collection<String> mCountryCodes;

    /**  the types that you would like include or exclude in the results array of the SearchAheadResponse. */
    private final Collection<SearchCollection> mSearchCollections;


    /**
     * Lists the fields in a different order from their declaration; the output is for reading
     * only.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mQueryString", mQueryString)
                .append("mLimit", mLimit)
                .append("mLocation", mLocation)
                .append("mSearchCollections", mSearchCollections)
                .append("mCountryCodes", mCountryCodes)
                .toString();
    }

    /**
     * ResponseRequest object that represents search parameters to the service.
     *
     * @param queryString
     * @param limit
     * @param location
     * @param searchCollections
     * @param countryCodes
     */
    private ResponseRequest(String queryString, int limit, LatLng location, Collection<SearchCollection> searchCollections, Collection<String> countryCodes) {
        // The collections are stored without copying, so later changes by the caller show through
        // the getters.
        mQueryString = queryString;
        mLimit = limit;
        mLocation = location;
        mSearchCollections = searchCollections;
        mCountryCodes = countryCodes;
    }

    /** the country codes that you would like include or exclude in the results array of the SearchAheadResponse */
    public Collection<String> getCountryCodes() {
        // May be null when countryCodes() was never called on the builder.
        return mCountryCodes;
    }

    /**  the max amount of records returned from the search service. */
    public int getLimit() {
        return mLimit;
    }

    /** the location that the result should be as close to */
    public LatLng getLocation() {
        return mLocation;
    }

    /** the query string that is passed as a query param in the search service call */
    public String getQueryString() {
        return mQueryString;
    }

    /**  the types that you would like include or exclude in the results array of the SearchAheadResponse */
    public Collection<SearchCollection> getSearchCollections() {
        // Returns the stored collection itself, so callers can change it.
        return mSearchCollections;
    }

    /**
     * A fluent builder for creating ResponseRequest.
     */
    public static class Builder {
        private String mQueryString;
        private int mLimit;
        /**
         * This default is always replaced by the constructor argument.
         */
        private Collection<SearchCollection> mSearchCollections = new ArrayList<SearchCollection>();
        private LatLng mLocation;
        private Collection<String> mCountryCodes;

        /**
         * Response request builder with required parameters.
         *
         * @param queryString
         * @param limit
         * @param searchCollections
         */
        public Builder(String queryString, int limit, Collection<SearchCollection> searchCollections) {
            // The int limit is boxed for this check, so it can never be null; only the query
            // string and collections are really checked.
            ParamUtil.validateParamsNotNull(queryString, limit, searchCollections);
            mQueryString = queryString;
            mLimit = limit;
            mSearchCollections = searchCollections;
        }

        /**
         * Returns a fully built ResponseRequest object.
         *
         * @return
         */
        public ResponseRequest build() {
            return new ResponseRequest(mQueryString, mLimit, mLocation, mSearchCollections, mCountryCodes);
        }

        /**
         * Set the country codes for the search call.
         *
         * @param countryCodes
         * @return
         */
        public Builder countryCodes(Collection<String> countryCodes) {
            // Stored without copying; null is accepted and means no country codes.
            mCountryCodes = countryCodes;
            return this;
        }

        /**
         * Set the location for the search call.
         *
         * @param location
         * @return
         */
        public Builder location(LatLng location) {
            mLocation = location;
            return this;
        }

    }
}

/*
 * Records the request as the service echoed it back, as an immutable snapshot created only through
 * Builder. The Builder constructor takes the query string, limit and search collections. Location
 * and country codes are optional setters and stay null when unset. Unlike SearchAheadQuery, the
 * limit here is a primitive int, so it always has a value.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.searchahead.model.SearchCollection;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Contains a simple representation of the submitted Search Ahead request.
 */
public class ResponseRequest {

    private final Collection<String> mCountryCodes;
    /**
     * A primitive, so a response built without an explicit limit is impossible; the Builder
     * constructor requires one.
     */
    private final int mLimit;
    private final LatLng mLocation;
    private final String mQueryString;
    private final Collection<SearchCollection> mSearchCollections;

    public Collection<String> getCountryCodes() {
        return mCountryCodes;
    }

    public int getLimit() {
        return mLimit;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getQueryString() {
        return mQueryString;
    }

    public Collection<SearchCollection> getSearchCollections() {
        return mSearchCollections;
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mQueryString", mQueryString);
        toStringBuilder.append("mLimit", mLimit);
        toStringBuilder.append("mLocation", mLocation);
        toStringBuilder.append("mSearchCollections", mSearchCollections);
        toStringBuilder.append("mCountryCodes", mCountryCodes);
        return toStringBuilder.toString();
    }

    /**
     * The argument order here differs from the field declaration order, so build must pass the
     * values in this order.
     */
    private ResponseRequest(String queryString, int limit, LatLng latLng, Collection<SearchCollection> searchCollections, Collection<String> countryCodes) {
        mQueryString = queryString;
        mLimit = limit;
        mLocation = latLng;
        mSearchCollections = searchCollections;
        mCountryCodes = countryCodes;
    }

    public static class Builder {

        /**
         * Stays null unless countryCodes is called, so getCountryCodes can return null.
         */
        private Collection<String> mCountryCodes;
        private int mLimit;
        private LatLng mLocation;
        private String mQueryString;
        /**
         * This initial empty list is always replaced by the constructor's argument, since the
         * constructor is the only way to create a Builder.
         */
        private Collection<SearchCollection> mSearchCollections = new ArrayList<>();

        public Builder(String queryString, int limit, Collection<SearchCollection> searchCollections) {
            ParamUtil.validateParamsNotNull(queryString, limit, searchCollections);
            mQueryString = queryString;
            mLimit = limit;
            // The collection reference is stored as given rather than copied, and
            // getSearchCollections returns that same reference.
            mSearchCollections = searchCollections;
        }

        public ResponseRequest build() {
            return new ResponseRequest(mQueryString, mLimit, mLocation, mSearchCollections, mCountryCodes);
        }

        public Builder countryCodes(Collection<String> countryCodes) {
            mCountryCodes = countryCodes;
            return this;
        }

        public Builder location(LatLng latLng) {
            mLocation = latLng;
            return this;
        }

    }

}

package com.solviren.android.ace.searchahead.legacy.model;

import com.solviren.android.common.util.ContainerUtil;

import com.solviren.android.ace.searchahead.legacy.IllegalQueryParameterException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A parameter object to aid in querying various collections using the
 * searchahead service.
 *
 */
public class SearchAheadQuery {

    /**
     *  the max allowed length for the query string
     */
    public static final int QUERY_STRING_SIZE_MAX = 100;

    /**
     *  the min allowed length for the query string
     */
    private static final int QUERY_STRING_SIZE_MIN = 2;

    /**
     *  query to fill in for the query string parameter for the service.
     */
    private final String mQueryString;

    /**
     *  a collection of types returned by the search(ie address, airport, etc)
     */
    private final Collection<SearchCollection> mSearchCollections;

    /**
     *  query to fill in for the location parameter of the service
     */
    private final LatLng mLocationLatLng;

    /**
     *  query to fill in for the limit parameter, the maximum result to be returned
     */
    private final Integer mLimit;

    /**
     *  the query language code. Can also be in the format "en_US".
     */
    private String mLanguageCode;

    /**
     *  a boolean value indicating if feedback is enabled
     */
    private final Boolean mFeedback;



    /**
     * Returns a {@link Builder} instance which will be populated with supplied params.
     *
     * @return
     */
    public Builder buildUpon() {
        // The new builder starts with every value of this query, so changing one field and
        // building again leaves this instance untouched.
        return new Builder(this);
    }

    /**
     * Returns true if this feature is enabled, false otherwise.
     *
     * @return
     */
    public boolean getFeedback() {
        // Unboxes the stored Boolean; the constructor takes a primitive, so the field is never
        // null here.
        return mFeedback;
    }

    /**
     * Returns the language portion of the language locale.
     *
     * @return
     */
    public String getLanguage() {
        // Only the part before the first underscore is returned, so "en_US" gives "en" and "en" is
        // returned as is. Throws if no language code was set, so check hasLanguageCode() first.
        if (!mLanguageCode.contains("_")) {
            return mLanguageCode;
        }
        return mLanguageCode.substring(0, mLanguageCode.indexOf("_"));
    }

    /**
     * Returns collection of SearchCollection enums
     * @return
     */
    public Collection<SearchCollection> getSearchCollections() {
        // A read-only view, not a copy: callers cannot add or remove collections through it.
        return Collections.unmodifiableCollection(mSearchCollections);
    }

    /**
     * Returns a String representation of this object.
     *
     * @return
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mQueryString", mQueryString)
                .append("mSearchCollections", mSearchCollections)
                .append("mLocationLatLng", mLocationLatLng)
                .append("mLimit", mLimit)
                .append("mFeedback", mFeedback)
                .append("mLanguageCode", mLanguageCode)
                .toString();
    }

    /**
     * Takes the values as given; all checks happen in the Builder before this is called.
     */
    private SearchAheadQuery(String query, Collection<SearchCollection> searchCollections, LatLng location, Integer limit, String languageCode, boolean feedback){
        mQueryString = query;
        mSearchCollections = searchCollections;
        mLocationLatLng = location;
        mLimit = limit;
        mLanguageCode = languageCode;
        mFeedback = feedback;
    }

    /**  query to fill in for the limit parameter, the maximum result to be returned   */
    public Integer getLimit() {
        return mLimit;
    }

    /** query to fill in for the location parameter of the service    */
    public LatLng getLocation() {
        return mLocationLatLng;
    }

    /** returns query to fill in for the query string parameter for the service */
    public String getQueryString() {
        return mQueryString;
    }

    /** returns a boolean indicating if the language code was set */
    public boolean hasLanguageCode() {
        return mLanguageCode != null;
    }

    /** returns a boolean indicating if the limit was set */
    public boolean hasLimit() {
        return mLimit != null;
    }

    /** returns a boolean indicating if the location was set */
    public boolean hasLocation() {
        return mLocationLatLng != null;
    }

    /**
     * Builder class for building up queries.
     */
    public static class Builder {
        private String mLanguageCode;
        private boolean mFeedBack;
        private Collection<SearchCollection> mSearchCollections;
        private String mQueryString;
        private Integer mLimit;
        private LatLng mLocationLatLng;

        /**
         * The requiredParam Builder where all params are required up front.
         */
        public Builder(String queryString, Collection<SearchCollection> searchCollections) throws IllegalQueryParameterException {
            // Validation runs before any field is set, so a failed check leaves no half-built
            // builder behind.
            validateRequiredParams(queryString, searchCollections);

            mQueryString = queryString;
            // Copies the collection so later changes to the caller's collection do not reach this
            // query.
            mSearchCollections = new ArrayList<SearchCollection>(searchCollections);
        }

        private void validateNotEmpty(String errorMessage, Collection<?> params)
                throws IllegalQueryParameterException {
            // Throws on both a null and an empty collection.
            if (ContainerUtil.isEmpty(params)) {
                throw new IllegalQueryParameterException(errorMessage);
            }
        }

        private void validateParamNotBlank(String param) throws IllegalQueryParameterException {
            if (StringUtils.isBlank(param)) {
                throw new IllegalQueryParameterException("parameter cannot be blank");
            }
        }

        private void validateQueryString(String queryString) throws IllegalQueryParameterException {
            validateParamNotBlank(queryString);
            // Length is counted in chars after the blank check, so "a" fails (below 2) and a
            // 101-char string fails (above 100); 2 and 100 are both allowed.
            if (queryString.length() < QUERY_STRING_SIZE_MIN || queryString.length() > QUERY_STRING_SIZE_MAX) {
                throw new IllegalQueryParameterException("Query parameter must contain between " +  QUERY_STRING_SIZE_MIN
                        + " and " +  QUERY_STRING_SIZE_MAX + " characters");
            }
        }

        private void validateRequiredParams(String queryString, Collection<SearchCollection> searchCollections) throws IllegalQueryParameterException {
            validateQueryString(queryString);
            validateNotEmpty("searchCollections collection must not be empty or null", searchCollections);
            // Each entry is checked because the copy made in the constructor would keep a null
            // entry.
            for (SearchCollection searchCollection : searchCollections) {
                if (searchCollection == null) {
                    throw new IllegalQueryParameterException("searchCollections collection must not contain null values");
                }
            }
        }

        /**
         * Returns a {@link SearchAheadQuery} instance containing supplied parameters.
         *
         * @return
         */
        public SearchAheadQuery build() {
            // The collection is handed over without a new copy, so a query and a builder made from
            // it may share the same collection.
            return new SearchAheadQuery(
                    mQueryString, mSearchCollections, mLocationLatLng, mLimit, mLanguageCode, mFeedBack);
        }

        /**
         * Limits the results to the supplied amount.
         *
         * @param limit
         * @return
         */
        public Builder limit(int limit) {
            // Stored boxed, so once set hasLimit() returns true; there is no way to clear it back
            // to null.
            mLimit = limit;
            return this;
        }

        /**
         * Sets the query string to be used.
         *
         * @param queryString
         * @return
         * @throws IllegalQueryParameterException
         */
        public Builder queryString(String queryString) throws IllegalQueryParameterException {
            validateQueryString(queryString);
            mQueryString = queryString;
            return this;
        }

        Builder(SearchAheadQuery searchAheadQuery) {
            ParamUtil.validateParamsNotNull(searchAheadQuery);
            mQueryString = searchAheadQuery.mQueryString;
            // The collection is shared with the source query rather than copied.
            mSearchCollections = searchAheadQuery.mSearchCollections;
            mLocationLatLng = searchAheadQuery.mLocationLatLng;
            mLimit = searchAheadQuery.mLimit;
            mFeedBack = searchAheadQuery.mFeedback;
            mLanguageCode = searchAheadQuery.mLanguageCode;
        }

        /**
         * Controls whether feedback is enabled.
         *
         * @param enabledFeatures
         * @return
         */
        public Builder feedback(boolean enabledFeatures) {
            mFeedBack = enabledFeatures;
            return this;
        }

        /**
         * Sets the language code to be used. May be null, ie en_US.
         * @param languageCode
         * @return
         */
        public Builder languageCode(String languageCode) {
            // Passing null clears the code, after which hasLanguageCode() is false.
            mLanguageCode = languageCode;
            return this;
        }

        /**
         * Sets the location to be used for a search.
         *
         * @param location
         * @return
         */
        public Builder location(LatLng location) {
            mLocationLatLng = location;
            return this;
        }


    }

}

/*
 * Holds an immutable set of search-ahead parameters, which SearchAheadUrlBuilder turns into URL
 * query parameters. Instances are made only through Builder, whose constructor validates the query
 * string and collections before anything else can be set. Location and limit stay null unless they
 * are set, and hasLocation and hasLimit report exactly that; feedback defaults to false. buildUpon
 * seeds a Builder from an existing query, so one field can change while the rest carry over.
 */
package com.solviren.android.searchahead.model;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.searchahead.IllegalQueryParameterException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The searchCollections parameter is required.  At least one element must be specified.
 *
 * See associated Builder for value defaults and additional constraints
 */
public class SearchAheadQuery {

    /**
     * This is boxed, but it is always set from the constructor's primitive boolean, so getFeedback
     * can unbox it without a null check.
     */
    private final Boolean mFeedback;
    private final Integer mLimit;
    private final LatLng mLocationLatLng;
    private final String mQueryString;
    private final Collection<SearchCollection> mSearchCollections;

    /**
     * Inclusive bounds on the query length, checked by Builder.validateQueryString.
     */
    public static final int QUERY_STRING_SIZE_MIN = 2;
    public static final int QUERY_STRING_SIZE_MAX = 100;

    /**
     * Builds a Builder with the same parameters as the receiving instance.
     *
     * @return The associated builder instance.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    public boolean getFeedback() {
        return mFeedback;
    }

    public Integer getLimit() {
        return mLimit;
    }

    public LatLng getLocation() {
        return mLocationLatLng;
    }

    public String getQueryString() {
        return mQueryString;
    }

    public Collection<SearchCollection> getSearchCollections() {
        // Returns a read-only view over the stored list, so callers cannot alter the query's
        // collections through it.
        return Collections.unmodifiableCollection(mSearchCollections);
    }

    public boolean hasLimit() {
        return null != mLimit;
    }

    public boolean hasLocation() {
        return null != mLocationLatLng;
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mQueryString", mQueryString);
        toStringBuilder.append("mSearchCollections", mSearchCollections);
        toStringBuilder.append("mLocationLatLng", mLocationLatLng);
        toStringBuilder.append("mLimit", mLimit);
        toStringBuilder.append("mFeedback", mFeedback);
        return toStringBuilder.toString();
    }

    private SearchAheadQuery(String query, Collection<SearchCollection> collections, LatLng locationLatLng, Integer limit, boolean feedback) {
        mQueryString = query;
        mSearchCollections = collections;
        mLocationLatLng = locationLatLng;
        mLimit = limit;
        mFeedback = feedback;
    }

    /**
     * Builds {@link SearchAheadQuery} instances; query string and search collections are required.
     */
    public static class Builder {

        /**
         * Stays false unless feedback is called, so a built query sends feedback=false by default.
         */
        private boolean mFeedBack;
        private Integer mLimit;
        private LatLng mLocationLatLng;
        private String mQueryString;
        private Collection<SearchCollection> mSearchCollections;

        public Builder(String query, Collection<SearchCollection> searchCollectionCollection) throws IllegalQueryParameterException {
            validateRequiredParams(query, searchCollectionCollection);
            mQueryString = query;
            // The collections are copied after validation, so later changes to the caller's
            // collection do not affect this builder.
            mSearchCollections = new ArrayList<SearchCollection>(searchCollectionCollection);
        }

        private static void validateNotEmpty(String exceptionMessage, Collection<?> collection) throws IllegalQueryParameterException {
            if (CollectionUtils.isEmpty(collection)) {
                throw new IllegalQueryParameterException(exceptionMessage);
            }
        }

        private static void validateParamNotBlank(String param) throws IllegalQueryParameterException {
            // isBlank treats null, empty and whitespace-only strings alike, which also keeps the
            // length check that follows from ever seeing null.
            if (StringUtils.isBlank((CharSequence) param)) {
                throw new IllegalQueryParameterException("parameter cannot be blank");
            }
        }

        private static void validateQueryString(String query) throws IllegalQueryParameterException {
            validateParamNotBlank(query);
            // Length is counted in chars: "a" (1 char) and a 101-char string fail, while "ab" (2
            // chars) and a 100-char string pass.
            if ((query.length() < QUERY_STRING_SIZE_MIN) || (query.length() > QUERY_STRING_SIZE_MAX)) {
                throw new IllegalQueryParameterException("Query parameter must contain between " + String.valueOf(QUERY_STRING_SIZE_MIN) + " and " + String.valueOf(QUERY_STRING_SIZE_MAX) + " characters");
            }
        }

        /**
         * The query string is checked before the collection, so when both are bad the exception
         * reports the query.
         */
        private void validateRequiredParams(String query, Collection<SearchCollection> collection) throws IllegalQueryParameterException {
            validateQueryString(query);
            validateNotEmpty("searchCollections collection must not be empty or null", collection);
            // An empty collection was already rejected above, so this loop runs at least once; a
            // single null entry makes the whole constructor fail.
            for (SearchCollection searchCollection : collection) {
                if (null == searchCollection) {
                    throw new IllegalQueryParameterException("searchCollections collection must not contain null values");
                }
            }
        }

        public SearchAheadQuery build() {
            return new SearchAheadQuery(mQueryString, mSearchCollections, mLocationLatLng, mLimit, mFeedBack);
        }

        public Builder feedback(boolean feedback) {
            mFeedBack = feedback;
            return this;
        }

        /**
         * The int is boxed into mLimit, so after this call the built query reports hasLimit as
         * true.
         */
        public Builder limit(int limit) {
            mLimit = limit;
            return this;
        }

        public Builder location(LatLng latLng) {
            mLocationLatLng = latLng;
            return this;
        }

        /**
         * Applies the same rules as the constructor, which is how a buildUpon copy can change its
         * text.
         */
        public Builder queryString(String query) throws IllegalQueryParameterException {
            validateQueryString(query);
            mQueryString = query;
            return this;
        }

        Builder(SearchAheadQuery searchAheadQuery) {
            // Copies every field straight from the source instance, including the collection
            // reference. It does not revalidate, since the source's own builder validated the
            // query string and collections when it was created.
            ParamUtil.validateParamsNotNull(searchAheadQuery);
            mQueryString = searchAheadQuery.mQueryString;
            mSearchCollections = searchAheadQuery.mSearchCollections;
            mLocationLatLng = searchAheadQuery.mLocationLatLng;
            mLimit = searchAheadQuery.mLimit;
            mFeedBack = searchAheadQuery.mFeedback;
        }

    }

}

package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.ace.searchahead.legacy.model.SearchCollection;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.collection.UnmodifiableCollection;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A single result of a search ahead response.
 *
 */
public class SearchAheadResult {

    private final String mDisplayString;

    private final String mRecordType;

    private final Collection<SearchCollection> mSearchCollections;

    private final String mSlug;

    private final String mLanguage;

    private final SearchAheadId mSearchAheadId;

    private final Place mPlace;

    private final List<String> mSicCodes;

    private final String mName;

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mDisplayString", mDisplayString)
                .append("mRecordType", mRecordType)
                .append("mSearchCollections", mSearchCollections)
                .append("mSlug", mSlug)
                .append("mLanguage", mLanguage)
                .append("mSearchAheadId", mSearchAheadId)
                .append("mPlace", mPlace)
                .append("mSicCodes", mSicCodes)
                .append("mName", mName)
                .toString();
    }

    /**
     * Nothing is checked on the way in; any field except those given to the Builder may be null.
     */
    private SearchAheadResult(String displayString, @RecordType.TypeString String recordType, Collection<SearchCollection> searchCollections, String slug, String language, SearchAheadId searchAheadId, Place place, String name, List<String> sicCodes) {
        mDisplayString = displayString;
        mRecordType = recordType;
        mSearchCollections = searchCollections;
        mSlug = slug;
        mLanguage = language;
        mSearchAheadId = searchAheadId;
        mPlace = place;
        mName = name;
        mSicCodes = sicCodes;
    }

    /**
     * A composed name of what to show the user to have a representation of the record.
     *
     * @return
     */
    public String getDisplayString() {
        return mDisplayString;
    }

    /**
     * The language of the record.
     *
     * @return
     */
    public String getLanguage() {
        return mLanguage;
    }

    /**
     * Returns the name of the record.
     *
     * @return
     */
    public String getName() {
        return mName;
    }

    public Place getPlace() {
        return mPlace;
    }

    @RecordType.TypeString
    public String getRecordType() {
        return mRecordType;
    }

    public SearchAheadId getSearchAheadId() {
        return mSearchAheadId;
    }

    public List<String> getSicCodes() {
        // Returns the list as given, possibly null, and not wrapped.
        return mSicCodes;
    }

    public String getSlug() {
        return mSlug;
    }

    public Collection<SearchCollection> getSearchCollections() {
        // Read-only view; if no collections were given this call fails instead of returning null.
        return UnmodifiableCollection.unmodifiableCollection(mSearchCollections);
    }

    /**
     * A fluent builder for creating SearchAheadResult.
     */
    public static class Builder {
        private String mDisplayString;
        @RecordType.TypeString
        private String mRecordType;
        private Collection<SearchCollection> mSearchCollections;
        private String mSlug;
        private String mLanguage;
        private SearchAheadId mSearchAheadId;
        private Place mPlace;
        private List<String> mSicCodes;
        private String mName;

        /**
         * Builder SearchAheadResult with required parameters.
         *
         * @param displayString
         * @param recordType
         * @param mSearchCollections
         * @param language
         * @param searchAheadId
         */
        public Builder(String displayString, @RecordType.TypeString String recordType, Collection<SearchCollection> mSearchCollections, String language, SearchAheadId searchAheadId) {
            // No value is checked here, so nulls pass straight into the built result.
            mDisplayString = displayString;
            mRecordType = recordType;
            // Stored without a copy; the getter wraps it but changes made by the caller still show
            // through.
            this.mSearchCollections = mSearchCollections;
            mLanguage = language;
            mSearchAheadId = searchAheadId;
        }

        /**
         * Returns a fully built SearchAheadResult object.
         *
         * @return
         */
        public SearchAheadResult build() {
            return new SearchAheadResult(mDisplayString, mRecordType, mSearchCollections, mSlug, mLanguage, mSearchAheadId, mPlace, mName, mSicCodes);
        }


        /**
         * Sets the name of the record.
         *
         * @param name
         * @return
         */
        public Builder name(String name) {
            mName = name;
            return this;
        }

        /**
         * All of the place data that corresponds to the name (address, coordinate, etc).
         *
         * @param place
         * @return
         */
        public Builder place(Place place) {
            mPlace = place;
            return this;
        }

        /**
         * Sets the SIC codes of the record.
         *
         * @param sicCodes
         * @return
         */
        public Builder sicCodes(List<String> sicCodes) {
            // Stored as given, without a copy or a read-only wrapper.
            mSicCodes = sicCodes;
            return this;
        }

        /**
         * Sets the slug of the record.
         *
         * @param slug
         * @return
         */
        public Builder slug(String slug) {
            mSlug = slug;
            return this;
        }
    }
}

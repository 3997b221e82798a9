/*
 * Holds one search-ahead suggestion as a value object that can only be created through its nested
 * Builder. The Builder's constructor takes the display string, record type, search collections,
 * language and id, and chained setters add the optional name, place, SIC codes and slug. Calling
 * build() copies the Builder's current fields into a new result whose fields are all final.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.searchahead.model.SearchCollection;

import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.collection.UnmodifiableCollection;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class SearchAheadResult {

    private final String mDisplayString;
    private final String mRecordType;
    /**
     * Holds the same collection reference the Builder was given, so later changes made through
     * that reference still show here.
     */
    private final Collection<SearchCollection> mSearchCollections;
    private final String mSlug;
    private final String mLanguage;
    private final SearchAheadId mSearchAheadId;
    private final Place mPlace;
    private final String mName;
    private final List<String> mSicCodes;

    public String getDisplayString() {
        return mDisplayString;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getName() {
        return mName;
    }

    public Place getPlace() {
        return mPlace;
    }

    public String getRecordType() {
        return mRecordType;
    }

    public SearchAheadId getSearchAheadId() {
        return mSearchAheadId;
    }

    public Collection<SearchCollection> getSearchCollections() {
        // Returns a read-only view rather than the stored collection, so callers cannot add or
        // remove collections through this getter, though the view still reflects changes made
        // elsewhere.
        return UnmodifiableCollection.unmodifiableCollection(mSearchCollections);
    }

    public List<String> getSicCodes() {
        return mSicCodes;
    }

    public String getSlug() {
        return mSlug;
    }

    @Override
    public String toString() {
        final ToStringBuilder builder = new ToStringBuilder(this);
        builder.append("mDisplayString", mDisplayString);
        builder.append("mRecordType", mRecordType);
        builder.append("mSearchCollections", mSearchCollections);
        builder.append("mSlug", mSlug);
        builder.append("mLanguage", mLanguage);
        builder.append("mSearchAheadId", mSearchAheadId);
        builder.append("mPlace", mPlace);
        builder.append("mSicCodes", mSicCodes);
        builder.append("mName", mName);
        return builder.toString();
    }

    /**
     * Private, so the Builder is the only way to create an instance; any optional field the
     * Builder never set arrives here as null.
     */
    private SearchAheadResult(String displayString,
                              String recordType,
                              Collection<SearchCollection> searchCollections,
                              String slug,
                              String language,
                              SearchAheadId searchAheadId,
                              Place place,
                              String name,
                              List<String> sicCodes) {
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
     * Optional setters return this so calls can be chained, for example new Builder(display, type,
     * collections, lang, id).name(n).slug(s).build().
     */
    public static class Builder {
        private String mDisplayString;
        private String mRecordType;
        private Collection<SearchCollection> mSearchCollections;
        private String mSlug;
        private String mLanguage;
        private SearchAheadId mSearchAheadId;
        private Place mPlace;
        private String mName;
        private List<String> mSicCodes;

        /**
         * These five values have no setters, so they can be supplied only here and cannot be
         * changed later on this Builder.
         */
        public Builder(final String displayString,
                       final String recordType,
                       final Collection<SearchCollection> searchCollections,
                       final String language,
                       final SearchAheadId searchAheadId) {
            mDisplayString = displayString;
            mRecordType = recordType;
            mSearchCollections = searchCollections;
            mLanguage = language;
            mSearchAheadId = searchAheadId;
        }

        /**
         * Reads the fields at call time, so setting a field after build() changes only results
         * built later, never one already returned.
         */
        public SearchAheadResult build() {
            return new SearchAheadResult(
                    mDisplayString,
                    mRecordType,
                    mSearchCollections,
                    mSlug,
                    mLanguage,
                    mSearchAheadId,
                    mPlace,
                    mName,
                    mSicCodes
            );
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder place(Place place) {
            mPlace = place;
            return this;
        }

        /**
         * Stores the caller's list reference as given, with no copy.
         */
        public Builder sicCodes(List<String> sicCodes) {
            mSicCodes = sicCodes;
            return this;
        }

        public Builder slug(String slug) {
            mSlug = slug;
            return this;
        }
    }
}

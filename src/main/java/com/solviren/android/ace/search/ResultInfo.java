package com.solviren.android.ace.search;

import com.solviren.android.ace.address.Address;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Superclass the houses various types of search result info along with the search results themselves.
 */
public abstract class ResultInfo {
    /**
     * Layer search result info (as opposed to full-blown search info).
     */
    public static class LayerInfo extends ResultInfo {

        /**
         * The name of the layer category whose search gave these results.
         */
        private final String mCategory;

        public LayerInfo(ResultsGroup resultsGroup, String category) {
            super(resultsGroup);
            mCategory = category;
        }

        public String category() {
            return mCategory;
        }
    }

    /**
     * Basic search metadata that is used to populate search results.
     */
    public static class BasicSearchInfo {
        private final String mSearchTerm;
        private final String mCategory;
        private final Address mAssociatedLocation;

        public BasicSearchInfo(String searchTerm, String category, Address searchLocation) {
            mSearchTerm = searchTerm;
            mCategory = category;
            mAssociatedLocation = searchLocation;
        }

        /**
         * A null category means the search was not for a category.
         */
        public boolean hasSearchCategory() {
            return mCategory != null;
        }

        public boolean hasSearchLocation() {
            return mAssociatedLocation != null;
        }

        public String searchCategory() {
            return mCategory;
        }

        public Address searchLocation() {
            return mAssociatedLocation;
        }

        public String searchTerm() {
            return mSearchTerm;
        }
    }

    /**
     * Full-blown search result info along with core search metadata.
     */
    public static class SearchResultInfo extends ResultInfo {
        /**
         * Metadata of the search that gave these results; it is held as given, without a copy.
         */
        private final BasicSearchInfo mCoreSearchInfo;

        public SearchResultInfo(ResultsGroup resultsGroup,
                                BasicSearchInfo coreSearchInfo) {
            super(resultsGroup);
            mCoreSearchInfo = coreSearchInfo;
        }

        public BasicSearchInfo basicSearchInfo() {
            return mCoreSearchInfo;
        }
    }

    /**
     * Result info for single location results (where meta data about the containing search isn't applicable).
     */
    public static class SingleLocationInfo extends ResultInfo {

        public SingleLocationInfo(ResultsGroup resultsGroup) {
            super(resultsGroup);
        }
    }

    /**
     * Held as given; subclasses may reach it directly.
     */
    protected ResultsGroup mResults;

    public ResultInfo(ResultsGroup results) { mResults = results; }

    @Override public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    public ResultsGroup results() {
        return mResults;
    }
}

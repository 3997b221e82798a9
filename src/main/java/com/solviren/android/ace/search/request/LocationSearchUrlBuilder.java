/*
 * Extends the generic search URL builder for location searches. It fixes the search type to
 * LOCATION and appends clip, sort, hit-count, permutation and bounding-box parameters after
 * whatever the base builder emits.
 */
package com.solviren.android.ace.search.request;

/**
 * Builds a URL to be used when performing a location search.
 */
class LocationSearchUrlBuilder extends SearchUrlBuilder {

    /**
     * Sort types supported by the search service.
     */
    public enum SortTypes {

        RELEVANCE("relevance"),

        DISTANCE("distance"),

        ALPHA("alpha"),

        PRICE("price");

        private final String mValue;

        SortTypes(final String value) {
            mValue = value;
        }

        static String getSortValue(final LocationSearchUrlBuilder.SortTypes sortType) {
            return sortType.value();
        }

        private String value() {
            return mValue;
        }

    }

    private String mClip;

    private int mHits;

    private String mMapSearchArea;

    public LocationSearchUrlBuilder(final String apiKey, final String clientId, final String installId, final String searchUrl, final String sessionId) {
        super(apiKey, clientId, installId, searchUrl, sessionId);
        // Ten hits are requested unless setHits changes it.
        mHits = 10;

        setSearchType(SearchType.LOCATION);
    }

    public void setClip(final String clip) {
        mClip = clip;
    }

    public void setHits(final int hits) {
        mHits = hits;
    }

    public void setMapSearchArea(final String mapSearchArea) {
        mMapSearchArea = mapSearchArea;
    }

    @Override
    public String toString() {
        // Example: with clip "c", 10 hits and area "a,b", this appends
        // &clip=c&sortby=relevance&hits=10&maxPermutations=1&boundingbox=(a,b) to the base output.
        // Clip and bounding box are left out when they are null.
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(super.toString());

        if (mClip != null) {
            stringBuilder.append(QUERY_PARAMETER_SEPARATOR);
            stringBuilder.append("clip");
            stringBuilder.append(EQUALS);
            stringBuilder.append(mClip);
        }

        stringBuilder.append(QUERY_PARAMETER_SEPARATOR);
        stringBuilder.append("sortby");
        stringBuilder.append(EQUALS);
        // Sorting is always by relevance, whatever other SortTypes exist.
        stringBuilder.append(SortTypes.getSortValue(SortTypes.RELEVANCE));

        stringBuilder.append("&hits=");
        stringBuilder.append(mHits);

        stringBuilder.append(QUERY_PARAMETER_SEPARATOR);
        stringBuilder.append("maxPermutations");
        stringBuilder.append(EQUALS);
        stringBuilder.append(1);

        if (mMapSearchArea != null) {
            stringBuilder.append("&boundingbox=(").append(mMapSearchArea).append(")");
        }

        return stringBuilder.toString();
    }

    @Override
    public String toString(String str) {
        // Stores the query on the base builder before formatting, so it stays set for later
        // toString() calls.
        super.setQuery(str);
        return toString();
    }

    protected static String EQUALS = "=";

    protected static String QUERY_PARAMETER_SEPARATOR = "&";

}

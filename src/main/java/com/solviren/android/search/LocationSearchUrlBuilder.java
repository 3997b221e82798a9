/*
 * Extends the base search URL builder to append location-search parameters after whatever the base
 * builder produces. Each parameter starts with "&": an optional clip, a fixed relevance sort, a
 * hit count that defaults to 10, a fixed maxPermutations of 1, and an optional bounding box.
 * Setters only store values. toString(query) first hands the query to the superclass, then builds
 * the string.
 */
package com.solviren.android.search;

/**
 * Builds search service urls for location service searches.
 */
class LocationSearchUrlBuilder
        extends SearchUrlBuilder {

    protected static String EQUALS = "=";

    protected static String QUERY_PARAMETER_SEPARATOR = "&";

    private String mClip;

    private String mMapSearchArea;

    // Default number of hits returned on searches
    private int mHits = 10;

    public LocationSearchUrlBuilder(String serverName,
                                    String appName,
                                    String installId,
                                    String sessionId,
                                    String appVersion) {
        super(serverName, appName, installId, sessionId, appVersion);
        // SearchPerformer replaces this type with the one from SearchInfo right after
        // construction.
        setSearchType(SearchType.LOCATION);
    }

    public void setClip(String clip) {
        this.mClip = clip;
    }

    public void setHits(int hits) {
        this.mHits = hits;
    }

    public void setMapSearchArea(String mapSearchArea) {
        this.mMapSearchArea = mapSearchArea;
    }

    @Override
    public String toString(String query) {
        // The query is stored first so the no-argument toString below builds with it.
        super.setQuery(query);
        return toString();
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append(super.toString());

        // Added only when set; SearchPerformer sets "force" for MAP searches.
        if (mClip != null) {
            buffer.append(QUERY_PARAMETER_SEPARATOR);
            buffer.append("clip");
            buffer.append(EQUALS);
            buffer.append(mClip);
        }

        buffer.append(QUERY_PARAMETER_SEPARATOR);
        buffer.append("sortby");
        buffer.append(EQUALS);
        buffer.append(SortTypes.RELEVANCE.value());

        // With the default this appends "&hits=10"; the trailing separator on the next line joins
        // it to maxPermutations.
        buffer.append("&hits=").append(mHits);
        buffer.append(QUERY_PARAMETER_SEPARATOR);

        buffer.append("maxPermutations");
        buffer.append(EQUALS);
        buffer.append(1);

        // The area is wrapped in parentheses, e.g. "&boundingbox=(40.8,-74.1,40.6,-73.9)" in the
        // order SearchPerformer formats it.
        if (mMapSearchArea != null) {
            buffer.append("&boundingbox=(");
            buffer.append(mMapSearchArea);
            buffer.append(")");
        }

        return buffer.toString();
    }

    /**
     * Only RELEVANCE is used here; the private value() is still reachable from the enclosing
     * class.
     */
    public static enum SortTypes {

        RELEVANCE("relevance"),
        DISTANCE("distance"),
        ALPHA("alpha"),
        PRICE("price");

        private final String mValue;

        private SortTypes(String value) {
            mValue = value;
        }

        private String value() {
            return mValue;
        }
    }
}

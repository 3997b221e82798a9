/*
 * Search endpoints whose value() string becomes the URL path segment after the base URL.
 */
package com.solviren.android.search;

public enum SearchType {
    LOCATION("location"), MAP("map");

    private final String mValue;

    private SearchType(String value) {
        mValue = value;
    }

    public String value() {
        return mValue;
    }

}

/*
 * Lists the two search kinds, each paired with its lowercase wire value.
 */
package com.solviren.android.ace.search.request;

public enum SearchType {
    LOCATION("location"), MAP("map");

    private final String mValue;

    private SearchType(String s) {
        mValue = s;
    }

    public String value() {
        return mValue;
    }
}

/*
 * Lists the collections a query can search, each carrying the exact token sent to the service.
 * toString returns that token, and the URL builder joins those tokens.
 */
package com.solviren.android.searchahead.model;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Search collections, defined as indexed datasets, specified for a search request.
 */
public enum SearchCollection {

    ADDRESS("address"),
    ADMINAREA("adminArea"),
    AIRPORT("airport"),
    CATEGORY("category"),
    FRANCHISE("franchise"),
    POI("poi");

    private String mStringValue;

    SearchCollection(String stringValue) {
        mStringValue = stringValue;
    }

    /**
     * Maps a token back to its constant. Matching is case-sensitive, so "Address" or any unknown
     * token returns null rather than throwing.
     */
    public static SearchCollection fromStringValue(String stringValue) {
        ParamUtil.validateParamNotNull(stringValue);
        switch (stringValue) {
            case "address":
                return ADDRESS;
            case "adminArea":
                return ADMINAREA;
            case "airport":
                return AIRPORT;
            case "category":
                return CATEGORY;
            case "franchise":
                return FRANCHISE;
            case "poi":
                return POI;
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return mStringValue;
    }

}

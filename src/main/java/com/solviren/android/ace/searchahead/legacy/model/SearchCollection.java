package com.solviren.android.ace.searchahead.legacy.model;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Enum that represents the possible collection types for the query string of the search service.
 *
 */
public enum SearchCollection {

    /** An address context */
    ADDRESS("address"),

    /** An administrative area */
    ADMINAREA("adminArea"),

    /** Airport */
    AIRPORT("airport"),

    /** POI grouping by category. */
    CATEGORY("category"),

    /**  POI grouping by franchise. */
    FRANCHISE("franchise"),

    /**  A point of interest. */
    POI("poi");

    //the string value we need to associate the enums with
    private String mStringValue;

    /**
     * The stored string is what toString() returns and what fromStringValue() maps back from.
     */
    SearchCollection(String stringValue) {
        mStringValue = stringValue;
    }

    /**
     * A mapping of stringValues to their respective enums, null if none matches.
     *
     * @param stringValue
     * @return
     */
    public static SearchCollection fromStringValue(String stringValue) {
        // Null input is rejected here; the lookup is case-sensitive, so "Address" gives null.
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
                break;


        }

        // Unknown strings give null rather than an exception.
        return null;
    }

    /**
     * Returns a string value for the enum.
     *
     * @return
     */
    @Override
    public String toString() {
        return mStringValue;
    }

}

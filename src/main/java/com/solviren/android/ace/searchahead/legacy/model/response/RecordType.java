/*
 * Defines string constants naming record types, plus a marker annotation for String values meant
 * to hold one of them.
 */
package com.solviren.android.ace.searchahead.legacy.model.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecordType {

    public static final String ADDRESS = "address";
    public static final String AIRPORT = "airport";
    public static final String CATEGORY = "category";
    public static final String CITY = "city";
    public static final String COUNTRY = "country";
    public static final String COUNTY = "county";
    public static final String FRANCHISE = "franchise";
    public static final String NEIGHBORHOOD = "neighborhood";
    public static final String POI = "poi";
    public static final String POSTALCODE = "postalCode";
    public static final String STATE = "state";

    /**
     * SOURCE retention drops the annotation at compile time, so nothing checks at runtime that a
     * marked String matches a constant above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeString {
    }

}

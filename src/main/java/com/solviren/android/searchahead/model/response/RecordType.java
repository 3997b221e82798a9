/*
 * Collects the string tokens that name the kind of record a result describes, as plain string
 * constants rather than an enum.
 */
package com.solviren.android.searchahead.model.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecordType {

    /**
     * TypeString has SOURCE retention, so it is not kept in the compiled class and has no effect
     * at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeString {}

    public static final String ADDRESS = "address";
    public static final String AIRPORT = "airport";
    public static final String CITY = "city";
    public static final String COUNTRY = "country";
    public static final String COUNTY = "county";
    public static final String FRANCHISE = "franchise";
    public static final String NEIGHBORHOOD = "neighborhood";
    public static final String POI = "poi";
    public static final String POSTALCODE = "postalCode";
    public static final String STATE = "state";

}

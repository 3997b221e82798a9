package com.solviren.android.common.search;

import com.solviren.android.common.model.Address;

/**
 * One search-ahead suggestion on the common {@link Address}: what to display, its taxonomy type
 * and the address it points to (the common-model form of ace.searchahead.SearchAheadResult).
 */
public class SearchAheadResult {

    public enum TaxonomyType {
        Address, Airport, Category, City, Country, County, Franchise, Landmark, Neighborhood,
        Place, POI, PostalCode, State
    }

    private final String mDisplayString;
    private final Address mAddress;
    private final TaxonomyType mTaxonomyType;

    public SearchAheadResult(String displayString, Address address, TaxonomyType taxonomyType) {
        mDisplayString = displayString;
        mAddress = address;
        mTaxonomyType = taxonomyType;
    }

    public String getDisplayString() {
        return mDisplayString;
    }

    public Address getAddress() {
        return mAddress;
    }

    public TaxonomyType getTaxonomyType() {
        return mTaxonomyType;
    }
}

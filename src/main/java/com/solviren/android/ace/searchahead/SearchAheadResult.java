package com.solviren.android.ace.searchahead;

import com.solviren.android.ace.address.Address;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One search-ahead suggestion as the app shows and stores it: what to display, the query that
 * finds it again, its taxonomy types (most specific first), its ids and the address it points to.
 */
public class SearchAheadResult {

    /**
     * The kinds of record a suggestion can be; the names are the record types the service sends.
     */
    public enum TaxonomyType {
        Address, Airport, Category, City, Country, County, Franchise, Landmark, Neighborhood,
        Place, POI, PostalCode, State;

        /**
         * Returns null for a record type that names no taxonomy.
         */
        public static TaxonomyType of(String recordType) {
            for (TaxonomyType type : values()) {
                if (type.name().equalsIgnoreCase(recordType)) {
                    return type;
                }
            }
            return null;
        }
    }

    private String mDisplayString;
    private String mQuery;
    private Address mAddress;
    private List<TaxonomyType> mTaxonomyTypes = new ArrayList<TaxonomyType>();
    private List<Object> mIds = new ArrayList<Object>();

    public String getDisplayString() {
        return mDisplayString;
    }

    public void setDisplayString(String displayString) {
        mDisplayString = displayString;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    public Address getAddress() {
        return mAddress;
    }

    public void setAddress(Address address) {
        mAddress = address;
    }

    public List<TaxonomyType> getTaxonomyTypes() {
        return mTaxonomyTypes;
    }

    public void setTaxonomyTypes(List<TaxonomyType> taxonomyTypes) {
        mTaxonomyTypes = taxonomyTypes == null ? new ArrayList<TaxonomyType>() : taxonomyTypes;
    }

    /**
     * The first (most specific) taxonomy type; a result without one counts as an Address.
     */
    public TaxonomyType getTaxonomyType() {
        return mTaxonomyTypes.isEmpty() ? TaxonomyType.Address : mTaxonomyTypes.get(0);
    }

    public List<Object> getIds() {
        return mIds;
    }

    public void setIds(List<Object> ids) {
        mIds = ids == null ? new ArrayList<Object>() : ids;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mDisplayString", mDisplayString)
                .append("mQuery", mQuery)
                .append("mTaxonomyTypes", mTaxonomyTypes)
                .append("mIds", mIds)
                .append("mAddress", mAddress)
                .toString();
    }
}

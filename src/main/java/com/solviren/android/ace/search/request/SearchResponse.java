/*
 * Holds one parsed search: geocoded locations and search results in separate lists, along with
 * flags, indices and the echoed query. Both lists are created on first add, so getLocations and
 * getSearchResults return null until then. getLocationsAndSearchResults, getQueryLocation and
 * isAmbiguous handle that null case themselves.
 */
package com.solviren.android.ace.search.request;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.layers.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A container for a search response.
 */
public class SearchResponse {

    private boolean mSearchFlag;
    private boolean mIsLatLngLocation;
    private List<Address> mLocations;
    private List<Address> mResults;
    /**
     * These stay 0 unless the parser saw a nonzero value.
     */
    private int mResultRelevancyCutoffIndex = 0;
    private int mRecommendedMapBestFitIndex = 0;
    private int mStatusCode = 0;
    /**
     * Whether or not the search response reported a positive geodiff value
     */
    private boolean mGeodiff = false;
    private String mMostPopularCategory;
    private CategoryItem mCategoryItem;
    private String mOriginalQuery;
    private SearchType mQueryType;

    public void addLocation(Address location) {
        if (mLocations == null) {
            mLocations = new ArrayList<Address>();
        }
        mLocations.add(location);
    }

    public void addSearchResult(Address address) {
        if (mResults == null) {
            mResults = new ArrayList<Address>();
        }
        mResults.add(address);
    }

    /**
     * Empties the list in place, so a list earlier returned by getSearchResults is emptied too,
     * then drops it so getSearchResults returns null.
     */
    public void clearSearchResults() {
        mSearchFlag = false;
        mResults.clear();
        mResults = null;
    }

    /**
     * Requires a category item to have been set first.
     */
    public int getCategoryItemId() {
        return mCategoryItem.getId();
    }

    /**
     * Returns the original location results as well as the search results.
     */
    public List<Address> getLocationsAndSearchResults() {
        // Always returns a new list, locations first and then results; it is empty when neither
        // was added.
        List<Address> addresses = new ArrayList<Address>();
        if (mLocations != null) {
            addresses.addAll(mLocations);
        }
        if (mResults != null) {
            addresses.addAll(mResults);
        }
        return addresses;
    }

    public Address getQueryLocation() {
        if (mLocations != null && mLocations.size() > 0) {
            return mLocations.get(0);
        }
        return null;
    }

    /**
     * True only when two or more locations were added.
     */
    public boolean isAmbiguous() {
        if (mLocations != null && mLocations.size() > 1) {
            return true;
        }
        return false;
    }

    public CategoryItem getCategoryItem() {
        return mCategoryItem;
    }

    public void setCategoryItem(CategoryItem item) {
        mCategoryItem = item;
    }

    /**
     * Returns the smaller of the two indices, giving best fit on a tie; for example, cutoff 8 and
     * best fit 5 give 5, and an unset cutoff of 0 with best fit 5 gives 0.
     */
    public int getInflectionPoint() {
        if (mResultRelevancyCutoffIndex >= mRecommendedMapBestFitIndex) {
            return mRecommendedMapBestFitIndex;
        }
        return mResultRelevancyCutoffIndex;
    }

    public List<Address> getLocations() {
        return mLocations;
    }

    public String getMostPopularCategory() {
        return mMostPopularCategory;
    }

    public String getOriginalQuery() {
        return mOriginalQuery;
    }

    public SearchType getQueryType() {
        return mQueryType;
    }

    public int getRecommendedMapBestFitIndex() {
        return mRecommendedMapBestFitIndex;
    }

    public int getResultRelevancyCutoffIndex() {
        return mResultRelevancyCutoffIndex;
    }

    public List<Address> getSearchResults() {
        return mResults;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public boolean isGeodiff() {
        return mGeodiff;
    }

    public boolean isLatLngLocation() {
        return mIsLatLngLocation;
    }

    public boolean isSearch() {
        return mSearchFlag;
    }

    public void setGeodiff(boolean geodiff) {
        mGeodiff = geodiff;
    }

    /**
     * Sets a flag indicating that this location was created from a latlng search query.
     */
    public void setLatLngLocation(boolean isLatLngLocation) {
        mIsLatLngLocation = isLatLngLocation;
    }

    public void setSearchFlag(boolean search) {
        mSearchFlag = search;
    }

    public void setMostPopularCategory(String category) {
        mMostPopularCategory = category;
    }

    public void setOriginalQuery(String originalQuery) {
        mOriginalQuery = originalQuery;
    }

    public void setQueryType(SearchType queryType) {
        mQueryType = queryType;
    }

    public void setRecommendedMapBestFitIndex(int recommendedMapBestFitIndex) {
        mRecommendedMapBestFitIndex = recommendedMapBestFitIndex;
    }

    public void setResultRelevancyCutoffIndex(int resultRelevancyCutoffIndex) {
        mResultRelevancyCutoffIndex = resultRelevancyCutoffIndex;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }
}

package com.solviren.android.search;

import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.model.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains the results and descriptive data for a search call. There are three types of
 * SearchResponses: Basic SearchResponse, Ambiguous, and Result.  The Basic SearchResponse gives a
 * status code and zero or more location choices.  In the case where it returns zero locations, the
 * status code should indicate whether or not there is more information available. When one location
 * is given it is treated as a Result SearchResponse which will return the locations found (or
 * results if the query is a search).
 */
public class SearchResponse {
    private String mMostPopularCategory;
    private List<Address> mResults;
    private List<Address> mLocations;
    private boolean mSearchFlag;
    private String mOriginalQuery;
    private boolean mIsLatLngLocation;
    private int mResultRelevancyCutoffIndex = 0;
    private int mRecommendedMapBestFitIndex = 0;
    private int mStatusCode = 0;
    private SearchType mQueryType;
    private CategoryItem mCategoryItem;
    private boolean mGeodiff = false;

    /**
     * The list is created lazily, so it stays null until the first location is added and
     * getLocations can return null.
     */
    public void addLocation(Address address) {
        if (mLocations == null) {
            mLocations = new ArrayList<>();
        }
        mLocations.add(address);
    }

    /**
     * Adding a result does not set the search flag; callers set it separately with setSearchFlag.
     */
    public void addSearchResult(Address address) {
        if (mResults == null) {
            mResults = new ArrayList<>();
        }
        mResults.add(address);
    }

    /**
     * Throws NullPointerException if no result was ever added, since mResults is still null then.
     */
    public void clearSearchResults() {
        mSearchFlag = false;
        mResults.clear();
        // After clearing, getSearchResults returns null rather than an empty list, matching the
        // never-populated state.
        mResults = null;
    }

    public CategoryItem getCategoryItem() {
        return mCategoryItem;
    }

    /**
     * Throws NullPointerException when no category item has been set.
     */
    public int getCategoryItemId() {
        return mCategoryItem.getId();
    }

    /**
     * @return The recommended relevancy index for search results. This is generated as the min of
     * mResultRelevancyCutoffIndex, or mRecommendedMapBestFitIndex
     */
    public int getInflectionPoint() {

        // Ties go to the best-fit index; either way the smaller of the two wins, e.g. cutoff 7 and
        // best fit 4 gives 4. Both default to 0, so an unset response yields 0.
        int location = mResultRelevancyCutoffIndex;

        if (mResultRelevancyCutoffIndex >= mRecommendedMapBestFitIndex) {
            location = mRecommendedMapBestFitIndex;
        }

        return location;
    }

    /**
     * For an ambiguous query this will have more than one location.
     */
    public List<Address> getLocations() {
        return mLocations;
    }

    /**
     * Always returns a new list, never null: locations first, then results. Changes to it do not
     * touch this response.
     */
    public List<Address> getLocationsAndSearchResults() {
        List<Address> temp = new ArrayList<>();
        if (mLocations != null) {
            temp.addAll(mLocations);
        }
        if (mResults != null) {
            temp.addAll(mResults);
        }
        return temp;
    }

    public String getMostPopularCategory() {
        return mMostPopularCategory;
    }

    public String getOriginalQuery() {
        return mOriginalQuery;
    }

    /**
     * @return The location that represents the search location.
     */
    public Address getQueryLocation() {
        // The first location is taken as the query location even when the response is ambiguous.
        if (mLocations != null && mLocations.size() > 0) {
            return mLocations.get(0);
        }
        return null;
    }

    /**
     * @return The type of the query that produced this response.
     */
    public SearchType getQueryType() {
        return mQueryType;
    }

    public int getRecommendedMapBestFitIndex() {
        return mRecommendedMapBestFitIndex;
    }

    public int getResultRelevancyCutoffIndex() {
        return mResultRelevancyCutoffIndex;
    }

    /**
     * In cases where the query indicates a category search, this will contain the search results.
     */
    public List<Address> getSearchResults() {
        return mResults;
    }

    /**
     * @return The status code returned with this SearchResponse.
     */
    public int getStatusCode() {
        return mStatusCode;
    }

    /**
     * @return True if the search location is ambiguous and therefore multiple locations are
     * presented.
     */
    public boolean isAmbiguous() {
        // One location counts as a Result response, not ambiguous; null or empty is also not
        // ambiguous.
        return mLocations != null && mLocations.size() > 1;
    }

    public boolean isGeodiff() {
        return mGeodiff;
    }

    public boolean isLatLngLocation() {
        return mIsLatLngLocation;
    }

    /**
     * @return true if this SearchResponse is providing category search results, else false.
     */
    public boolean isSearch() {
        return mSearchFlag;
    }

    public void setCategoryItem(CategoryItem item) {
        mCategoryItem = item;
    }

    public void setGeodiff(boolean geodiff) {
        mGeodiff = geodiff;
    }

    public void setLatLngLocation(boolean latLngLocation) {
        mIsLatLngLocation = latLngLocation;
    }

    public void setMostPopularCategory(String mostPopularCategory) {
        mMostPopularCategory = mostPopularCategory;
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

    public void setSearchFlag(boolean searchFlag) {
        mSearchFlag = searchFlag;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }
}

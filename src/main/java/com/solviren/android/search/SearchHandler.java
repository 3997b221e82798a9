package com.solviren.android.search;

import com.android.volley.VolleyError;

/**
 * This interface is used in conjunction with the SearchController class. It handles the mapping results
 * that the SearchController sends, as well as responses coming from the map search service.
 */
public interface SearchHandler {

    /**
     * This method provides a chance to do something with the mapping results. For example: you could set
     * objects to be displayed on the map.
     *
     * @param response The search response.
     */
    void handleSearchResponse(SearchResponse response);

    /**
     * This method gives you a chance to handle a network error.
     *
     * @param e error
     */
    void handleNetworkError(VolleyError e);
}

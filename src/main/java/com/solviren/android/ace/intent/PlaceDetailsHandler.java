/*
 * Implements SearchHandler by passing one address from a search response to the
 * IntentActionHandler for mapping. A network error is only logged and never reaches the action
 * handler.
 */
package com.solviren.android.ace.intent;

import com.android.volley.VolleyError;
import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.search.SearchHandler;
import com.solviren.android.search.SearchResponse;

public class PlaceDetailsHandler implements SearchHandler {

    private final IntentActionHandler mActionHandler;

    public PlaceDetailsHandler(final IntentActionHandler actionHandler) {
        mActionHandler = actionHandler;
    }

    @Override
    public void handleSearchResponse(final SearchResponse response) {
        L.d("PlaceDetailsHandler.handleDetailsResponse()" + response);
        // A single location is preferred; two or more locations fall through to the search-result
        // branch, which maps the first result regardless of how many there are.
        if (response != null && response.getLocations() != null && response.getLocations().size() == 1) {
            // The element is cast to Address, so a response holding another type throws
            // ClassCastException here.
            mActionHandler.mapLocation((Address) response.getLocations().get(0));
        } else if (response != null && response.getSearchResults() != null && response.getSearchResults().size() > 0) {
            mActionHandler.mapLocation((Address) response.getSearchResults().get(0));
        } else {
            // Reached on a null response, or when there is not exactly one location and the
            // search-result list is null or empty.
            L.w("mqid returned null or more than one result.");
        }
    }

    @Override
    public void handleNetworkError(final VolleyError error) {
        // getMessage may be null, which concatenates as the text null; nothing else happens on
        // error.
        L.e("PlaceDetailsHandler.handleNetworkError: " + error.getMessage());
    }

}

/*
 * Callbacks for clearing or showing search results, showing none, preparing a map move, and
 * restoring a query.
 */
package com.solviren.android.ace.search;

public interface SearchResultsHandler {
    void resultsCleared();

    void resultsShown(
            int numPlaces,
            boolean animateIn);

    void noResultsShown();

    void beforeMoveMap();

    void restoreQuery(String query);
}

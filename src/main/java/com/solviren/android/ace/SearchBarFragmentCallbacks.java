/*
 * Extends FragmentCallbacks with search events. The implementer receives the typed text, a chosen
 * result or layer, button clicks, and the opening and closing of the Rfc fragment.
 */
package com.solviren.android.ace;

import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.ui.FragmentCallbacks;

/**
 * Interface used by the search bar fragment to relay interactions to the parent Activity.
 */
public interface SearchBarFragmentCallbacks extends FragmentCallbacks {

    void onStartSearch();

    void onSearchForText(String text);

    void onSearchSelectResult(SearchAheadResult result);

    void onSearchSelectLayer(CategoryItem layer);

    void onMenuButtonClick();

    void onSearchBarDirectionsButtonClick();

    void onSearchBarLayerResultListButtonClick();

    void onClearSearchBarButtonClick();

    void onSearchClick();

    void onSearchResultsListButtonClick();

    void onRfcFragmentOpening();

    /**
     * The flag lets the implementer tell a close that follows a selection from any other close.
     */
    void onRfcFragmentClosing(boolean closingDueToSelectionMade);
}

/*
 * Events reported to the host: cancelling, submitting a query string, choosing a CategoryItem
 * layer, or choosing a SearchAheadResult.
 */
package com.solviren.android.ace.ui.rfca;

import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.ui.FragmentCallbacks;

public interface RfcFragmentCallbacks extends FragmentCallbacks {

    void onCancel();

    void onSearch(String query);

    void onSelectLayer(CategoryItem category);

    void onSelectResult(SearchAheadResult result);
}

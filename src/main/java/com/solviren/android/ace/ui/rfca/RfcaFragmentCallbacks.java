/*
 * Declares the actions a fragment reports to its host: running a search, choosing a result,
 * choosing a category layer, and canceling.
 */
package com.solviren.android.ace.ui.rfca;

import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;
import com.solviren.android.ace.searchahead.SearchAheadResult;

public interface RfcaFragmentCallbacks extends FragmentCallbacks {

    void onSearch(String query);

    void onSelectResult(SearchAheadResult result);

    void onSelectLayer(CategoryItem categoryItem);

    void onCancel();
}

/*
 * Turns app state into the string lists that feed ad queries: one method maps the selected
 * category items to their search terms, and the other yields the current search's term only while
 * a search is on screen. Both methods are static and keep no state.
 */
package com.solviren.android.ace.ads.click2call;

import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The class <code>AdTermsHelper</code> is used to make it easy to retrieve all relevant terms
 * for searching ads.
 */
public class AdTermsHelper {

    public static Collection<String> getCategoriesForAds(Collection<CategoryItem> allSelectedItems) {
        ParamUtil.validateParamsNotNull(allSelectedItems);
        Collection<String> searchTerms = new ArrayList<String>();
        for (CategoryItem item : allSelectedItems) {
            // Output keeps the input's iteration order, and duplicate search terms are kept as
            // they are.
            searchTerms.add(item.getSearchTerm());
        }
        return searchTerms;
    }

    public static Collection<String> getTermsForAds(SearchManager searchManager) {
        ParamUtil.validateParamNotNull(searchManager);
        Collection<String> terms;
        // Both conditions must hold; otherwise an empty immutable list is returned, so callers
        // never receive null.
        if (searchManager.isSearchDisplayed() && searchManager.getBasicInfoForCurrentSearch() != null) {
            terms = Collections.singletonList(searchManager.getBasicInfoForCurrentSearch().searchTerm());
        } else {
            terms = Collections.emptyList();
        }
        return terms;
    }
}

/*
 * Produces the keyword lists sent with ad requests. One list comes from the search terms of
 * category items, and the other from the search currently on screen.
 */
package com.solviren.android.ace.ads;

import com.solviren.android.ace.search.SearchManager;
import com.solviren.android.common.categories.CategoryItem;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class AdTermsHelper {

    /**
     * Gives one term per category in iteration order, keeping duplicates; an empty input gives an
     * empty list.
     */
    public static Collection<String> getCategoriesForAds(final Collection<CategoryItem> categories) {
        ParamUtil.validateParamsNotNull(categories);
        final Collection<String> terms = new ArrayList<String>();
        for (CategoryItem item : categories) {
            terms.add(item.getSearchTerm());
        }
        return terms;
    }

    public static Collection<String> getTermsForAds(final SearchManager searchManager) {
        ParamUtil.validateParamNotNull(searchManager);
        // When no search is displayed the result is an immutable empty list; otherwise it is an
        // immutable one-element list holding the current search term.
        if (searchManager.isSearchDisplayed()) {
            return Collections.singletonList(searchManager.getBasicInfoForCurrentSearch().searchTerm());
        } else {
            return Collections.emptyList();
        }
    }
}

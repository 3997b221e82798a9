/*
 * Filters and merges place search results for display. getRfcMatches keeps the garage, parking-lot
 * and contact entries whose display text prefix-matches every query token (resultMatches), then
 * interleaves the three lists. combineResults merges local models with search-ahead results under
 * fixed size caps. Both deduplicate through exists, which compares two contacts by formatted
 * primary address plus display name, and any other pair by address equivalence. The only state is
 * the AddressDisplayUtil, which formats contact addresses and converts search-ahead results into
 * models.
 */
package com.solviren.android.ace.ui.rfca;

import android.widget.CursorAdapter;
import android.widget.ListAdapter;

import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.ContactsLoader;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.common.search.SearchAheadResult;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.common.util.AddressUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RfcaSearchHelper {

    /**
     * Splitting on runs of whitespace keeps repeated spaces from producing empty tokens between
     * words.
     */
    private static final String SPLIT_EXPRESSION = "\\s+";

    private final AddressDisplayUtil mAddressDisplayUtil;

    public RfcaSearchHelper(AddressDisplayUtil addressDisplayUtil) {
        ParamUtil.validateParamNotNull(addressDisplayUtil);
        mAddressDisplayUtil = addressDisplayUtil;
    }

    /**
     * Trimming before the split avoids a leading empty token. Lowercasing both the query and the
     * display text makes matching case-insensitive. A blank query becomes a single empty token,
     * and every word starts with that. A null query throws.
     */
    private String[] getSearchTokens(String query) {
        query = query.trim().toLowerCase();
        String[] tokens = query.split(SPLIT_EXPRESSION);
        return tokens;
    }

    /**
     * Builds the list from up to 3 distinct models, then up to 10 new search-ahead results, then
     * the remaining models. For example, 5 distinct models and 12 distinct results give models
     * 1–3, results 1–10, then models 4 and 5, for 15 entries. A null results list counts as empty.
     */
    List<SearchDbModel> combineResults(List<SearchDbModel> modelResults,
                                       List<SearchAheadResult> results) {
        List<SearchDbModel> combinedResults = new LinkedList<SearchDbModel>();
        int count = 0;
        int modelIndex;
        for (modelIndex = 0; modelIndex < modelResults.size(); modelIndex++) {
            SearchDbModel model = modelResults.get(modelIndex);
            if (!exists(combinedResults, model)) {
                ++count;
                combinedResults.add(model);
                if (count >= 3) {
                    // Breaking here skips the loop increment, so modelIndex still points at this
                    // third model. The final pass revisits it, and exists drops it as a duplicate.
                    break;
                }
            }
        }

        // mark our current size
        int startSize = combinedResults.size();

        // and add up to 10 more from the results
        int resultCount = (results == null ? 0 : results.size());
        for (int i = 0; i < resultCount; i++) {
            SearchDbModel model = SearchDbModel.of(results.get(i), mAddressDisplayUtil);
            if (!exists(combinedResults, model)) {
                combinedResults.add(model);
                // Only results actually added count toward the cap of 10. Duplicates are skipped
                // without using up a slot.
                if (combinedResults.size() - startSize >= 10) {
                    break;
                }
            }
        }

        // and add the remaining models, starting where the first pass stopped
        for (; modelIndex < modelResults.size(); modelIndex++) {
            SearchDbModel modelResult = modelResults.get(modelIndex);
            if (!exists(combinedResults, modelResult)) {
                combinedResults.add(modelResult);
            }
        }

        return combinedResults;
    }

    /**
     * Linear scan, so each call costs one comparison per listed entry. The contact rule applies
     * only when both sides are contacts. A contact and a garage at equivalent addresses therefore
     * count as duplicates, while two contacts at the same address with different names do not.
     */
    boolean exists(List<SearchDbModel> resultList, SearchDbModel model) {

        for (SearchDbModel result : resultList) {
            if (result.getCategory() == Category.Contact && model.getCategory() == Category.Contact) {

                // contacts need special equivalency checks since an address alone does not
                // signify the contact within the system
                if (StringUtils.equals(mAddressDisplayUtil.getPrimaryString(result.getAdr()), mAddressDisplayUtil.getPrimaryString(model.getAdr())) &&
                        StringUtils.equals(result.getDisplayName(), model.getDisplayName())) {
                    return true;
                }
            } else {
                if (AddressUtil.addressesAreEquivalent(result.getAdr(), model.getAdr())) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Returns an empty list when there is no adapter, no cursor, or a closed cursor. Otherwise it
     * reads every row and leaves the adapter's cursor positioned after the last row.
     */
    List<SearchDbModel> getAllContactMatches(String query, CursorAdapter adapter) {
        List<SearchDbModel> resultList = new ArrayList<SearchDbModel>();

        // if the client passed in a null adapter, just return
        // the empty result list.
        if (adapter == null || adapter.getCursor() == null || adapter.getCursor().isClosed()) {
            return resultList;
        }

        // Rewinding first means every row is examined, wherever the adapter last left the cursor.
        adapter.getCursor().moveToFirst();

        while (!adapter.getCursor().isAfterLast()) {

            SearchDbModel contact = ContactsLoader.getItem(adapter.getCursor());
            if (resultMatches(query, contact)) {
                resultList.add(contact);
            }
            adapter.getCursor().moveToNext();
        }

        return resultList;
    }

    /**
     * Every adapter item is cast to SearchDbModel, so an adapter holding any other type throws
     * here.
     */
    List<SearchDbModel> getAllSearchDbModelMatches(String query, ListAdapter adapter) {
        List<SearchDbModel> resultList = new ArrayList<SearchDbModel>();

        // if the client passed in a null adapter, just return
        // the empty result list.
        if (adapter == null) {
            return resultList;
        }

        for (int i = 0; i < adapter.getCount(); i++) {
            SearchDbModel searchDbModel = (SearchDbModel) adapter.getItem(i);
            if (resultMatches(query, searchDbModel)) {
                resultList.add(searchDbModel);
            }
        }

        return resultList;
    }

    /**
     * Takes all results from the three adapters that match the provided string and interleaves
     * them, one from each list in turn, skipping duplicates. Once a list runs out, the remaining
     * non-empty lists keep being used.
     * <p/>
     * Garage1
     * Parking1
     * Contact1
     * <p/>
     * Garage2
     * Parking2
     * Contact2
     * <p/>
     * Garage3
     * Parking3
     * Contact3
     */
    List<SearchDbModel> getRfcMatches(String query, ListAdapter garageResults, ListAdapter parkingLotResults, CursorAdapter addressBookResults) {

        List<SearchDbModel> resultList = new ArrayList<SearchDbModel>();

        List<SearchDbModel> garageResultsFiltered = getAllSearchDbModelMatches(query, garageResults);
        List<SearchDbModel> parkingLotResultsFiltered = getAllSearchDbModelMatches(query, parkingLotResults);
        List<SearchDbModel> addressBookResultsFiltered = getAllContactMatches(query, addressBookResults);

        // Each round takes the head of each non-empty list in the order garage, parking lot,
        // contact. A head already present is still removed, so the loop always shrinks and ends.
        // When duplicates appear in the same round, the garage entry wins over parking and
        // contact.
        while (garageResultsFiltered.size() > 0 || parkingLotResultsFiltered.size() > 0 || addressBookResultsFiltered.size() > 0) {
            if (garageResultsFiltered.size() > 0) {
                if (!exists(resultList, garageResultsFiltered.get(0))) {
                    resultList.add(garageResultsFiltered.get(0));
                }
                garageResultsFiltered.remove(0);
            }
            if (parkingLotResultsFiltered.size() > 0) {
                if (!exists(resultList, parkingLotResultsFiltered.get(0))) {
                    resultList.add(parkingLotResultsFiltered.get(0));
                }
                parkingLotResultsFiltered.remove(0);
            }
            if (addressBookResultsFiltered.size() > 0) {
                if (!exists(resultList, addressBookResultsFiltered.get(0))) {
                    resultList.add(addressBookResultsFiltered.get(0));
                }
                addressBookResultsFiltered.remove(0);
            }
        }

        return resultList;
    }

    /**
     * Takes a query and sees if each token is the start of any "word" contained in the DisplayName or
     * DisplaySecondary. Returns true if every token matches at least one word from the DisplayName
     * or DisplaySecondary.
     */
    boolean resultMatches(String query, SearchDbModel result) {

        // Example: query "Main ga" gives tokens "main" and "ga". For the name "Main Street
        // Garage", "main" prefixes "main" and "ga" prefixes "garage", so the result matches. The
        // query "main lot" fails unless some secondary word starts with "lot".
        String[] queryTokens = getSearchTokens(query);
        String[] displayNameTokens = null;
        String[] displaySecondaryTokens = null;
        if (result.getDisplayName() != null) {
            displayNameTokens = getSearchTokens(result.getDisplayName());
        }
        if (result.getDisplaySecondary() != null) {
            displaySecondaryTokens = getSearchTokens(result.getDisplaySecondary());
        }

        boolean foundMatch;
        for (String queryToken : queryTokens) {
            foundMatch = false;
            if (displayNameTokens != null) {
                for (String nameToken : displayNameTokens) {
                    if (nameToken.startsWith(queryToken)) {
                        foundMatch = true;
                        break;
                    }
                }
            }
            // The secondary text is checked only when the name has no match. Different tokens may
            // therefore match in different fields.
            if (!foundMatch && displaySecondaryTokens != null) {
                for (String secondaryToken : displaySecondaryTokens) {
                    if (secondaryToken.startsWith(queryToken)) {
                        foundMatch = true;
                        break;
                    }
                }
            }

            // The query always yields at least one token. So a result with neither a name nor
            // secondary text never matches.
            if (!foundMatch) {
                return false;
            }

        }

        return true;
    }

}

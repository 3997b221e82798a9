package com.solviren.android.ace.ui.rfca;

import android.widget.CursorAdapter;
import android.widget.ListAdapter;

import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.localstorage.Category;
import com.solviren.android.ace.localstorage.ContactsLoader;
import com.solviren.android.ace.localstorage.SearchDbModel;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Used to get a list of search results from the search view's list adapters. It combines the matching results
 * from saved items, predictions and contacts into SearchDbModel items, so that they can be displayed in a
 * consistent view.
 */
public class RfcSearchHelper {

    private final AddressDisplayUtil mAddressDisplayUtil;

    /**
     * Create an instance of RfcSearchHelper
     * @param adu an instance of AddressDisplayUtil to be used when outputting formatted addresses for display
     */
    public RfcSearchHelper(AddressDisplayUtil adu){
        ParamUtil.validateParamNotNull(adu);
        mAddressDisplayUtil = adu;
    }

    /**
     * Lowercases, trims, removes punctuation and splits on whitespace, the same normalisation
     * applied to targets so that tokens compare like with like.
     */
    static String[] getSearchTokens(String searchText){

        //lower case and remove leading and trailing spaces
        String text = searchText.trim().toLowerCase();

        //Clean up the content then split into tokens
        text = ExtendedStringUtils.removePunctuation(text);
        return ExtendedStringUtils.splitOnWhitespace(text);
    }

    static String[] getTargetTokens(SearchDbModel target){
        // build target string
        StringBuilder targetString = new StringBuilder();
        // A trailing space separates the fields so that neighbouring values never merge into one
        // token.
        targetString.append(StringUtils.defaultString(target.getAddress().getData().getName()) + ' ');
        targetString.append(StringUtils.defaultString(target.getDisplayName()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getStreet()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getNeighborhood()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getPostalCode()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getShortPostalCode()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getLocality()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getCounty()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getRegionCode()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getRegionFullName()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getCountryCode()) + ' ');
        targetString.append(StringUtils.defaultString(target.getAddress().getCountryFullName()));

        //Clean up the content then split into tokens
        String ts = ExtendedStringUtils.removePunctuation(targetString.toString().trim().toLowerCase());
        String[] targetTokens = ExtendedStringUtils.splitOnWhitespace(ts);
        return  targetTokens;
    }

    /**
     * returns true if every search token matches a search data token
     */
    static boolean resultMatches(String query, SearchDbModel target){

        String[] searchTokens = getSearchTokens(query);
        String[] targetTokens = getTargetTokens(target);

        //test to verify each query token matches or startsWith at least one of the target tokens
        for (String token : searchTokens) {
            boolean found = false;
            for (String subString : targetTokens) {
                // This is a prefix match. For example, "main st" matches a target holding "main"
                // and "street".
                if (subString.startsWith(token)) {
                    found = true;
                    break;
                }
            }
            //if token does not match any of the data substrings then the result does not match
            if (!found) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the result order as: first 3 distinct local results, then up to 10 new search-ahead
     * results, then the rest of the local results, skipping duplicates throughout.
     */
    List<SearchDbModel> combineResults(List<SearchDbModel> sdm, List<SearchAheadResult> sar){

        // Combine up to MAX_LOCAL_MATCHES local results, followed by up to MAX_MQ_MATCHES search ahead results,
        // followed by the remaining local results. There will be no dupes
        final int MAX_LOCAL_MATCHES = 3;
        final int MAX_MQ_MATCHES = 10;

        int cnt = 0;
        List<SearchDbModel> ret = new LinkedList<>();

        //Add up to MAX_LOCAL_MATCHES local matches
        for(cnt = 0; cnt < sdm.size(); cnt++){

            SearchDbModel item = sdm.get(cnt);
            if (!exists(ret,item)) {
                ret.add(item);
                // cnt stops on the item that filled the local quota. The later loop starts at that
                // same index and skips it as a duplicate.
                if (ret.size() >= MAX_LOCAL_MATCHES) break;
            }
        }

        int localcnt = ret.size();
        int mqcnt = 0;

        // A null search-ahead list is treated as empty, but sdm must not be null.
        int mqSearchAheadResultsCount = sar == null ? 0 : sar.size();

        while ( mqcnt < mqSearchAheadResultsCount) {

            SearchDbModel item = SearchDbModel.of(sar.get(mqcnt), mAddressDisplayUtil);
            if (!exists(ret,item)) {
                ret.add(item);
                // Only newly added search-ahead items count toward the limit of 10; duplicates are
                // skipped without counting.
                if(ret.size() - localcnt >= MAX_MQ_MATCHES) break;
            }
            mqcnt++;
        }
        //Add the remaining local matches
        for(; cnt < sdm.size(); cnt++){

            SearchDbModel item = sdm.get(cnt);
            if (!exists(ret,item)) {
                ret.add(item);
            }
        }

        return ret;
    }

    /**
     * The duplicate check is linear per call, so building a list of n results is quadratic.
     */
    boolean exists(List<SearchDbModel> searchDbModels,SearchDbModel value){

        for (SearchDbModel existingSearchDbModel : searchDbModels) {

            // Two contacts match only when both the formatted address and the display name are
            // equal. Any other pair is compared by address alone.
            if ((existingSearchDbModel.getCategory() == Category.Contact)
                    && (value.getCategory() == Category.Contact)) {

                String existingLocation = mAddressDisplayUtil.getPrimaryStringInfoOnlyFormat(existingSearchDbModel.getAddress());
                String newLocation = mAddressDisplayUtil.getPrimaryStringInfoOnlyFormat(value.getAddress());
                // for contacts compare name AND address
                if (StringUtils.equals(existingLocation, newLocation)
                        && StringUtils.equals(existingSearchDbModel.getDisplayName(), value.getDisplayName())) {
                    return true;
                }

            // for non-contacts (poi and address), compare address only
            } else if (AddressUtil.addressesAreEquivalent(existingSearchDbModel.getAddress(), value.getAddress())) {
                return true;
            }
        }

        return false;
    }

    /**
     * local contacts method
     */
    List<SearchDbModel> getAllContactMatches(String query, CursorAdapter contactsList){

        List<SearchDbModel> ret = new ArrayList<SearchDbModel>();
        if(contactsList != null  && contactsList.getCursor() != null && ! contactsList.getCursor().isClosed()) {
            // Moves the shared cursor, so its position is changed for any other user of this
            // adapter.
            contactsList.getCursor().moveToFirst();
            while (!contactsList.getCursor().isAfterLast()) {
                SearchDbModel item = ContactsLoader.getItem(contactsList.getCursor());
                if (resultMatches(query, item)) {
                    ret.add(item);
                }
                contactsList.getCursor().moveToNext();
            }
        }

        return ret;
    }

    /**
     * local saved matches
     */
    List<SearchDbModel> getAllSearchDbModelMatches(String query, ListAdapter savedList){

        List<SearchDbModel> ret = new ArrayList<SearchDbModel>();
        if(savedList != null) {

            for (int cnt = 0; cnt < savedList.getCount(); cnt++) {

                // Every item in the adapter must be a SearchDbModel, or this cast throws.
                SearchDbModel item = (SearchDbModel)savedList.getItem(cnt);

                if (resultMatches(query, item)) {
                    ret.add(item);
                }
            }
        }

        return ret;
    }

    /**
     * returns all saved, prediction and contact matches interleaved, without duplicates
     */
    List<SearchDbModel> getRfcMatches(String query, ListAdapter savedList, ListAdapter predictionsList, CursorAdapter  contactsList){

        //Build a list of match search results
        List<SearchDbModel> ret = new ArrayList<SearchDbModel>();

        List<SearchDbModel> savedLocations    = getAllSearchDbModelMatches(query, savedList);
        List<SearchDbModel> predictions       = getAllSearchDbModelMatches(query, predictionsList);
        List<SearchDbModel> contacts          = getAllContactMatches(query, contactsList);

        // Takes one result from each source per round, round-robin: saved, then prediction, then
        // contact. This interleaves the sources until all are used up.
        while (savedLocations.size() > 0  ||  predictions.size() > 0 || contacts.size() > 0) {

            if (savedLocations.size() > 0) {
                if (!exists(ret, savedLocations.get(0))) { ret.add(savedLocations.get(0)); }
                savedLocations.remove(0);
            }

            if (predictions.size() > 0) {
                if (!exists(ret, predictions.get(0))) { ret.add(predictions.get(0)); }
                predictions.remove(0);
            }

            if (contacts.size() > 0) {
                if (!exists(ret, contacts.get(0))) { ret.add(contacts.get(0)); }
                contacts.remove(0);
            }
        }

        return ret;
    }
}

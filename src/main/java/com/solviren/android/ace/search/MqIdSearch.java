/*
 * Runs a location search for one mqid and passes a result to the caller's listener only when that
 * result is unambiguous. searchByMqid checks its inputs, stores the listener in a field, and sends
 * an asynchronous request through a SearchPerformer built from the global search config. The
 * anonymous callbacks send a response to handleSearchResponse and an error to the service error
 * reporter. The listener is read when the response arrives, so a second call replaces the listener
 * that the first call's response will reach.
 */
package com.solviren.android.ace.search;

import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.search.config.SearchHolder;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.address.Address;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.ace.search.request.SearchInfo;
import com.solviren.android.ace.search.request.SearchPerformer;
import com.solviren.android.ace.search.request.SearchResponse;
import com.solviren.android.ace.search.request.SearchType;

import java.util.List;

/**
 * Perform a search for a given mqid. Search results are handled by the provided success listener.
 * Errors are reported.
 */
public class MqIdSearch {

    private SearchSuccessListener mListener;

    /**
     * The listener fires only when the response is neither ambiguous nor geodiff and holds exactly
     * one location; zero results, several results or a null list produce no callback at all.
     */
    private void handleSearchResponse(SearchResponse searchResponse) {
        List<Address> results = searchResponse.getLocations();

        if (!searchResponse.isAmbiguous() && !searchResponse.isGeodiff() && results != null && results.size() == 1) {
            mListener.onSearchSuccess(results.get(0));
        }
    }

    public void searchByMqid(String mqid, SearchSuccessListener listener) {
        ParamUtil.validateParamNotNull("listener must not be null", listener);
        // ParamUtil throws before any request is made if the listener is null or the string fails
        // the potential-mqid check.
        ParamUtil.validateParamTrue(mqid + " is not a mqid", AddressQueryUtil.isPotentialMqId(mqid));

        mListener = listener;

        SearchPerformer searchPerformer = new SearchPerformer(SearchHolder.GLOBAL_SEARCH_CONFIG_PROVIDER);

        // Up to 50 hits are requested, yet only a single-hit response is passed on, so two or more
        // results count as no match.
        SearchInfo info = new SearchInfo.Builder(AddressQueryUtil.makeIdQuery(mqid), SearchType.LOCATION).setMaxHits
                (50).build();
        searchPerformer.makeSearchRequest(info, new SearchPerformer.SearchCallbacks() {
            @Override
            public void onSuccess(SearchResponse response) {
                handleSearchResponse(response);
            }

            @Override
            public void onError(RequestErrorInfo errorInfo) {
                // Failures are published under the SEARCH_FAIL action, and the listener receives
                // no call on error.
                ServiceErrorPublishingUtil.reportError(AceEventAction.SEARCH_FAIL, errorInfo);
                String msg = "Unable to complete mqid search: " + errorInfo.getRequestFailureReason();
            }
        });
    }

    public static interface SearchSuccessListener {
        /**
         * Called when a mqid search returns exactly one result.
         * @param address the single result of the search
         */
        void onSearchSuccess(Address address);
    }

}

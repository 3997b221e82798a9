package com.solviren.android.ace.search;

import android.net.Uri;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.searchahead.SearchAheadFeedback;
import com.solviren.android.ace.searchahead.SearchAheadResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the search-ahead service which results the user viewed or clicked: it posts to the
 * feedback URL templates of the response, with the result ids filled in, through a
 * {@link SearchActivityServiceClient}.
 */
public class SearchActivityServicePerformer {

    static final String ID_PLACEHOLDER = "{id}";
    static final String IDS_PLACEHOLDER = "{ids}";

    private final SearchActivityServiceClient mClient;
    private final IAceConfiguration mConfig;

    public SearchActivityServicePerformer(SearchActivityServiceClient client, IAceConfiguration config) {
        mClient = client;
        mConfig = config;
    }

    public void makeClickedSearchActivityRequest(String installId, SearchAheadFeedback feedback, String resultId) {
        final String url = feedback.getResultClickedUrlTemplate().replace(ID_PLACEHOLDER, Uri.encode(resultId));
        mClient.issueRequest(mClient.newRequest(Uri.parse(url), installId, null, null));
    }

    public void makeViewedSearchActivityRequest(String installId, SearchAheadFeedback feedback, List<SearchAheadResult> results) {
        final List<String> ids = new ArrayList<>();
        for (SearchAheadResult result : results) {
            if (result.getIds() != null && !result.getIds().isEmpty() && result.getIds().get(0) != null) {
                ids.add(Uri.encode(String.valueOf(result.getIds().get(0))));
            }
        }
        final String url = feedback.getResultViewedUrlTemplate().replace(IDS_PLACEHOLDER, String.join(",", ids));
        mClient.issueRequest(mClient.newRequest(Uri.parse(url), installId, null, null));
    }
}

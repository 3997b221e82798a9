package com.solviren.android.ace.searchahead;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The suggestions for one search-ahead query, the feedback instructions that came with them (or
 * null) and the response headers the app reads (the matched search-ahead expression).
 */
public class SearchAheadResponse {

    private final List<SearchAheadResult> mResults;
    private final SearchAheadFeedback mFeedback;
    private final Map<String, String> mHeaders;

    public SearchAheadResponse(List<SearchAheadResult> results, SearchAheadFeedback feedback,
                               Map<String, String> headers) {
        mResults = Collections.unmodifiableList(results);
        mFeedback = feedback;
        mHeaders = Collections.unmodifiableMap(headers);
    }

    public List<SearchAheadResult> getResults() {
        return mResults;
    }

    public SearchAheadFeedback getFeedback() {
        return mFeedback;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}

package com.solviren.android.ace.searchahead;

import com.solviren.android.ace.searchahead.legacy.model.response.Feedback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where to tell the search-ahead service that the results of one response were viewed or one of
 * them was clicked, together with those results.
 */
public class SearchAheadFeedback {

    private final String mResultClickedUrlTemplate;
    private final String mResultViewedUrlTemplate;
    private final List<SearchAheadResult> mSearchResults;

    public SearchAheadFeedback(Feedback feedback, List<SearchAheadResult> searchResults) {
        mResultClickedUrlTemplate = feedback.getResultClickedUrlTemplate();
        mResultViewedUrlTemplate = feedback.getResultViewedUrlTemplate();
        mSearchResults = Collections.unmodifiableList(new ArrayList<SearchAheadResult>(searchResults));
    }

    public String getResultClickedUrlTemplate() {
        return mResultClickedUrlTemplate;
    }

    public String getResultViewedUrlTemplate() {
        return mResultViewedUrlTemplate;
    }

    public List<SearchAheadResult> getSearchResults() {
        return mSearchResults;
    }
}

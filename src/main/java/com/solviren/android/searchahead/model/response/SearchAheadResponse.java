/*
 * Holds one parsed Search Ahead reply: the echoed request, the list of results, and the optional
 * feedback templates and expression. SearchAheadService hands it to the caller's onSuccess
 * callback.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class SearchAheadResponse {

    private final Feedback mFeedback;
    private final String mExpression;
    private final ResponseRequest mRequest;
    private final List<SearchAheadResult> mResults;

    public SearchAheadResponse(Feedback feedback, ResponseRequest responseRequest, List<SearchAheadResult> results, String expression) {
        // Only the request and results are checked; feedback and expression may be null.
        ParamUtil.validateParamsNotNull(responseRequest, results);
        mFeedback = feedback;
        mRequest = responseRequest;
        // The list is copied, so later changes to the caller's list do not reach this response.
        mResults = new ArrayList<>(results);
        mExpression = expression;
    }

    public String getExpression() {
        return mExpression;
    }

    public Feedback getFeedback() {
        return mFeedback;
    }

    public ResponseRequest getRequest() {
        return mRequest;
    }

    public List<SearchAheadResult> getResults() {
        // Returns a read-only view, so the internal copy cannot be changed through the returned
        // list.
        return UnmodifiableList.unmodifiableList(mResults);
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mFeedback", mFeedback);
        toStringBuilder.append("mRequest", mRequest);
        toStringBuilder.append("mResults", mResults);
        toStringBuilder.append("mExpression", mExpression);
        return toStringBuilder.toString();
    }

}

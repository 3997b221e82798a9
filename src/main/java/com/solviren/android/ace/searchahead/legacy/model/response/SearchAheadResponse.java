package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * The SearchAheadResponse to a given request parameter object.
 *
 */
public class SearchAheadResponse {

    /** Represents optional instructions as to how to call back the server when the associated response records are used or visible. */
    private final Feedback mFeedback;
    /**
     * The request that was supplied to the service, echoed back.
     */
    private final ResponseRequest mRequest;
    /**  A top level array of responses matching the search parameters. */
    private final List<SearchAheadResult> mResults;
    /**  returns the actual search term that is matched in the response. */
    private final String mExpression;

    public SearchAheadResponse(Feedback feedback, ResponseRequest request, List<SearchAheadResult> results, String expression) {
        // Feedback and expression may be null; request and results may not.
        ParamUtil.validateParamsNotNull(request, results);
        mFeedback = feedback;
        mRequest = request;
        // Copies the list so later changes to the caller's list do not alter this response.
        mResults = new ArrayList<SearchAheadResult>(results);
        mExpression = expression;
    }

    /**
     * Returns collection of mResults if any exist
     *
     * @return
     */
    public List<SearchAheadResult> getResults() {
        // A read-only view over the copy, so callers cannot change the results.
        return UnmodifiableList.unmodifiableList(mResults);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mFeedback", mFeedback)
                .append("mRequest", mRequest)
                .append("mResults", mResults)
                .append("mExpression", mExpression)
                .toString();
    }

    /**  returns the actual search term that is matched in the response. */
    public String getExpression() {
        return mExpression;
    }

    /**  Represents optional instructions as to how to call back the server when the associated response records are used or visible. */
    public Feedback getFeedback() {
        return mFeedback;
    }

    /**  The request that was supplied to the service, echoed back. */
    public ResponseRequest getRequest() {
        return mRequest;
    }
}

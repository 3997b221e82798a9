/*
 * Holds the two URL templates returned with a response, one for reporting that a result was
 * clicked and one for reporting that it was viewed. Both are required at construction and cannot
 * change afterwards.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Feedback {

    private final String mResultClickedUrlTemplate;

    private final String mResultViewedUrlTemplate;

    public Feedback(String resultClickedUrlTemplate, String resultViewedUrlTemplate) {
        // Both templates go through ParamUtil.validateParamNotNull before assignment, and the
        // fields are final, so an instance keeps the strings it was created with.
        ParamUtil.validateParamNotNull(resultClickedUrlTemplate, resultViewedUrlTemplate);
        mResultClickedUrlTemplate = resultClickedUrlTemplate;
        mResultViewedUrlTemplate = resultViewedUrlTemplate;
    }

    public String getResultClickedUrlTemplate() {
        return mResultClickedUrlTemplate;
    }

    public String getResultViewedUrlTemplate() {
        return mResultViewedUrlTemplate;
    }

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mResultClickedUrlTemplate", mResultClickedUrlTemplate);
        toStringBuilder.append("mResultViewedUrlTemplate", mResultViewedUrlTemplate);
        return toStringBuilder.toString();
    }

}

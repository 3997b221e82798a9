package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Represents optional instructions as to how to call back the server
 * when the associated response records are used or visible.
 *
 */
public class Feedback {

    /** Represents the endpoint for successful clicks returned by the service */
    private final String mResultClickedUrlTemplate;

    /**  Represents a endpoint for a successful view returned by the service */
    private final String mResultViewedUrlTemplate;

    /**
     * Feedback that contains endpoint urls for successful clicks or views from the service.
     *
     * @param resultClickedUrlTemplate
     * @param resultViewedUrlTemplate
     */
    public Feedback(String resultClickedUrlTemplate, String resultViewedUrlTemplate) {
        // Both url templates must be non-null, as one call checks them together.
        ParamUtil.validateParamNotNull(resultClickedUrlTemplate, resultViewedUrlTemplate);
        mResultClickedUrlTemplate = resultClickedUrlTemplate;
        mResultViewedUrlTemplate = resultViewedUrlTemplate;
    }

    /**
     * Returns a String representation of this object.
     *
     * @return
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("mResultClickedUrlTemplate", mResultClickedUrlTemplate)
                .append("mResultViewedUrlTemplate", mResultViewedUrlTemplate)
                .toString();
    }

    /** Represents the endpoint for successful clicks returned by the service  */
    public String getResultClickedUrlTemplate() {
        return mResultClickedUrlTemplate;
    }

    /** Represents a endpoint for a successful view returned by the service */
    public String getResultViewedUrlTemplate() {
        return mResultViewedUrlTemplate;
    }
}

/*
 * Holds an agency's id, name and referral URL, all of which must be non-null at construction and
 * which never change. With no equals override, sets such as TravelPath's agency set compare
 * instances by identity.
 */
package com.solviren.android.ace.route.survey.model;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This represents agency information returned by the survey, mainly for transit trips.
 */
public class TripLegAgency {
    private String mAgencyId;
    private String mName;
    private String mReferralUrl;

    public TripLegAgency(String agencyId, String name, String url) {
        ParamUtil.validateParamsNotNull(agencyId, name, url);
        mAgencyId = agencyId;
        mName = name;
        mReferralUrl = url;
    }

    public String getAgencyId() {
        return mAgencyId;
    }

    public String getName() {
        return mName;
    }

    public String getReferralUrl() {
        return mReferralUrl;
    }
}

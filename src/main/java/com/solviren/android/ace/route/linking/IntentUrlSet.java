/*
 * Collects the Android app URL and the web URL from a survey path's referral URLs. It scans every
 * trip leg and keeps the result only when both platforms were found.
 */
package com.solviren.android.ace.route.linking;

import com.solviren.android.ace.route.survey.RouteMeansResult;
import com.solviren.android.guidance.model.ReferralPlatformProto;
import com.solviren.android.guidance.model.ReferralUrlProto;
import com.solviren.android.guidance.model.SurveyProtos;

import java.util.List;

/**
 * Holds both the app intent url and
 * web url of a path's referral urls.
 */
public class IntentUrlSet {
    public String webUrl;
    public String appUrl;

    /**
     * Uses only the first path; RouteMeansResult rejects empty path lists, so index 0 exists.
     */
    public static IntentUrlSet extractIntentUrls(RouteMeansResult rideshareResult) {
        List<SurveyProtos.SurveyEndpointResponse.Path> paths = rideshareResult.getPaths();
        SurveyProtos.SurveyEndpointResponse.Path firstPath = paths.get(0);

        return extractIntentUrls(firstPath);
    }

    public static IntentUrlSet extractIntentUrls(SurveyProtos.SurveyEndpointResponse.Path path) {
        IntentUrlSet intentUrlSet = new IntentUrlSet();
        // Later legs overwrite earlier ones, so the last URL seen for each platform wins; other
        // platforms are ignored.
        for (SurveyProtos.SurveyEndpointResponse.TripLeg tripLeg : path.getTripLegsList()) {
            for (ReferralUrlProto.ReferralUrl referralUrl : tripLeg.getReferralUrlsList()) {
                if (referralUrl.getPlatform().equals(ReferralPlatformProto.ReferralPlatform.RP_Android)) {
                    intentUrlSet.appUrl = referralUrl.getUrl();
                } else if (referralUrl.getPlatform().equals(ReferralPlatformProto.ReferralPlatform.RP_Web)) {
                    intentUrlSet.webUrl = referralUrl.getUrl();
                }
            }
        }

        // Returns null rather than a partial set when either URL is missing.
        return (intentUrlSet.appUrl != null && intentUrlSet.webUrl != null) ? intentUrlSet : null;
    }
}

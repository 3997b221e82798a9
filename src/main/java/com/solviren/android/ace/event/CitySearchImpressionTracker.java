/*
 * Builds a Citysearch impression-tracking URL from the listing, publisher and device values held
 * in public fields and sends it on a background thread. sendRequest checks that every field except
 * phone is non-blank and assembles the query string. It passes the URL with a fixed Referer header
 * to processRequest, which starts a thread that calls executeRequest. Failures are only logged,
 * never reported to the caller. getActionTargetForAction is a static helper that maps an ACEAction
 * to an action_target string.
 */
package com.solviren.android.ace.event;

import android.util.Log;

import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CitySearchImpressionTracker {

    private static final String LOG_TAG = "mq.android.eventlog.citysearchimpressiontracker";

    /**
     * These fields are public and mutable, so callers may change any of them after construction;
     * sendRequest reads the current values on each call.
     */
    public String baseURL;
    public String actionTarget;
    public String listingId;
    public String publisher;
    public String referenceId;
    public String placement;
    public String mobileType;
    public String muid;
    public String phone;

    public String ua;

    public CitySearchImpressionTracker(String baseURL, String actionTarget, String listingId, String publisher, String referenceId,
            String placement, String mobileType, String muid, String phone) {
        this.baseURL = baseURL;
        this.actionTarget = actionTarget;
        this.listingId = listingId;
        this.publisher = publisher;
        this.referenceId = referenceId;
        this.placement = placement;
        this.mobileType = mobileType;
        this.muid = muid;
        this.phone = phone;
    }

    public void sendRequest() {
        // phone is left out of this check, so it is the only optional value; a blank in any other
        // field logs every value and sends nothing.
        if (StringUtils.isBlank(baseURL) || StringUtils.isBlank(actionTarget) || StringUtils.isBlank(listingId) ||
                StringUtils.isBlank(referenceId) || StringUtils.isBlank(publisher) || StringUtils.isBlank(placement) ||
                StringUtils.isBlank(mobileType) || StringUtils.isBlank(muid)) {
            Log.e(LOG_TAG, "Error: Citysearch request not valid. Need all parameters: " +
                    "baseURL:\t " + baseURL + "\n" +
                    "actionTarget:\t " + actionTarget + "\n" +
                    "listingId:\t " + listingId + "\n" +
                    "referenceId:\t " + referenceId + "\n" +
                    "publisher:\t " + publisher + "\n" +
                    "placement:\t " + placement + "\n" +
                    "mobileType:\t " + mobileType + "\n" +
                    "muid:\t " + muid + "\n");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(baseURL).append("?");
            // Because blanks were already rejected above, each of these checks passes. Values are
            // appended as given, without URL encoding, and action_target comes first so only it
            // lacks a leading ampersand.
            if (StringUtils.isNotBlank(actionTarget)) {
                sb.append("action_target=" + actionTarget);
            }
            if (StringUtils.isNotBlank(listingId)) {
                sb.append("&listing_id=" + listingId);
            }
            if (StringUtils.isNotBlank(referenceId)) {
                sb.append("&reference_id=" + referenceId);
            }
            if (StringUtils.isNotBlank(publisher)) {
                sb.append("&publisher=" + publisher);
            }
            if (StringUtils.isNotBlank(placement)) {
                sb.append("&placement=" + placement);
            }
            if (StringUtils.isNotBlank(mobileType)) {
                sb.append("&mobile_type=" + mobileType);
            }
            if (StringUtils.isNotBlank(muid)) {
                sb.append("&muid=" + muid);
            }
            // phone is reduced to its digits before being appended, for example "(12) 34-5"
            // becomes "12345".
            if (phone != null && StringUtils.isNotBlank(phone)) {
                sb.append("&dialPhone=" + stripPhoneNumber(phone));
            }

            String url = sb.toString();
            Log.d(LOG_TAG, "Url sending to citysearch impression tracker: " + url);
            processRequest(url, buildHeaders());
        }
    }

    // keeps only the digits of the number, or the input unchanged if it has none
    private String stripPhoneNumber(String tostrip) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher numericMatcher = pattern.matcher(tostrip);
        boolean found = false;
        StringBuilder sb = new StringBuilder();
        while (numericMatcher.find()) {
            found = true;
            sb.append(numericMatcher.group());
        }
        return found ? sb.toString() : tostrip;
    }

    /**
     * Returns null for any action other than the four Citysearch ones; such a null used as
     * actionTarget fails the blank check in sendRequest, so nothing is sent.
     */
    public static String getActionTargetForAction(ACEAction action) {
        String actionTarget = null;
        switch (action) {
        case CITYSEARCH_LISTING_PROFILE:
            actionTarget = "listing_profile";
            break;
        case CITYSEARCH_REVIEW:
            actionTarget = "listing_review";
            break;
        case CITYSEARCH_MAP:
            actionTarget = "listing_map";
            break;
        case CITYSEARCH_CALL:
            actionTarget = "click_to_call";
            break;
        }
        return actionTarget;
    }

    /**
     * Each request carries a fixed wildcard Referer header, and a new map is built per request.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Referer", "http://*");
        return headers;
    }

    /**
     * Each call starts its own thread, so requests run concurrently and in no guaranteed order;
     * exceptions thrown by executeRequest are caught here and logged.
     */
    private void processRequest(final String url, final Map<String, String> headers) {
        Thread runner = new Thread() {
            @Override
            public void run() {
                try {
                    executeRequest(url, headers);
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Error executing citysearch tracking request: " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
        };
        runner.start();
    }

    private void executeRequest(String url, Map<String, String> headers) throws Exception {
        Log.d(LOG_TAG, "CitySearchImpressionTracker.executeRequest()");
        // A null response means the request failed. Any other value is taken as success, and the
        // response body itself is not used.
        String response = HttpUtil.runRequest(url, headers);
        if (response != null) {
            Log.d(LOG_TAG, "Recevied 200 response from citysearch tracking server");
        } else {
            Log.w(LOG_TAG, "HTTP " + response + " " + url);
        }
    }

}

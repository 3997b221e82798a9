/*
 * Sends a click-style impression request for four user actions on listings that carry citysearch
 * address data, but only while the device is not in the EU. tracks checks the action against a
 * fixed action-to-target table, then the address data, then EU status. track copies the action
 * target, reference id, listing id and, for phone taps only, the phone number into instance
 * fields, and sendRequest reads those fields. If any required value is blank, no request is made.
 * Otherwise sendRequest builds a query URL and posts it on the shared Volley queue with a Referer
 * header, ignoring the response.
 */
package com.solviren.android.ace.tracking;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.ace.EuUtil;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Based on user actions, send a corresponding request
 * for citysearch impression tracking.
 */
public class CitySearchImpressionTracker extends LifecycleAgnosticEventTracker {

    /**
     * Serves both as the set of tracked actions and as the source of the action_target query
     * value.
     */
    private static final Map<AceEventAction, String> EVENT_TO_ACTION_TARGET = new HashMap<AceEventAction, String>();

    static {
        EVENT_TO_ACTION_TARGET.put(AceEventAction.INFO_BAR_PHONE, "click_to_call");
        EVENT_TO_ACTION_TARGET.put(AceEventAction.POI_DETAILS_DATA_RETRIEVED, "listing_profile");
        EVENT_TO_ACTION_TARGET.put(AceEventAction.CITYSEARCH_MAP, "listing_map");
        EVENT_TO_ACTION_TARGET.put(AceEventAction.CITYSEARCH_REVIEW, "listing_review");
    }

    private static class TrackingRequest extends StringRequest {

        /**
         * One listener is shared by every request because the response body is not used.
         */
        private static final Response.Listener<String> LISTENER = new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // the response is ignored
            }
        };

        private final Map<String, String> mHeaders;

        public TrackingRequest(String url, Map<String, String> headers) {
            // No error listener is given, so failed requests are not reported here.
            super(Method.POST, url, LISTENER, null);
            mHeaders = headers;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Returns the exact map given to the constructor.
            return mHeaders;
        }

    }

    private final EuUtil mEuUtil;
    private final String mBaseUrl;
    private final String mPublisher;
    private final String mPlacement;
    private final String mMobileType;
    private final String mMuId;

    /**
     * These four fields are overwritten on each track call and keep the last event's values
     * between calls.
     */
    private String mPhone;
    private String mActionTarget;
    private String mReferenceId;
    private String mListingId;

    public CitySearchImpressionTracker(String baseUrl,
                                       String publisher,
                                       String mobileType,
                                       String muId,
                                       EuUtil euUtil) {
        ParamUtil.validateParamNotNull(euUtil);

        mBaseUrl = baseUrl;
        mPublisher = publisher;
        mMobileType = mobileType;
        mMuId = muId;
        // Placement is fixed, so its blank check in sendRequest never stops a request.
        mPlacement = "details_page";
        mEuUtil = euUtil;
    }

    private Map<String, String> buildHeaders() {
        final Map<String, String> headers = new HashMap<String, String>();
        // A fresh single-header map is built for each request.
        headers.put("Referer", "http://*");
        return headers;
    }

    private void enqueueRequest(String url, Map<String, String> headers) {
        enqueueRequest(newRequest(url, headers));
    }

    private Request enqueueRequest(Request request) {
        // Uses the app-wide queue from NetworkHelper, which sends the request asynchronously.
        getRequestQueue().add(request);
        return request;
    }

    private RequestQueue getRequestQueue() {
        return NetworkHelper.requestQueue();
    }

    private boolean isNecessaryDataProvided(AddressData addressData) {
        // Listing id is not checked here; a blank one is caught later by sendRequest.
        return addressData != null && addressData.isCitysearch() &&
                StringUtils.isNotBlank(addressData.getReferenceId());
    }

    private Request newRequest(String url, Map<String, String> headers) {
        return new TrackingRequest(url, headers);
    }

    /**
     * Joins every digit run and drops the rest, for example "(555) 010-0199" becomes "5550100199";
     * a string with no digits is returned unchanged.
     */
    private String stripPhoneNumber(String phone) {
        final Matcher matcher = Pattern.compile("[0-9]+").matcher(phone);
        final StringBuilder sb = new StringBuilder();
        boolean phoneNumbers = false;
        while (matcher.find()) {
            phoneNumbers = true;
            sb.append(matcher.group());
        }
        return phoneNumbers ? sb.toString() : phone;
    }

    public void sendRequest() {
        // Any blank value ends the call without a request; the message assembled below goes
        // nowhere else.
        if (StringUtils.isBlank(mBaseUrl) ||
                StringUtils.isBlank(mActionTarget) ||
                StringUtils.isBlank(mListingId) ||
                StringUtils.isBlank(mReferenceId) ||
                StringUtils.isBlank(mPublisher) ||
                StringUtils.isBlank(mPlacement) ||
                StringUtils.isBlank(mMobileType) ||
                StringUtils.isBlank(mMuId)) {
            String errorMsg = "Error: Citysearch request not valid. Need all parameters: " +
                    "baseURL:\t " + mBaseUrl + "\n" +
                    "actionTarget:\t " + mActionTarget + "\n" +
                    "listingId:\t " + mListingId + "\n" +
                    "referenceId:\t " + mReferenceId + "\n" +
                    "publisher:\t " + mPublisher + "\n" +
                    "placement:\t " + mPlacement + "\n" +
                    "mobileType:\t " + mMobileType + "\n" +
                    "muid:\t " + mMuId + "\n";
            return;
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(mBaseUrl);
        urlBuilder.append("?");
        urlBuilder.append("action_target=").append(mActionTarget).append("&");
        urlBuilder.append("listing_id=").append(mListingId).append("&");
        urlBuilder.append("reference_id=").append(mReferenceId).append("&");
        urlBuilder.append("publisher=").append(mPublisher).append("&");
        urlBuilder.append("placement=").append(mPlacement).append("&");
        urlBuilder.append("mobile_type=").append(mMobileType).append("&");
        urlBuilder.append("muid=").append(mMuId);
        // mPhone is non-null only for INFO_BAR_PHONE events, so dialPhone appears only on
        // click-to-call requests.
        if (mPhone != null && StringUtils.isNotBlank(mPhone)) {
            urlBuilder.append("&dialPhone=").append(stripPhoneNumber(mPhone));
        }

        String url = urlBuilder.toString();

        String logMessage = "Url sending to citysearch impression tracker: " + url;
        enqueueRequest(url, buildHeaders());
    }

    @Override
    public void track(AceTrackingEvent event) {
        // tracks has already confirmed the action is in the table, so this lookup is not null when
        // called through the service.
        mActionTarget = EVENT_TO_ACTION_TARGET.get(event.action());
        mReferenceId = event.citySearchAddressData().getReferenceId();
        // The listing id comes from the data source returned for the key passed; if that lookup or
        // its id throws, the service's per-tracker catch logs the failure.
        mListingId = event.citySearchAddressData().getDataSource("999").getId();
        mPhone =  event.action().equals(AceEventAction.INFO_BAR_PHONE) ?
                event.citySearchAddressData().getPhone() : null;
        sendRequest();
    }

    @Override
    public boolean tracks(AceTrackingEvent event) {
        // The EU check runs last, so it is reached only for mapped actions with usable address
        // data.
        return EVENT_TO_ACTION_TARGET.containsKey(event.action())
                && isNecessaryDataProvided(event.citySearchAddressData())
                && !mEuUtil.isInEu();
    }
}

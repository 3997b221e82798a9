/*
 * Parses the ad service's JSON reply into a ClickToCallAdResponse. unmarshal reads the
 * "validForSeconds" integer and the "ads" array, and unmarshalAdEntry maps each array entry. Any
 * missing required key or wrong type turns the org.json JSONException into an
 * UnmarshallingException, so callers handle a single exception type.
 */
package com.solviren.android.ace.ads;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClickToCallAdUnmarshaller implements JsonObjectUnmarshaller<ClickToCallAdResponse> {

    private static final String ADS_LIST = "ads";
    private static final String ADS_VALID_LENGTH_SECONDS = "validForSeconds";
    private static final String AD_TITLE = "title";
    private static final String AD_PHONE = "completionPhone";
    private static final String AD_CATEGORY = "category";
    private static final String AD_MONETIZATION_INFO = "monetizationInfo";
    private static final String MONETIZATION_INFO_CRITERIA = "criteria";
    private static final String MONETIZATION_INFO_VALUE = "value";

    private ClickToCallAd unmarshalAdEntry(final JSONObject adJson) throws UnmarshallingException {
        try {
            // monetizationInfo is optional. When it is absent, criteria and value are null; when
            // it is present but lacks a key, optString gives an empty string. A missing category
            // likewise becomes an empty string.
            JSONObject monetizationInfo = adJson.optJSONObject(AD_MONETIZATION_INFO);
            String criteria = monetizationInfo != null ? monetizationInfo.optString(MONETIZATION_INFO_CRITERIA) : null;
            String value = monetizationInfo != null ? monetizationInfo.optString(MONETIZATION_INFO_VALUE) : null;
            // title and completionPhone are required, and getString throws JSONException when
            // either one is missing.
            return new ClickToCallAd(adJson.getString(AD_TITLE), adJson.getString(AD_PHONE),
                    adJson.optString(AD_CATEGORY), criteria, value);
        } catch (JSONException e) {
            throw new UnmarshallingException("error parsing ad entry", e);
        }
    }

    private List<ClickToCallAd> unmarshalAds(final JSONObject json) throws UnmarshallingException {
        List<ClickToCallAd> adsList = new ArrayList<ClickToCallAd>();
        try {
            // An error in any single entry aborts the whole list, so no partial list is ever
            // returned.
            JSONArray ads = json.getJSONArray(ADS_LIST);
            for (int i = 0; i < ads.length(); ++i) {
                adsList.add(unmarshalAdEntry(ads.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("error getting ads entries", e);
        }
        return adsList;
    }

    private int unmarshalAdsValidLength(final JSONObject json) throws UnmarshallingException {
        try {
            return json.getInt(ADS_VALID_LENGTH_SECONDS);
        } catch (JSONException e) {
            throw new UnmarshallingException("error getting ads valid length", e);
        }
    }

    @Override
    public ClickToCallAdResponse unmarshal(final JSONObject json) throws UnmarshallingException {
        // The valid length is read before the ads. A value of 0 or less parses here but is then
        // rejected by the ClickToCallAdResponse constructor.
        return new ClickToCallAdResponse(unmarshalAdsValidLength(json), unmarshalAds(json));
    }
}

/*
 * Converts the JSON ads response into a ClickToCallAdResponse. It reads "validForSeconds" as an
 * int, then walks the "ads" array and builds one ClickToCallAd per entry. Every JSONException is
 * wrapped in an UnmarshallingException. A missing or empty title or phone in any entry rejects the
 * whole response instead of skipping that entry.
 */
package com.solviren.android.ace.ads.click2call;

import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ClickToCallAdUnmarshaller implements JsonObjectUnmarshaller<ClickToCallAdResponse> {

    private static final String ADS_LIST = "ads";
    private static final String ADS_VALID_LENGTH_SECONDS = "validForSeconds";
    private static final String AD_CATEGORY = "category";
    private static final String AD_MONETIZATION_INFO = "monetizationInfo";
    private static final String AD_PHONE = "completionPhone";
    private static final String AD_TITLE = "title";
    private static final String MONETIZATION_INFO_CRITERIA = "criteria";
    private static final String MONETIZATION_INFO_VALUE = "value";

    private ClickToCallAd unmarshalAdEntry(JSONObject json) throws UnmarshallingException {
        try {
            // getString throws a JSONException when the key is absent, and that exception is
            // wrapped below; an empty value passes getString, so it needs its own check.
            String title = json.getString(AD_TITLE);
            if (StringUtils.isEmpty(title))
                throw new UnmarshallingException("title is required");
            String phone = json.getString(AD_PHONE);
            if (StringUtils.isEmpty(phone))
                throw new UnmarshallingException("phone is required");
            // When monetizationInfo is absent, criteria and value stay null. When it is present
            // but lacks a key, optString gives an empty string instead, so the two cases yield
            // different field values.
            JSONObject monetizationInfo = json.optJSONObject(AD_MONETIZATION_INFO);
            String criteria = monetizationInfo != null ? monetizationInfo.optString(MONETIZATION_INFO_CRITERIA) : null;
            String value = monetizationInfo != null ? monetizationInfo.optString(MONETIZATION_INFO_VALUE) : null;
            // Category is optional, so optString returns an empty string rather than throwing when
            // the key is missing.
            return new ClickToCallAd(title, phone, json.optString(AD_CATEGORY), criteria, value);
        } catch (JSONException e) {
            throw new UnmarshallingException("error parsing ad entry", e);
        }
    }

    private List<ClickToCallAd> unmarshalAds(JSONObject json) throws UnmarshallingException {
        List<ClickToCallAd> ads = new ArrayList<ClickToCallAd>();
        try {
            JSONArray jsonArray = json.getJSONArray(ADS_LIST);
            // Entries keep their array order. A non-object element makes getJSONObject throw,
            // which fails the whole list.
            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject object = jsonArray.getJSONObject(index);
                ads.add(unmarshalAdEntry(object));
            }
            return ads;
        } catch (JSONException e) {
            throw new UnmarshallingException("error getting ads entries", e);
        }
    }

    private int unmarshalAdsValidLength(JSONObject json) throws UnmarshallingException {
        try {
            // getInt throws when the key is missing or the value is not numeric. A value of zero
            // or less passes here but is then rejected by the response constructor's check.
            return json.getInt(ADS_VALID_LENGTH_SECONDS);
        } catch (JSONException e) {
            throw new UnmarshallingException("error getting ads valid length", e);
        }
    }

    /**
     * Unmarshals a JSON object holding the number of seconds the ads are valid for
     * ("validForSeconds") and the list of ad entries ("ads").
     *
     * @param json expected non-<code>null</code> JSONObject containing the ads response.
     */
    @Override
    public ClickToCallAdResponse unmarshal(JSONObject json) throws UnmarshallingException {
        // Java evaluates arguments left to right, so a bad validForSeconds fails before any ad
        // entry is parsed.
        return new ClickToCallAdResponse(unmarshalAdsValidLength(json), unmarshalAds(json));
    }
}

/*
 * Turns a campaign JSON object into an ordered list of ad rules paired with ad data. unmarshal
 * walks the "ads" array, and each entry yields an AdInfo plus a CompoundRule built from its
 * "rules" array. Each rule type maps to a StateAdRule, TimeRangeAdRule or DelayAdRule. Every rule
 * created shares the geocode service and history store passed to the constructor. A malformed
 * entry fails the whole parse.
 */
package com.solviren.android.ace.ads.fullscreenads;

import android.util.Pair;

import com.solviren.android.ace.geocoding.CoarseGrainedGeocodeService;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON describing campaigns for full screen ads.
 */
public class CampaignsUnmarshaller implements JsonObjectUnmarshaller<List<Pair<AdRule,AdInfo>>> {

    private AdHistoryStore mAdHistoryStore;
    private CoarseGrainedGeocodeService mCoarseGrainedGeocodeService;

    public CampaignsUnmarshaller(CoarseGrainedGeocodeService coarseGrainedGeocodeService, AdHistoryStore adHistoryStore) {
        mCoarseGrainedGeocodeService = coarseGrainedGeocodeService;
        mAdHistoryStore = adHistoryStore;
    }

    /**
     * Requires id, url, clickUrl, placement and rules, and a missing key throws; the tracking URL
     * arrays are optional.
     */
    private Pair<AdRule,AdInfo> unmarshalAd(JSONObject ad) throws JSONException, UnmarshallingException {

        List<String> impressionTrackingUrls = unmarshalStringList(ad.optJSONArray("impressionTrackingUrls"));
        List<String> clickTrackingUrls = unmarshalStringList(ad.optJSONArray("clickTrackingUrls"));

        final AdInfo ai = new AdInfo(ad.getString("id"), unmarshalPlacement(ad), ad.getString("url"), ad.getString("clickUrl"), impressionTrackingUrls, clickTrackingUrls);

        final List<AdRule> rules = new ArrayList<>();
        JSONArray jsonRules = ad.getJSONArray("rules");

        for (int i = 0; i < jsonRules.length(); i++) {
            rules.add(unmarshalRule(jsonRules.getJSONObject(i)));
        }

        // Every one of the ad's rules must pass, and an empty rules array yields a rule that
        // always allows the ad.
        return Pair.create((AdRule)new CompoundRule(rules), ai);
    }

    /**
     * Only "launch" maps to ON_LAUNCH; any other string, or a missing key, becomes
     * UnmarshallingException.
     */
    private FullScreenAdPlacement unmarshalPlacement(JSONObject ad) throws UnmarshallingException {
        try {
            final String placementStr = ad.getString("placement");
            // only one placement supported for now
            if ("launch".equals(placementStr)) {
                return FullScreenAdPlacement.ON_LAUNCH;
            } else {
                throw new UnmarshallingException("unrecognized placement type: " + placementStr);
            }
        } catch (JSONException e) {
            throw new UnmarshallingException("missing placement");
        }
    }

    private AdRule unmarshalRule(JSONObject ruleJson) throws JSONException, UnmarshallingException {
        String type = ruleJson.getString("type");
        // A "region" rule splits its regions string on commas, so "CA,NY" gives ["CA","NY"];
        // entries are kept as-is, without trimming.
        if (type.equals("region")) {
            // regions come as a comma-separated string
            return new StateAdRule(mCoarseGrainedGeocodeService, Arrays.asList(ruleJson.getString("regions").split(",")));
        } else if (type.equals("dateRange")) {
            // DateTime.parse throws IllegalArgumentException on a bad date, which is rethrown as
            // UnmarshallingException here.
            try {
                // A missing start or end throws JSONException, which is not caught here and
                // reaches unmarshal's wrapper.
                return new TimeRangeAdRule(
                    DateTime.parse(ruleJson.getString("start")),
                    DateTime.parse(ruleJson.getString("end")));
            } catch (IllegalArgumentException e) {
                throw new UnmarshallingException("invalid date range: " + e.getMessage());
            }
        } else if (type.equals("frequency")) {
            // For example, delaySeconds 3600 becomes 3,600,000 ms.
            final int seconds = ruleJson.getInt("delaySeconds");
            // DelayAdRule expects a ms value
            return new DelayAdRule(mAdHistoryStore, TimeUnit.SECONDS.toMillis(seconds));
        } else {
            // An unrecognized type fails this ad, and so the whole campaign list.
            throw new UnmarshallingException("unknown type");
        }
    }
    
    /**
     * optJSONArray gives null for an absent key, which yields an empty list here rather than null.
     */
    private List<String> unmarshalStringList(JSONArray jsonArray) throws JSONException {
        List<String> strings = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                strings.add(jsonArray.getString(i));
            }
        }
        return strings;
    }

    /**
     * Ads keep their JSON array order, which FullScreenAds treats as priority. JSONExceptions are
     * wrapped, while UnmarshallingExceptions from a single ad propagate unchanged.
     */
    @Override
    public List<Pair<AdRule,AdInfo>> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        try {
            final List<Pair<AdRule,AdInfo>> ads = new ArrayList<>();
            final JSONArray json = jsonObject.getJSONArray("ads");

            for (int i = 0; i < json.length(); i++) {
                JSONObject ad = json.getJSONObject(i);
                ads.add(unmarshalAd(ad));
            }

            return ads;
        } catch (JSONException e) {
            throw new UnmarshallingException(e);
        }
    }
}

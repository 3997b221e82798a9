package com.solviren.android.ace.ads.fullscreenads;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.commoncore.util.ParamUtil;

import org.joda.time.DateTime;

/**
 * A simple key-value store for keeping track of the last time an ad was shown.
 */
public class AdHistoryStore {

    /**
     * Keys are the prefix plus the ad id, so two ads sharing an id share one history entry.
     */
    private SharedPreferences mSharedPrefs;
    private static final String AD_ACCESSED_KEY_PREFIX = "accessed_ad_";

    public AdHistoryStore(Context context, String fileName) {
        mSharedPrefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * @return the last time the given ad was shown. Null if not shown before or if the
     * saved value cannot be parsed.
     */
    public DateTime dateLastShown(AdInfo ad) {
        ParamUtil.validateParamNotNull(ad);

        // A missing key yields null, which callers treat as "never shown".
        String sinceStr = mSharedPrefs.getString(AD_ACCESSED_KEY_PREFIX + ad.adId, null);
        if (sinceStr != null) {
            DateTime date;
            try {
                // A stored value that cannot be parsed is treated like no history rather than
                // failing the rule check.
                date = DateTime.parse(sinceStr);
            } catch (IllegalArgumentException | UnsupportedOperationException e) {
                return null;
            }
            return date;
        } else {
            return null;
        }
    }

    /**
     * Record the time of an ad being shown.
     */
    public void recordAdShown(AdInfo ad) {
        ParamUtil.validateParamNotNull(ad);

        // apply() writes asynchronously, so a read straight after may race the disk write but sees
        // the in-memory value.
        mSharedPrefs.edit().putString(AD_ACCESSED_KEY_PREFIX + ad.adId, DateTime.now().toString()).apply();
    }
}

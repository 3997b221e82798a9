/*
 * Holds the consent record saved in the app's private shared preferences, keyed per user type, and
 * keeps it in a static in-memory map once parsed. getConsentRecord loads the record on first use
 * through loadConsentRecord and afterwards checks expiry on each call. isConsentExpired compares
 * the stored expiry timestamp with the clock; once it has passed, each call deletes the saved
 * record and logs an event. isGdprJurisdiction reads one flag from that record.
 */
package com.quatador.mobile.privacy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

class PrivacyCache {

    private static Map<String, String> cache;
    static final long expirySeconds = TimeUnit.HOURS.toSeconds(24);
    static final long expiryMillis = TimeUnit.DAYS.toMillis(10);

    static boolean isGdprJurisdiction(Context context) {
        boolean result = false;
        Map<String, String> consent = PrivacyCache.getConsentRecord(context);
        if (consent != null && !consent.isEmpty()) {
            if (consent.containsKey("isGDPRJurisdiction")) {
                // Only the text true, in any letter case, yields true; a missing, expired or
                // unparsable record gives false.
                result = consent.get("isGDPRJurisdiction").equalsIgnoreCase("true");
            }
        }
        return result;
    }

    static String getUserType(Context context) {
        return getPrefString(context, "current_user", "device");
    }

    static Map<String, String> getConsentRecord(Context context) {
        if (cache == null) {
            loadConsentRecord(context);
        } else if (isConsentExpired(context)) {
            return null;
        }

        return cache;
    }

    @SuppressWarnings("unchecked")
    static synchronized Map<String, String> loadConsentRecord(Context context) {
        // Checked again inside the synchronized method so two threads that both saw a null cache
        // parse the record only once.
        if (cache == null && !isConsentExpired(context)) {
            String userType = getUserType(context);

            // Keys join user type and name, so the default user reads device_consent_record; when
            // nothing is saved, the empty default fails to parse and is logged as a cache error,
            // leaving the cache null.
            String value = getPrefString(context, buildKey(userType, "consent_record"), "");

            try {
                JSONObject json = new JSONObject(value);
                Iterator<String> keys = json.keys();
                Map<String, String> consentRecord = new HashMap<>();
                String key;
                while (keys.hasNext()) {
                    key = keys.next();
                    consentRecord.put(key, (String) json.get(key));
                }
                cache = consentRecord;
            } catch (JSONException e) {
                PrivacyLog.createHelper()
                        .withGuid(userType)
                        .withResponse(value)
                        .sendError(PrivacyLog.cachedConsentRecordError);
            }
        }
        return cache;
    }


    static boolean isConsentExpired(Context context) {
        boolean result = false;
        String userType = getUserType(context);
        SharedPreferences prefs = context.getSharedPreferences("com_quatador_mobile_privacy_shared_prefs", Context.MODE_PRIVATE);
        // With no stored expiry the default 0 is used, so the record counts as expired and is
        // removed.
        long expiry = prefs.getLong(buildKey(userType, "consentRecordExpiryTimestamp"), 0);
        if (System.currentTimeMillis() >= expiry) {
            SharedPreferences.Editor editor = getPrefs(context).edit();
            editor.remove(buildKey(userType, "consent_record"));
            editor.apply();
            result = true;
            PrivacyLog.createHelper()
                    .withGuid(userType)
                    .send(context, PrivacyLog.cachedConsentRecordExpired);
        }
        return result;
    }

    static String buildKey(String userType, String key) {
        return userType + "_" + key;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("com_quatador_mobile_privacy_shared_prefs", Context.MODE_PRIVATE);
    }

    private static String getPrefString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }



}

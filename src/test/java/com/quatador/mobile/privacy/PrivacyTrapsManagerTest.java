package com.quatador.mobile.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTrapsManagerTest {

    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @Test
    public void cachedConsentRecordDecidesTrapDataAndGdprScopeUntilItExpires() {
        Context context = RuntimeEnvironment.getApplication();
        // the app started in an earlier test may have made the singleton on its own context
        ReflectionHelpers.setStaticField(PrivacyTrapsManager.class, "instance", null);
        // and the logger that PrivacyLog kept from the first setLogger
        ReflectionHelpers.setStaticField(PrivacyLog.class, "logger", null);
        PrivacyLog.setLogger(new PrivacyLog.Logger() {
            @Override
            public void logEvent(String event, Map<String, String> params) {
                events.add(event + " guid=" + params.get("guid"));
            }

            @Override
            public void logError(String event, Map<String, String> params) {
                events.add(event);
            }
        });
        IPrivacyTrapsManager manager = PrivacyTrapsManager.getInstance(context);

        // nothing stored yet: no record, not in GDPR scope
        assertTrue(manager.getTrapData().isEmpty());
        assertFalse(manager.isEnabled());
        assertTrue(events.toString(), events.contains("privacy_cached_consent_record_not_exists guid=device"));

        // a record stored for the device user, valid for another hour
        context.getSharedPreferences("com_quatador_mobile_privacy_shared_prefs", Context.MODE_PRIVATE).edit()
                .putString("device_consent_record", "{\"isGDPRJurisdiction\":\"true\",\"iab\":\"BOxyz\"}")
                .putLong("device_consentRecordExpiryTimestamp", System.currentTimeMillis() + 3600000L)
                .commit();
        events.clear();
        Map<String, String> record = manager.getTrapData();
        assertEquals("BOxyz", record.get("iab"));
        assertTrue(manager.isEnabled());
        assertTrue(events.toString(), events.contains("privacy_cached_consent_record_exists guid=device"));

        // once expired, the record is dropped from the stored preferences and no longer handed out
        context.getSharedPreferences("com_quatador_mobile_privacy_shared_prefs", Context.MODE_PRIVATE).edit()
                .putLong("device_consentRecordExpiryTimestamp", System.currentTimeMillis() - 1)
                .commit();
        events.clear();
        assertTrue(manager.getTrapData().isEmpty());
        assertTrue(events.toString(), events.contains("privacy_cached_consent_record_expired guid=device"));
        assertFalse(context.getSharedPreferences("com_quatador_mobile_privacy_shared_prefs", Context.MODE_PRIVATE)
                .contains("device_consent_record"));
    }
}

package com.flurry.android.oath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class OathConsentTest {

    @Test(expected = IllegalArgumentException.class)
    public void gdprScopeWithoutConsentStringsIsRefused() {
        new OathConsent(false, true, Collections.<String, String>emptyMap());
    }

    @Test
    public void consentKeepsScopeStringsAndLicnFlag() {
        Map<String, String> strings = new HashMap<>();
        strings.put("IAB", "BOxyz");
        OathConsent gdpr = new OathConsent(false, true, strings);
        assertTrue(gdpr.isGdprScope());
        assertEquals(strings, gdpr.getConsentStrings());
        assertFalse(gdpr.c());

        // LICN or being out of GDPR scope needs no consent strings
        assertTrue(new OathConsent(true, true, null).c());
        assertFalse(new OathConsent(false, false, null).isGdprScope());
    }
}

package com.flurry.android.oath;

import com.flurry.android.Consent;

import java.util.Map;

/**
 * Adds the LICN flag to the base consent. The GDPR scope and consent strings are stored in the
 * inherited fields isGdprScope and consentStrings.
 */
public final class OathConsent extends Consent {
    private boolean c;

    /**
     * @param isLICNEnabled Indicates if advertising can be shown based on LICN
     * @param isGdprScope Indicates if user is in scope of GDPR
     * @param consentStrings Map of consent strings if this user is in scope of GDPR
     */
    public OathConsent(boolean isLICNEnabled, boolean isGdprScope, Map<String, String> consentStrings) throws IllegalArgumentException {
        // Validation runs before any field is set, so a rejected consent is never partly built.
        if (!a(isLICNEnabled, isGdprScope, consentStrings)) {
            throw new IllegalArgumentException("Consent strings can not be null or empty when in scope of GDPR");
        }

        this.c = isLICNEnabled;
        this.isGdprScope = isGdprScope;
        this.consentStrings = consentStrings;
    }

    public boolean c() {
        return c;
    }

    //consent strings are required (not nullable) when user is in scope of GDPR
    private boolean a(boolean licnEnabled, boolean gdprScope, Map<String, String> consentStrings) {
        // An empty or null map is rejected only when LICN is off and the user is in GDPR scope.
        return licnEnabled || !gdprScope || (consentStrings != null && !consentStrings.isEmpty());
    }
}

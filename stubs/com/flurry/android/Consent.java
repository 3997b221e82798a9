// Stand-in for the Flurry Analytics SDK (not served): the consent value handed to the agent.
package com.flurry.android;

import java.util.Map;

public abstract class Consent {

    protected boolean isGdprScope;

    protected Map<String, String> consentStrings;

    public boolean isGdprScope() {
        return isGdprScope;
    }

    public Map<String, String> getConsentStrings() {
        return consentStrings;
    }
}

package com.solviren.android.ace.ads.fullscreenads;

/**
 * The logic for determining if an ad applies in the current context.
 */
public interface AdRule {

    /**
     * Decisions come back through a callback because some rules wait on asynchronous results such
     * as a location lookup.
     */
    public interface DecisionCallback {
        /**
         * Receives the decision whether the ad should be shown.
         */
        public void returnDecision(boolean shouldShowAd);
    }

    /**
     * Determine if the ad defined by this rule should be shown.
     * The decision will be returned through the callback parameter.
     * @param ai the ad that we are determining whether it should be shown
     * @param callback this describes what to do with the final decision (if an ad should be shown)
     */
    void determineIfShouldShow(AdInfo ai, DecisionCallback callback);
}

/*
 * Allows an ad only when the device's approximate region is in a configured list, asking the
 * geocode service asynchronously and answering in its callback.
 */
package com.solviren.android.ace.ads.fullscreenads;

import com.solviren.android.ace.geocoding.CoarseGrainedGeocodeService;
import com.solviren.android.common.geocoding.CoarseGrainedGeocoder;

import java.util.List;

public class StateAdRule implements AdRule {

    private List<String> mStateAbbrs;
    private CoarseGrainedGeocodeService mService;

    public StateAdRule(CoarseGrainedGeocodeService coarseGrainedGeocodeService, List<String> stateAbbrs) {
        mStateAbbrs = stateAbbrs;
        mService = coarseGrainedGeocodeService;
    }

    /**
     * The region must exactly equal a list entry, so "NY" matches ["CA","NY"]; when no location is
     * available the answer is no.
     */
    @Override
    public void determineIfShouldShow(final AdInfo ai, final DecisionCallback callback) {
        mService.getApproximateLocationInfo(new CoarseGrainedGeocoder.Callbacks() {
            @Override
            public void onLocationInfoAvailable(CoarseGrainedGeocoder.CoarseLocationInfo info) {
                // The state is actually "region" in coarse location lingo
                callback.returnDecision(mStateAbbrs.contains(info.region()));
            }

            @Override
            public void onNoLocationInfoAvailable() {
                callback.returnDecision(false);
            }
        });
    }
}

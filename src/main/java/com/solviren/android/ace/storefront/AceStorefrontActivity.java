/*
 * Storefront screen that hosts an AceStorefrontFragment loaded from the storefront config URL. It
 * asks for portrait rotation, plays the reverse slide animation when the user goes back, reports
 * each lifecycle step to the shared AppState, and gives UNKNOWN as its tracking state.
 */
package com.solviren.android.ace.storefront;

import android.os.Bundle;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.AppState;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.storefront.presenter.activity.StorefrontActivity;

public class AceStorefrontActivity extends StorefrontActivity implements AceTrackingEvent.TrackingAppStateProvider {

    /**
     * Built once, when the class loads, from the service base URL.
     */
    private static final String CONFIG_URL=ServiceUris.getBaseUrl() + "/storefront/config";


    @Override
    protected int getLayout() {
        return R.layout.activity_single;
    }

    @Override
    protected AceStorefrontFragment createFragment() {
// The fragment receives only the config URL and loads the store content from it.
return AceStorefrontFragment.newInstance(CONFIG_URL);
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super.onBackPressed, so it applies to the closing
        // activity.
        super.onBackPressed();
        //overriding back transitions. The idea is to make the backward transiiton look like a visual reversal of the forward transition
        overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_right);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeprecationUtil.requestActivityUserPortraitRotation(this);
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Each lifecycle callback calls super first and then reports to AppState, so AppState
        // always sees steps that have already happened.
        AppState.get().activityStarted(this);
    }
    @Override
    protected void onStop(){
        super.onStop();
        AppState.get().activityStopped(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppState.get().activityPaused(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppState.get().activityResumed(this);
    }
    @Override
    public AceEventData.TrackingAppState getTrackingAppState() {
        // This screen does not map to a specific tracking state.
        return AceEventData.TrackingAppState.UNKNOWN;
    }
}

/*
 * Starts and stops the Observer library according to whether the user's settings allow tracking,
 * as read from IAceConfiguration. Launch can only start it; changes to keys the configuration
 * marks significant, and explicit reevaluation, both go through setCorrectTrackingState, which
 * either starts Observer with the UNICORN_API_KEY endpoint value or stops it.
 */
package com.solviren.android.ace.datacollection;

import android.content.Context;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.observer.Observer;

public class UnicornHelper {

    private final Context mContext;
    private final IAceConfiguration mConfiguration;
    private final EndpointProvider mEndpointProvider;

    public UnicornHelper(Context context, IAceConfiguration configuration, EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(context, configuration, endpointProvider);
        // The application context is what every Observer start and stop call receives.
        mContext = context.getApplicationContext();
        mConfiguration = configuration;
        mEndpointProvider = endpointProvider;
    }

    /**
     * Never stops on launch; if tracking is disallowed, Observer is left as it is.
     */
    public void onAppLaunch() {
        if (unicornShouldBeEnabled()) {
            startUnicorn();
        }
    }

    public void onConfigurationChange(String key) {
        if (isSignificantKeyChange(key)) {
            setCorrectTrackingState();
        }
    }

    public void reevaluateAndSetCorrectTrackingState() {
        setCorrectTrackingState();
    }

    /**
     * Other keys are ignored, so unrelated setting changes neither start nor stop Observer.
     */
    private boolean isSignificantKeyChange(String key) {
        return mConfiguration.isSignifigantKeyForTrackingStatus(key);
    }

    private void setCorrectTrackingState() {
        if (unicornShouldBeEnabled()) {
            startUnicorn();
        } else {
            stopUnicorn();
        }
    }

    private boolean unicornShouldBeEnabled() {
        return mConfiguration.settingsAllowTrackingOfUser();
    }

    private void startUnicorn() {
        Observer.start(mContext, mEndpointProvider.get(ServiceUris.Property.UNICORN_API_KEY));
    }

    private void stopUnicorn() {
        Observer.stop(mContext);
    }
}

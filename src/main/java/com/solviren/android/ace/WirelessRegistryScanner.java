/*
 * Turns the scanning observer on or off so it matches three configuration flags. When it is built,
 * it copies a token and a tag from the EndpointProvider into a private preferences file. Callers
 * then invoke onConfigurationChanged or enterCorrectScanningStateForConfigSettings whenever the
 * flags may have changed. The actual start and cancel go through SimplePolicyWrapper, so another
 * implementation can take the place of the SimplePolicy calls.
 */
package com.solviren.android.ace;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;

/**
 * Starts and stops Wireless Registry scanning according to the current configuration.
 */
public class WirelessRegistryScanner {
    private static final String WIRELESS_REGISTRY_TOKEN = "token";
    private static final String WIRELESS_REGISTRY_TAG = "tag";
    private IAceConfiguration mAceConfiguration;
    private Context mContext;
    private final SimplePolicyWrapper mSimplePolicy;

    /**
     * @param simplePolicy starts and stops the observer; can be replaced, e.g. in tests.
     */
    protected WirelessRegistryScanner(Context context,
                                      IAceConfiguration aceConfiguration,
                                      EndpointProvider endpointProvider,
                                      SimplePolicyWrapper simplePolicy) {
        mSimplePolicy = simplePolicy;
        // The application context is kept so the scanner does not hold on to the Activity that may
        // have created it.
        mContext = context.getApplicationContext();
        mAceConfiguration = aceConfiguration;

        // The token and tag are written before any observer is started, so they are already in
        // these preferences when startObserver runs; apply saves them asynchronously.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("TWR_SDK_SETTINGS", Context.MODE_PRIVATE);
        final SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();
        preferenceEditor.putString(WIRELESS_REGISTRY_TOKEN, endpointProvider.get(ServiceUris.Property.WIRELESS_REGISTRY_TOKEN));
        preferenceEditor.putString(WIRELESS_REGISTRY_TAG, endpointProvider.get(ServiceUris.Property.WIRELESS_REGISTRY_TAG));
        preferenceEditor.apply();
    }

    public WirelessRegistryScanner(Context context, IAceConfiguration aceConfiguration, EndpointProvider endpointProvider) {
        this(context, aceConfiguration, endpointProvider, new DefaultSimplePolicyWrapper());
    }

    /**
     * Scanning needs all three conditions: the user answered the sharing message, opted in, and
     * the feature is enabled. For example, an opted-in user with the feature disabled gets the
     * observer cancelled.
     */
    boolean shouldScan() {
        return
            mAceConfiguration.userRespondedToSharingInfoMessage()
            && mAceConfiguration.isSharingInfoOptedIn()
            && mAceConfiguration.isWirelessRegistryEnabled();
    }

    public void onConfigurationChanged() {
        enterCorrectScanningStateForConfigSettings();
    }

    public void enterCorrectScanningStateForConfigSettings() {
        // Each call issues a start or a cancel based only on the current flags, without checking
        // whether scanning is already in that state.
        if (shouldScan()) {
            startScanning();
        } else {
            stopScanning();
        }
    }

    private void startScanning() {
        mSimplePolicy.startObserver(mContext);
    }

    private void stopScanning() {
        mSimplePolicy.cancelObserver(mContext);
    }

    public static interface SimplePolicyWrapper {
        void startObserver(Context context);
        void cancelObserver(Context context);
    }
}

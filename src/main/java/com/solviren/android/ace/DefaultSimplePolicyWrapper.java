/*
 * Forwards start and cancel requests for the scanning observer to the static SimplePolicy methods,
 * as the default SimplePolicyWrapper that WirelessRegistryScanner uses.
 */
package com.solviren.android.ace;

import android.content.Context;

import com.wirelessregistry.observersdk.policy.SimplePolicy;

class DefaultSimplePolicyWrapper implements WirelessRegistryScanner.SimplePolicyWrapper {
    //delegates to the Wireless Registry SDK
    @Override
    public void startObserver(Context context) {
        SimplePolicy.startObserver(context);
    }

    @Override
    public void cancelObserver(Context context) {
        SimplePolicy.cancelObserver(context);
    }
}

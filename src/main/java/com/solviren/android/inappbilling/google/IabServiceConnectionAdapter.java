/*
 * A connection that ignores connect and disconnect events, always reports itself unbound, and
 * ignores attempts to set that flag.
 */
package com.solviren.android.inappbilling.google;

import android.content.ComponentName;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.solviren.android.inappbilling.google.iabservice.AbstractInAppBillingService;

/**
 * Empty implementation of the service connection.
 */
public class IabServiceConnectionAdapter implements IabServiceConnection {
    /**
     * A fixed wrapper built with a null binder. Every getService call returns this same object, so
     * callers receive a wrapper rather than null.
     */
    private final IInAppBillingService mService = new AbstractInAppBillingService(null) {
    };

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public IInAppBillingService getService() {
        return mService;
    }

    @Override
    public boolean isServiceBound() {
        return false;
    }

    @Override
    public void setServiceBound(boolean serviceBound) {
        // not applicable
    }
}

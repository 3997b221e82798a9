/*
 * Extends Android's ServiceConnection with access to the current billing service wrapper and a
 * bound flag that can be read and set.
 */
package com.solviren.android.inappbilling.google;

import android.content.ServiceConnection;

import com.android.vending.billing.IInAppBillingService;

public interface IabServiceConnection extends ServiceConnection {

    IInAppBillingService getService();

    boolean isServiceBound();

    void setServiceBound(boolean serviceBound);
}

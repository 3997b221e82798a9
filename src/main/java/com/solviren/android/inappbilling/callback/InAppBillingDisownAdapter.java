/*
 * An empty disown callback; a subclass overrides only onDisownSuccess or onDisownFailure, and any
 * result it does not override is silently dropped.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.OwnershipInfo;

public class InAppBillingDisownAdapter implements InAppBillingDisownCallback {
    @Override
    public void onDisownSuccess(OwnershipInfo ownershipInfo) {

    }

    @Override
    public void onDisownFailure(InAppBillingResponse response) {

    }
}

/*
 * Receives the result of a disown call: the affected ownership on success, or the failure response
 * otherwise.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.OwnershipInfo;

/**
 * Callback for disown calls.
 */
public interface InAppBillingDisownCallback {
    void onDisownSuccess(OwnershipInfo ownershipInfo);
    void onDisownFailure(InAppBillingResponse response);
}

/*
 * Reports how a purchase flow ended: the new ownership on success, a cancellation by the user with
 * no data, or a failure response.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.OwnershipInfo;

/**
 * Callback for purchase flow calls.
 */
public interface InAppBillingPurchaseFlowCallback {
	void onPurchaseFlowSuccess(OwnershipInfo ownership);
    void onPurchaseFlowUserCanceled();
	void onPurchaseFlowFailure(InAppBillingResponse response);
}

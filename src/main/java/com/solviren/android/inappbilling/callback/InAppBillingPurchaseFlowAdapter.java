/*
 * All three purchase flow outcomes are ignored here: success with the resulting ownership, user
 * cancellation, and failure. A subclass overrides only the ones it needs.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.OwnershipInfo;

/**
 * Empty implementation of the InAppBillingPurchaseFlowCallback.
 */
public class InAppBillingPurchaseFlowAdapter implements InAppBillingPurchaseFlowCallback {
    /**
     * A shared, stateless instance typed as the interface, for callers that need a purchase flow
     * callback but not its result.
     */
    public static final InAppBillingPurchaseFlowCallback EMPTY = new InAppBillingPurchaseFlowAdapter();

	@Override
	public void onPurchaseFlowSuccess(OwnershipInfo ownership) {
		
	}

	@Override
    public void onPurchaseFlowUserCanceled() {
		
	}

	@Override
    public void onPurchaseFlowFailure(InAppBillingResponse response) {
		
	}
}

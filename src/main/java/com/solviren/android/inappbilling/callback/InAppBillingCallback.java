package com.solviren.android.inappbilling.callback;

/**
 * The full set of in-app billing callbacks.
 */
public interface InAppBillingCallback extends InAppBillingDisownCallback, InAppBillingInfoCallback, InAppBillingInventoryCallback, InAppBillingOwnedCallback, InAppBillingPurchaseFlowCallback, InAppBillingSetupCallback, InAppBillingUserCallback {

    /**
     * Called when the service is initialized and ready to make calls to the billing service
     */
    void onReady(String message);
}

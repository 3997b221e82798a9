/*
 * On success it receives the product types the service supports plus a message; on failure it
 * receives the response describing the problem.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

/**
 * Callback for service setup calls.
 */
public interface InAppBillingSetupCallback {
    void onSetupSuccess(List<ProductType> supportedProductTypes, String message);
    void onSetupFailure(InAppBillingResponse response);
}

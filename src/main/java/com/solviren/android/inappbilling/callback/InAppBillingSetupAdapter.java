/*
 * Ignores both setup outcomes: the supported product types with a message on success, and the
 * response on failure. EMPTY is a shared instance for callers that need no setup handling.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

public class InAppBillingSetupAdapter implements InAppBillingSetupCallback {
    public static final InAppBillingSetupAdapter EMPTY = new InAppBillingSetupAdapter();

    @Override
    public void onSetupSuccess(List<ProductType> supportedProductTypes, String message) {

    }

    @Override
    public void onSetupFailure(InAppBillingResponse response) {

    }
}

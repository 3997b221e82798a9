/*
 * A no-op setup callback that ignores both success and failure, so it can stand in wherever a
 * caller supplies no setup listener.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.List;

/**
 * Default callback for setup calls, that simply swallows all incoming callbacks.
 */
public class DefaultInAppBillingSetupCallback implements InAppBillingSetupCallback {
    /**
     * A shared, stateless instance; reuse it instead of constructing new ones.
     */
    public static final DefaultInAppBillingSetupCallback INSTANCE = new DefaultInAppBillingSetupCallback();

    @Override
    public void onSetupSuccess(List<ProductType> supportedProductTypes, String message) {

    }

    @Override
    public void onSetupFailure(InAppBillingResponse response) {

    }
}

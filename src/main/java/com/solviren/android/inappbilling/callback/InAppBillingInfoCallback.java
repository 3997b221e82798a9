/*
 * Delivers either the list of product info entries a request produced, or the response describing
 * why that request failed.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.ProductInfo;

import java.util.List;

/**
 * Callback for product info calls.
 */
public interface InAppBillingInfoCallback {
    void onInfoSuccess(List<ProductInfo> productInfoList);
    void onInfoFailure(InAppBillingResponse response);
}

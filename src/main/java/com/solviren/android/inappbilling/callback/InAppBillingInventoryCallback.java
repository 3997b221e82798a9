/*
 * Reports the outcome of an inventory refresh: a list of products when it succeeds, or a failure
 * response when it does not.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.Product;

import java.util.List;

/**
 * Callback for inventory refresh calls.
 */
public interface InAppBillingInventoryCallback {
    void onInventorySuccess(List<Product> inventory);
    void onInventoryFailure(InAppBillingResponse response);
}

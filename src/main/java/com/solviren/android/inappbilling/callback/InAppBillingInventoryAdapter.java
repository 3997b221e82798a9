/*
 * An empty inventory callback; extend it to handle only the inventory list or only the failure
 * response, and the other result is discarded.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.Product;

import java.util.List;

public class InAppBillingInventoryAdapter implements InAppBillingInventoryCallback {
    @Override
    public void onInventorySuccess(List<Product> inventory) {

    }

    @Override
    public void onInventoryFailure(InAppBillingResponse response) {

    }
}

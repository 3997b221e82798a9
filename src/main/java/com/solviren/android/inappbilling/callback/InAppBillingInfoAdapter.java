/*
 * A no-op product info callback, so a subclass can override just one of the success and failure
 * methods while the other is ignored.
 */
package com.solviren.android.inappbilling.callback;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.ProductInfo;

import java.util.List;

public class InAppBillingInfoAdapter implements InAppBillingInfoCallback {
    @Override
    public void onInfoSuccess(List<ProductInfo> productInfoList) {

    }

    @Override
    public void onInfoFailure(InAppBillingResponse response) {

    }
}

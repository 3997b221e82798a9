// Stand-in for the Amazon In-App Purchasing SDK v1 (not served): an observer that ignores every answer.
package com.amazon.inapp.purchasing;

import android.content.Context;

public class BasePurchasingObserver extends PurchasingObserver {

    public BasePurchasingObserver(Context context) {
        super(context);
    }

    @Override
    public void onSdkAvailable(boolean isSandboxMode) {
    }

    @Override
    public void onGetUserIdResponse(GetUserIdResponse response) {
    }

    @Override
    public void onItemDataResponse(ItemDataResponse response) {
    }

    @Override
    public void onPurchaseResponse(PurchaseResponse response) {
    }

    @Override
    public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
    }
}

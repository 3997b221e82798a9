// Stand-in for the Amazon In-App Purchasing SDK v1 (not served): the observer the SDK answers; no Amazon store is present.
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class PurchasingObserver {

    private final Context context;

    public PurchasingObserver(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void onSdkAvailable(boolean isSandboxMode);

    public abstract void onGetUserIdResponse(GetUserIdResponse response);

    public abstract void onItemDataResponse(ItemDataResponse response);

    public abstract void onPurchaseResponse(PurchaseResponse response);

    public abstract void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response);
}

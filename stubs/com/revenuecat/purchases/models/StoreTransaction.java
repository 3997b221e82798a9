// Stand-in for RevenueCat purchases (not served): a completed store purchase.
package com.revenuecat.purchases.models;

public class StoreTransaction {
    private final String mOrderId;

    public StoreTransaction(String orderId) {
        mOrderId = orderId;
    }

    public String getOrderId() {
        return mOrderId;
    }
}

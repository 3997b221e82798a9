// Stand-in for RevenueCat purchases (not served): a store product.
package com.revenuecat.purchases.models;

public class StoreProduct {
    private final String mId;
    private final Price mPrice;
    private final Period mPeriod;

    public StoreProduct(String id, Price price, Period period) {
        mId = id;
        mPrice = price;
        mPeriod = period;
    }

    public String getId() {
        return mId;
    }

    public Price getPrice() {
        return mPrice;
    }

    public Period getPeriod() {
        return mPeriod;
    }
}

// Stand-in for RevenueCat purchases (not served): what to buy, and from which activity.
package com.revenuecat.purchases;

import android.app.Activity;

public class PurchaseParams {
    final Activity activity;
    final Package packageToPurchase;

    PurchaseParams(Builder builder) {
        activity = builder.mActivity;
        packageToPurchase = builder.mPackage;
    }

    public static class Builder {
        private final Activity mActivity;
        private final Package mPackage;

        public Builder(Activity activity, Package packageToPurchase) {
            mActivity = activity;
            mPackage = packageToPurchase;
        }

        public PurchaseParams build() {
            return new PurchaseParams(this);
        }
    }
}

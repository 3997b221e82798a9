// Stand-in for RevenueCat purchases (not served): the SDK's configuration.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    final Context context;
    final String apiKey;

    PurchasesConfiguration(Builder builder) {
        context = builder.mContext;
        apiKey = builder.mApiKey;
    }

    public static class Builder {
        private final Context mContext;
        private final String mApiKey;

        public Builder(Context context, String apiKey) {
            mContext = context;
            mApiKey = apiKey;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(this);
        }
    }
}

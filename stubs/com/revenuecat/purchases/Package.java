// Stand-in for RevenueCat purchases (not served): a product offered in an offering.
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public class Package {
    private final String mIdentifier;
    private final StoreProduct mProduct;

    public Package(String identifier, StoreProduct product) {
        mIdentifier = identifier;
        mProduct = product;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public StoreProduct getProduct() {
        return mProduct;
    }
}

// Stand-in for RevenueCat purchases (not served): one entitlement of a customer.
package com.revenuecat.purchases;

public class EntitlementInfo {
    private final String mIdentifier;
    private final boolean mIsActive;

    public EntitlementInfo(String identifier, boolean isActive) {
        mIdentifier = identifier;
        mIsActive = isActive;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public boolean isActive() {
        return mIsActive;
    }
}

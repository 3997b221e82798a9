// Stand-in for RevenueCat purchases (not served): what a customer owns.
package com.revenuecat.purchases;

import android.net.Uri;

import java.util.Collections;

public class CustomerInfo {
    private final EntitlementInfos mEntitlements;
    private final Uri mManagementURL;

    public CustomerInfo(EntitlementInfos entitlements, Uri managementURL) {
        mEntitlements = entitlements;
        mManagementURL = managementURL;
    }

    static CustomerInfo unpaid() {
        return new CustomerInfo(new EntitlementInfos(Collections.emptyMap()), null);
    }

    public EntitlementInfos getEntitlements() {
        return mEntitlements;
    }

    public Uri getManagementURL() {
        return mManagementURL;
    }
}

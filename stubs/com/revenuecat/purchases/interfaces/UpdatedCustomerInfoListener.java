// Stand-in for RevenueCat purchases (not served): told when the customer's info changes.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;

public interface UpdatedCustomerInfoListener {
    void onReceived(CustomerInfo customerInfo);
}

// Stand-in for RevenueCat purchases (not served): answer to an offerings request.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchasesError;

public interface ReceiveOfferingsCallback {
    void onReceived(Offerings offerings);

    void onError(PurchasesError error);
}

// Stand-in for RevenueCat purchases (not served): no store is reached; every customer is unpaid, offerings are empty and a purchase fails,
// unless a test's own call sets the customer info.
package com.revenuecat.purchases;

import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Purchases {
    private static Purchases sSharedInstance;
    private static LogLevel sLogLevel = LogLevel.INFO;

    private final PurchasesConfiguration mConfiguration;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mAttributes = new HashMap<>();
    private CustomerInfo mCustomerInfo = CustomerInfo.unpaid();
    private UpdatedCustomerInfoListener mUpdatedCustomerInfoListener;

    private Purchases(PurchasesConfiguration configuration) {
        mConfiguration = configuration;
    }

    public static synchronized Purchases configure(PurchasesConfiguration configuration) {
        sSharedInstance = new Purchases(configuration);
        return sSharedInstance;
    }

    public static synchronized Purchases getSharedInstance() {
        if (sSharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sSharedInstance;
    }

    public static void setLogLevel(LogLevel logLevel) {
        sLogLevel = logLevel;
    }

    public static LogLevel getLogLevel() {
        return sLogLevel;
    }

    /** For tests only: what the store would answer for this customer. */
    public void setCustomerInfoForTesting(CustomerInfo customerInfo) {
        mCustomerInfo = customerInfo;
        if (mUpdatedCustomerInfoListener != null) {
            mUpdatedCustomerInfoListener.onReceived(customerInfo);
        }
    }

    public void setAttributes(Map<String, String> attributes) {
        mAttributes.putAll(attributes);
    }

    public void setUpdatedCustomerInfoListener(UpdatedCustomerInfoListener listener) {
        mUpdatedCustomerInfoListener = listener;
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        getCustomerInfo(CacheFetchPolicy.CACHED_OR_FETCHED, callback);
    }

    public void getCustomerInfo(CacheFetchPolicy fetchPolicy, ReceiveCustomerInfoCallback callback) {
        CustomerInfo customerInfo = mCustomerInfo;
        mMainHandler.post(() -> callback.onReceived(customerInfo));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        mMainHandler.post(() -> callback.onReceived(new Offerings(null, Collections.emptyMap())));
    }

    public void purchase(PurchaseParams purchaseParams, PurchaseCallback callback) {
        mMainHandler.post(() -> callback.onError(
                new PurchasesError(PurchasesErrorCode.StoreProblemError, "No store is available."), false));
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, callback);
    }
}

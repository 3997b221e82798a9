package com.solviren.android.inappbilling.google.iabservice;

import android.os.IBinder;

/**
 * Just an extension of {@link com.solviren.android.inappbilling.google.iabservice.PurchasesSupportedInAppBillingService}
 * marking a service on which subscriptions are supported.
 */
public class SubscriptionsSupportedInAppBillingService extends PurchasesSupportedInAppBillingService {

  /**
   * Adds no behaviour; the type alone marks subscription support, and as a subclass it also counts
   * as supporting purchases.
   */
  public SubscriptionsSupportedInAppBillingService(IBinder service) {
    super(service);
  }
}

package com.solviren.android.inappbilling.google.iabservice;

import android.os.IBinder;

/**
 * Tag class for a connected service on which purchases are supported.
 */
public class PurchasesSupportedInAppBillingService extends ConnectedInAppBillingService {

  /**
   * Adds no behaviour; the type alone marks that purchases were found supported.
   */
  public PurchasesSupportedInAppBillingService(IBinder service) {
    super(service);
  }
}

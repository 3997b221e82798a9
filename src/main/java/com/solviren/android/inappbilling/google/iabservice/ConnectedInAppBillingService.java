package com.solviren.android.inappbilling.google.iabservice;

import android.os.IBinder;

/**
 * Billing service backed by a connected binder; requests are delegated to Google.
 */
public class ConnectedInAppBillingService extends AbstractInAppBillingService {

  /**
   * Passing a live binder gives a delegate that forwards every call.
   */
  public ConnectedInAppBillingService(IBinder service) {
    super(service);
  }
}

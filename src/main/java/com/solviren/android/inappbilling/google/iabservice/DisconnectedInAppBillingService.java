package com.solviren.android.inappbilling.google.iabservice;

/**
 * Billing service without a connection; every request reports billing as unavailable.
 */
public class DisconnectedInAppBillingService extends AbstractInAppBillingService {

  public DisconnectedInAppBillingService() {
    // A null binder leaves no delegate, so every call reports billing unavailable.
    super(null);
  }
}

package com.solviren.android.inappbilling.google.iabservice;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.solviren.android.inappbilling.google.GoogleResponseCode;

/**
 * Abstractions of Android's {@link com.android.vending.billing.IInAppBillingService} interface adding additional
 * responses for the case where the actual service doesn't exist.
 *
 * @see com.android.vending.billing.IInAppBillingService
 */
public abstract class AbstractInAppBillingService implements IInAppBillingService {

  /**
   * The service to be used as a delegate.
   */
  protected final IInAppBillingService mService;

  public AbstractInAppBillingService(IBinder service) {
    // Stub.a turns the binder into the service interface; a null binder gives a null delegate,
    // which every method below treats as no service.
    mService = IInAppBillingService.Stub.asInterface(service);
  }

  @Override
  public IBinder asBinder() {
    // Without a delegate there is no binder to hand out, so null is returned.
    return mService == null ? null : mService.asBinder();
  }

  @Override
  public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
    // With no service each call answers with the billing-unavailable code instead of throwing, so
    // callers handle one error path.
    return mService == null
        ? GoogleResponseCode.RESULT_BILLING_UNAVAILABLE.getCode()
        : mService.isBillingSupported(apiVersion, packageName, type);
  }

  @Override
  public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException {
    // Bundle-returning calls get a bundle holding only RESPONSE_CODE, so no other keys are present
    // in this case.
    return mService == null
        ? createBillingUnavailableBundle()
        : mService.getSkuDetails(apiVersion, packageName, type, skusBundle);
  }

  @Override
  public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
    return mService == null
        ? createBillingUnavailableBundle()
        : mService.getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
  }

  @Override
  public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
    return mService == null
        ? createBillingUnavailableBundle()
        : mService.getPurchases(apiVersion, packageName, type, continuationToken);
  }

  @Override
  public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
    return mService == null
        ? GoogleResponseCode.RESULT_BILLING_UNAVAILABLE.getCode()
        : mService.consumePurchase(apiVersion, packageName, purchaseToken);
  }

  /**
   * Creates a bundle with a response code of
   * {@link com.solviren.android.inappbilling.google.GoogleResponseCode#RESULT_BILLING_UNAVAILABLE}.
   *
   * @return the bundle
   */
  protected Bundle createBillingUnavailableBundle() {
    return createErrorBundle(GoogleResponseCode.RESULT_BILLING_UNAVAILABLE);
  }

  /**
   * Creates an error bundle with the specified response code.
   *
   * @param responseCode the response code
   * @return the bundle
   */
  protected Bundle createErrorBundle(GoogleResponseCode responseCode) {
    Bundle bundle = new Bundle();
    // The same key name the service uses for its response code, so callers read both kinds of
    // bundle the same way.
    bundle.putInt("RESPONSE_CODE", responseCode.getCode());

    return bundle;
  }
}

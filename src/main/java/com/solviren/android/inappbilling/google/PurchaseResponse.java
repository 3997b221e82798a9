/*
 * Holds one result of a purchases query: a billing response, purchase JSON strings paired with
 * their signatures, and a continuation token. Every constructor funnels into the three-argument
 * one, which turns a null response into InAppBillingResponse.OK. The list-based constructor wraps
 * its lists in a new PurchaseResponseData.
 */
package com.solviren.android.inappbilling.google;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.inappbilling.InAppBillingResponse;

import java.util.List;

class PurchaseResponse extends AbstractModel {
  /**
   * Built from a null response, so EMPTY reports OK, with PurchaseResponseData.EMPTY and an empty
   * continuation token.
   */
  public static final PurchaseResponse EMPTY = new PurchaseResponse((InAppBillingResponse) null);

  private final InAppBillingResponse mInAppBillingResponse;
  private final PurchaseResponseData mPurchaseResponseData;
  private final String mContinuationToken;

  public PurchaseResponse(InAppBillingResponse inAppBillingResponse,
                          PurchaseResponseData purchaseResponseData,
                          String continuationToken) {
    mInAppBillingResponse = inAppBillingResponse != null ? inAppBillingResponse : InAppBillingResponse.OK;
    // Stored as given, so a null here stays null, unlike the response; callers may need
    // PurchaseResponseData.emptyIfNull.
    mPurchaseResponseData = purchaseResponseData;
    mContinuationToken = continuationToken;
  }

  public PurchaseResponse(InAppBillingResponse inAppBillingResponse) {
    this(inAppBillingResponse, PurchaseResponseData.EMPTY, "");
  }

  public PurchaseResponse(InAppBillingResponse inAppBillingResponse,
                          List<String> purchases,
                          List<String> signatures,
                          String continuationToken) {
    this(inAppBillingResponse, new PurchaseResponseData(purchases, signatures), continuationToken);
  }

  public InAppBillingResponse getInAppBillingResponse() {
    return mInAppBillingResponse;
  }

  public PurchaseResponseData getPurchaseResponseData() {
    return mPurchaseResponseData;
  }

  public String getContinuationToken() {
    return mContinuationToken;
  }

  public static PurchaseResponse emptyIfNull(PurchaseResponse purchaseResponse) {
    return purchaseResponse != null ? purchaseResponse : EMPTY;
  }
}

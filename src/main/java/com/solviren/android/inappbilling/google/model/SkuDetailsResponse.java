/*
 * Pairs a billing response with a map of ProductInfo keyed by string; neither value is normalised,
 * so both may be null.
 */
package com.solviren.android.inappbilling.google.model;

import com.solviren.android.inappbilling.InAppBillingResponse;
import com.solviren.android.inappbilling.model.ProductInfo;

import java.util.Map;

public class SkuDetailsResponse {
  private Map<String, ProductInfo> mSkuDetails;
  private InAppBillingResponse mInAppBillingResponse;

  public SkuDetailsResponse(Map<String, ProductInfo> skuDetails, InAppBillingResponse inAppBillingResponse) {
    mSkuDetails = skuDetails;
    mInAppBillingResponse = inAppBillingResponse;
  }

  /**
   * With this constructor getSkuDetails returns null rather than an empty map.
   */
  public SkuDetailsResponse(InAppBillingResponse inAppBillingResponse) {
    this(null, inAppBillingResponse);
  }

  public InAppBillingResponse getInAppBillingResponse() {
    return mInAppBillingResponse;
  }

  public Map<String, ProductInfo> getSkuDetails() {
    return mSkuDetails;
  }


}

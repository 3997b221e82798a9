package com.solviren.android.inappbilling.google.model;

import com.solviren.android.common.model.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app billing purchase.
 */
public class Purchase extends AbstractModel {
  private final String mItemType;
  private final String mOrderId;
  private final String mPackageName;
  private final String mSku;
  private final long mPurchaseTime;
  private final String mDeveloperPayload;
  private final String mToken;
  private final String mSignature;
  private final boolean mIsVerified;

  /**
   * @param itemType             product type; inapp or subs
   * @param purchase             contents of the purchase in JSON
   * @param signature            signature from google
   * @param signatureIsVerified  from the verification process
   */
  public Purchase(String itemType, String purchase, String signature, boolean signatureIsVerified) throws JSONException {
    mItemType = itemType;

    // Malformed JSON throws JSONException out of the constructor, so no half-built Purchase
    // exists.
    JSONObject purchaseObject = new JSONObject(purchase);
    // optString and optLong give "" and 0 for missing keys, so absent fields never come back as
    // null.
    mOrderId = purchaseObject.optString("orderId");
    mPackageName = purchaseObject.optString("packageName");
    mSku = purchaseObject.optString("productId");
    // A missing purchaseTime reads as 0.
    mPurchaseTime = purchaseObject.optLong("purchaseTime");
    mDeveloperPayload = purchaseObject.optString("developerPayload");
    // falls back to "purchaseToken" when "token" is absent
    mToken = purchaseObject.optString("token", purchaseObject.optString("purchaseToken"));

    mSignature = signature;
    // Kept exactly as passed; this class does no checking of the signature itself.
    mIsVerified = signatureIsVerified;
  }

  public String getItemType() {
    return mItemType;
  }

  public String getOrderId() {
    return mOrderId;
  }

  public String getPackageName() {
    return mPackageName;
  }

  public String getSku() {
    return mSku;
  }

  public long getPurchaseTime() {
    return mPurchaseTime;
  }

  public String getDeveloperPayload() {
    return mDeveloperPayload;
  }

  public String getToken() {
    return mToken;
  }

  public String getSignature() {
    return mSignature;
  }

  public boolean isVerified() {
    return mIsVerified;
  }
}

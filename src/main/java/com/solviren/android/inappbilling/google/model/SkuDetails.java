/*
 * Parses one SKU details JSON string into id, raw type, price, title and description strings, all
 * read once in the constructor; getProductType then maps the raw type onto ProductType.
 */
package com.solviren.android.inappbilling.google.model;

import com.solviren.android.inappbilling.model.ProductType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides access to Google IAB SKU details.
 */
public class SkuDetails {
  private final String mSku;
  private final String mType;
  private final String mPrice;
  private final String mTitle;
  private final String mDescription;

  /**
   * Malformed JSON throws JSONException; a missing key leaves its field as the empty string, since
   * that is what optString returns by default.
   */
  public SkuDetails(String itemType, String skuDetails) throws JSONException {
    JSONObject detailsObject = new JSONObject(skuDetails);
    mSku = detailsObject.optString("productId");
    mType = detailsObject.optString("type");
    mPrice = detailsObject.optString("price");
    mTitle = detailsObject.optString("title");
    mDescription = detailsObject.optString("description");
  }

  public String getSku() {
    return mSku;
  }

  /**
   * Equivalent of GooglePlay's product type.
   * @see ProductType#SUBSCRIPTION
   * @see ProductType#PURCHASE
   * @return the raw type string
   */
  public String getType() {
    return mType;
  }

  /**
   * @return A more useful value for type.
   * @see com.solviren.android.inappbilling.model.ProductType
   */
  public ProductType getProductType() {
    // Only the exact string subs yields SUBSCRIPTION; anything else, such as inapp, a missing
    // type, or a different case like SUBS, falls to PURCHASE.
    return "subs".equals(mType)
        ? ProductType.SUBSCRIPTION
        : ProductType.PURCHASE;
  }

  public String getPrice() {
    return mPrice;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getDescription() {
    return mDescription;
  }

  @Override
  public String toString() {
    // Concatenates each label with its field, in declaration order, into one string.
    StringBuffer sb = new StringBuffer();
    sb.append("productId: ").append(mSku)
        .append("type: ").append(mType)
        .append("price: ").append(mPrice)
        .append("title: ").append(mTitle)
        .append("description: ").append(mDescription);

    return sb.toString();
  }
}

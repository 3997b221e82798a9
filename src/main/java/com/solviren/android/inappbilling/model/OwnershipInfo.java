/*
 * Immutable ownership record for one product: type, id, purchase time, purchased and verified
 * flags, and purchase token. The constructor replaces a null type and id with PURCHASE and
 * ProductId.EMPTY and passes the token through StringUtils.emptyIfNull, so type and id are never
 * null afterwards.
 */
package com.solviren.android.inappbilling.model;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;

/**
 * The ownership information for an item sold by the platform.
 */
public class OwnershipInfo extends AbstractModel {
  /**
   * Built entirely from nulls and false, so it holds PURCHASE, ProductId.EMPTY and time 0, and is
   * neither purchased nor verified.
   */
  public static final OwnershipInfo EMPTY = new OwnershipInfo(null, null, 0, false, null, false);

  private final ProductType mProductType;
  private final ProductId mProductId;
  private final long mPurchaseTime;
  private final boolean mIsPurchased;
  private final String mPurchaseToken;
  private final boolean mIsVerified;

  public OwnershipInfo(ProductType productType,
                       ProductId productId,
                       long purchaseTime,
                       boolean isPurchased,
                       String purchaseToken,
                       boolean isVerified) {
    mProductType = ProductType.emptyIfNull(productType);
    mProductId = ProductId.emptyIfNull(productId);
    mPurchaseTime = purchaseTime;
    mIsPurchased = isPurchased;
    mPurchaseToken = StringUtils.emptyIfNull(purchaseToken);
    mIsVerified = isVerified;
  }

  public ProductType getProductType() {
    return mProductType;
  }

  public ProductId getProductId() {
    return mProductId;
  }

  /**
   * The purchase time in milliseconds since the epoch, equivalent to Java's
   * {@link java.util.Calendar#getTimeInMillis()}
   *
   * @return the purchase time in milliseconds since the epoch
   */
  public long getPurchaseTime() {
    return mPurchaseTime;
  }

  public boolean isPurchased() {
    return mIsPurchased;
  }

  public String getPurchaseToken() {
    return mPurchaseToken;
  }

  public boolean isVerified() {
    return mIsVerified;
  }

  /**
   * Swaps null for the shared EMPTY instance; a non-null argument is returned as is, not copied.
   */
  public static OwnershipInfo emptyIfNull(OwnershipInfo ownershipInfo) {
    return ownershipInfo != null ? ownershipInfo : EMPTY;
  }
}

package com.solviren.android.inappbilling.model;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;

/**
 * Product information for an item sold by the platform.
 */
public class ProductInfo extends AbstractModel {
  /**
   * All parts default: PURCHASE type, empty id and price, and "" title and description.
   */
  public static final ProductInfo EMPTY = new ProductInfo(null, null, null, null, null);

  private final ProductType mProductType;
  private final ProductId mProductId;
  private final Price mPrice;
  private final String mTitle;
  private final String mDescription;

  public ProductInfo(ProductType productType, ProductId productId, Price price, String title, String description) {
    // Each null argument is replaced by its default, so no getter returns null.
    mProductType = ProductType.emptyIfNull(productType);
    mProductId = ProductId.emptyIfNull(productId);
    mPrice = Price.emptyIfNull(price);
    mTitle = StringUtils.emptyIfNull(title);
    mDescription = StringUtils.emptyIfNull(description);
  }

  public ProductType getProductType() {
    return mProductType;
  }

  public ProductId getProductId() {
    return mProductId;
  }

  /**
   * The price of this product in the unit specific to the platform.
   *
   * @return the price
   */
  public Price getPrice() {
    return mPrice;
  }

  /**
   * The title of this product as it appears to purchasers through the store, the app, et
   * cetera.
   *
   * @return the title
   */
  public String getTitle() {
    return mTitle;
  }

  /**
   * The longer-form description of this product as it appears to purchasers through the
   * store, the
   * app, et cetera.
   *
   * @return the description
   */
  public String getDescription() {
    return mDescription;
  }

  public static ProductInfo emptyIfNull(ProductInfo productInfo) {
    return productInfo != null ? productInfo : EMPTY;
  }
}

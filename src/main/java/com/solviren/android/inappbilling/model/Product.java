package com.solviren.android.inappbilling.model;

import com.solviren.android.common.model.AbstractModel;

/**
 * A <code>Product</code> is an model encompassing both purchase ownership information and product information.
 * Though it leads to some duplication, offers multiple representations of a purchasable item.
 */
public class Product extends AbstractModel {
  /**
   * Both parts become their own EMPTY instances, so delegated getters always work.
   */
  public static final Product EMPTY = new Product(null, null);

  private final OwnershipInfo mOwnershipInfo;
  private final ProductInfo mProductInfo;

  public static Builder builder() {
    return new Builder();
  }

  public Product(OwnershipInfo ownershipInfo, ProductInfo productInfo) {
    // Null parts are swapped for EMPTY, so the delegate methods below never meet null.
    mOwnershipInfo = OwnershipInfo.emptyIfNull(ownershipInfo);
    mProductInfo = ProductInfo.emptyIfNull(productInfo);
  }

  public OwnershipInfo getOwnershipInfo() {
    return mOwnershipInfo;
  }

  public ProductInfo getProductInfo() {
    return mProductInfo;
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.OwnershipInfo#getPurchaseTime()}
   *
   * @return @long
   */
  public long getPurchaseTime() {
    return mOwnershipInfo.getPurchaseTime();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.OwnershipInfo#isPurchased()}
   *
   * @return boolean
   */
  public boolean isPurchased() {
    return mOwnershipInfo.isPurchased();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.OwnershipInfo#getPurchaseToken()}
   *
   * @return @String
   */
  public String getPurchaseToken() {
    return mOwnershipInfo.getPurchaseToken();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.OwnershipInfo#isVerified()}
   *
   * @return boolean
   */
  public boolean isVerified() {
    return mOwnershipInfo.isVerified();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.ProductInfo#getProductType()}
   *
   * @return @ProductType
   */
  public ProductType getProductType() {
    return mProductInfo.getProductType();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.ProductInfo#getProductId()}
   *
   * @return @ProductId
   */
  public ProductId getProductId() {
    return mProductInfo.getProductId();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.ProductInfo#getPrice()}
   *
   * @return @Price
   */
  public Price getPrice() {
    return mProductInfo.getPrice();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.ProductInfo#getTitle()}}
   *
   * @return String
   */
  public String getTitle() {
    return mProductInfo.getTitle();
  }

  /**
   * Delegate to {@link com.solviren.android.inappbilling.model.ProductInfo#getDescription()}}
   *
   * @return String
   */
  public String getDescription() {
    return mProductInfo.getDescription();
  }

  public static Product emptyIfNull(Product product) {
    return product != null ? product : EMPTY;
  }

  /**
   * Keeps this product's info and replaces only the ownership; a null argument gives empty
   * ownership, not the current one.
   */
  public Product copyWithOwnershipInfo(OwnershipInfo ownershipInfo) {
    return Product.builder()
        .product(this)
        .ownershipInfo(ownershipInfo)
        .build();
  }

  /**
   * Unset fields stay null and become the EMPTY parts at build time.
   */
  public static class Builder {
    private OwnershipInfo mOwnershipInfo;
    private ProductInfo mProductInfo;

    public Builder product(Product product) {
      // A null product copies the parts of EMPTY, which are themselves empty.
      mProductInfo = emptyIfNull(product).mProductInfo;
      mOwnershipInfo = emptyIfNull(product).mOwnershipInfo;
      return this;
    }

    public Builder ownershipInfo(OwnershipInfo ownershipInfo) {
      mOwnershipInfo = ownershipInfo;
      return this;
    }
    
    public Builder productInfo(ProductInfo productInfo) {
      mProductInfo = productInfo;
      return this;
    }

    public Product build() {
      return new Product(mOwnershipInfo, mProductInfo);
    }
  }
}

/*
 * Combines config metadata with billing data. The id, description, team color and three urls are
 * fixed at construction, and a Product is attached later through updateWithIapInfo. Title, price,
 * purchase state, purchase token and product type are all read through getIabProduct, which passes
 * the stored product through Product.emptyIfNull. Their results therefore depend on what
 * emptyIfNull returns until updateWithIapInfo has been called.
 */
package com.solviren.android.ace.storefront.model;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.inappbilling.model.Price;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductType;

/**
 * A universal representation of the product for storefront purposes.
 * Includes meta data and name in addition to pricing and purchase status.
 */
public class StorefrontProduct extends AbstractModel {

    final ProductId mProductId;
    final String mDescription;
    /**
     * Holds 0 when the config had no team color, as set by StorefrontProductsUnmarshaller.
     */
    int mTeamColor;
    String mThumbnailUrl;
    String mStoreDetailUrl;
    String mInventoryIconlUrl;
    /**
     * null until updateWithIapInfo is called. Each later call replaces it, and passing null clears
     * it again.
     */
    Product mIabProduct;

    public StorefrontProduct(String productId,
                             String description,
                             int teamColor,
                             String thumbnailUrl,
                             String storeDetailsUrl,
                             String inventoryIconlUrl) {

        // The raw id string is wrapped into a ProductId once, here, and the same object is
        // returned by every getProductId call.
        this.mProductId = new ProductId(productId);
        this.mDescription = description;
        this.mTeamColor = teamColor;
        this.mThumbnailUrl = thumbnailUrl;
        this.mStoreDetailUrl = storeDetailsUrl;
        mInventoryIconlUrl = inventoryIconlUrl;
    }

    public ProductId getProductId() {
        return mProductId;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getTeamColor() {
        return mTeamColor;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public String getStoreDetailUrl() {
        return mStoreDetailUrl;
    }

    public Product getIabProduct() {
        return Product.emptyIfNull(mIabProduct);
    }

    public String getTitle() {
        return getIabProduct().getTitle();
    }

    public Price getPrice() {
        return getIabProduct().getPrice();
    }

    public boolean isPurchased() {
        return getIabProduct().isPurchased();
    }

    public String getPurchaseToken() {
        return getIabProduct().getPurchaseToken();
    }

    /**
     * Stores the given reference as it is, replacing any earlier billing product.
     */
    public void updateWithIapInfo(Product iapProduct) {
        this.mIabProduct = iapProduct;
    }

    public ProductType getProductType() {
        return getIabProduct().getProductType();
    }

    public String getInventoryIconlUrl() {
        return mInventoryIconlUrl;
    }
}

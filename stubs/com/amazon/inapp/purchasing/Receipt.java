// Stand-in for the Amazon In-App Purchasing SDK v1 (not served): proof of one purchase.
package com.amazon.inapp.purchasing;

public final class Receipt {

    private final String sku;
    private final Item.ItemType itemType;
    private final SubscriptionPeriod subscriptionPeriod;
    private final String purchaseToken;

    public Receipt(String sku, Item.ItemType itemType, SubscriptionPeriod subscriptionPeriod,
            String purchaseToken) {
        this.sku = sku;
        this.itemType = itemType;
        this.subscriptionPeriod = subscriptionPeriod;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public Item.ItemType getItemType() {
        return itemType;
    }

    public SubscriptionPeriod getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}

/*
 * Translates results from the Amazon in-app purchasing SDK into the library's own model. Request
 * statuses become InAppBillingResponseStatus values, items become ProductInfo and receipts become
 * OwnershipInfo. Every member is static and keeps no state, so calls may come in any order, and
 * the private constructor blocks instantiation. createInventory is the joining step: it pairs a
 * list of ProductInfo with a list of OwnershipInfo by product ID string to build Product objects.
 */
package com.solviren.android.inappbilling.amazon;

import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.Receipt;
import com.solviren.android.inappbilling.InAppBillingResponseStatus;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Price;
import com.solviren.android.inappbilling.model.Product;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Converts Amazon-specific types into MapQuest-specific types.
 */
final class AmazonToMqConverter {

    /**
     * A null item yields ProductInfo.EMPTY instead of throwing. Otherwise the SKU, price, title
     * and description are copied, and the type is mapped through getProductType.
     */
    private static ProductInfo getProductInfoFromAmazonItem(Item pItem) {
        ProductInfo output;

        if (pItem == null) {
            output = ProductInfo.EMPTY;
        } else {
            output = new ProductInfo(
                    getProductType(pItem.getItemType()),
                    new ProductId(pItem.getSku()),
                    new Price(pItem.getPrice()),
                    pItem.getTitle(),
                    pItem.getDescription()
            );
        }

        return output;
    }

    /**
     * Only ENTITLED and CONSUMABLE count as one-time purchases. Every other value, null included,
     * becomes SUBSCRIPTION, so a null type never throws here.
     */
    static ProductType getProductType(Item.ItemType pItemType) {
        ProductType output;
        if (pItemType == Item.ItemType.ENTITLED || pItemType == Item.ItemType.CONSUMABLE) {
            output = ProductType.PURCHASE;
        } else {
            output = ProductType.SUBSCRIPTION;
        }
        return output;
    }

    /**
     * A null map gives an empty list. Each map value yields exactly one entry, in the map's value
     * iteration order, so two null items give two ProductInfo.EMPTY entries.
     */
    public static List<ProductInfo> convertAmazonProductInfos(Map<String, Item> pAmazonItemMap) {
        List<ProductInfo> output = new ArrayList<ProductInfo>();

        if (pAmazonItemMap != null) {
            final Collection<Item> productList = pAmazonItemMap.values();
            for (final Item item : productList) {
                final ProductInfo mqProductInfo = getProductInfoFromAmazonItem(item);
                output.add(mqProductInfo);
            }
        }

        return output;
    }

    public static InAppBillingResponseStatus getUserIdResponseToInAppBillingResponseStatus(GetUserIdResponse pGetUserIdResponse) {
        final InAppBillingResponseStatus output;

        // FAILED and any status not listed both map to STATUS_ERROR, so only SUCCESSFUL reports
        // STATUS_OK. A null status makes the switch throw NullPointerException.
        switch (pGetUserIdResponse.getUserIdRequestStatus()) {
            case FAILED:
                output = InAppBillingResponseStatus.STATUS_ERROR;
                break;
            case SUCCESSFUL:
                output = InAppBillingResponseStatus.STATUS_OK;
                break;
            default:
                output = InAppBillingResponseStatus.STATUS_ERROR;
        }

        return output;
    }

    public static InAppBillingResponseStatus purchaseResponseToInAppBillingResponseStatus(PurchaseResponse pPurchaseResponse) {
        final InAppBillingResponseStatus output;

        // Four statuses are mapped individually, and only statuses outside these four fall through
        // to STATUS_ERROR.
        switch (pPurchaseResponse.getPurchaseRequestStatus()) {
            case ALREADY_ENTITLED:
                output = InAppBillingResponseStatus.STATUS_ITEM_ALREADY_OWNED;
                break;
            case FAILED:
                // A failed purchase is reported as STATUS_USER_CANCELED, not STATUS_ERROR.
                output = InAppBillingResponseStatus.STATUS_USER_CANCELED;
                break;
            case INVALID_SKU:
                output = InAppBillingResponseStatus.STATUS_ITEM_UNAVAILABLE;
                break;
            case SUCCESSFUL:
                output = InAppBillingResponseStatus.STATUS_OK;
                break;
            default:
                output = InAppBillingResponseStatus.STATUS_ERROR;
        }

        return output;
    }

    public static InAppBillingResponseStatus itemDataResponseToInAppBillingResponseStatus(ItemDataResponse pItemDataResponse) {
        final InAppBillingResponseStatus output;

        switch (pItemDataResponse.getItemDataRequestStatus()) {
            case FAILED:
                output = InAppBillingResponseStatus.STATUS_ERROR;
                break;
            case SUCCESSFUL:
                output = InAppBillingResponseStatus.STATUS_OK;
                break;
            // A partial result still counts as STATUS_OK, so the returned status alone does not
            // show that some requested SKUs were unavailable.
            case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
                output = InAppBillingResponseStatus.STATUS_OK;
                break;
            default:
                output = InAppBillingResponseStatus.STATUS_ERROR;
        }

        return output;
    }

    public static InAppBillingResponseStatus purchaseUpdatesResponseToInAppBillingResponseStatus(
            PurchaseUpdatesResponse pPurchaseUpdatesResponse) {
        final InAppBillingResponseStatus output;

        // Same shape as the user ID mapping: only SUCCESSFUL gives STATUS_OK, and everything else
        // gives STATUS_ERROR.
        switch (pPurchaseUpdatesResponse.getPurchaseUpdatesRequestStatus()) {
            case FAILED:
                output = InAppBillingResponseStatus.STATUS_ERROR;
                break;
            case SUCCESSFUL:
                output = InAppBillingResponseStatus.STATUS_OK;
                break;
            default:
                output = InAppBillingResponseStatus.STATUS_ERROR;
        }

        return output;
    }

    /**
     * Duplicate IDs collapse into one string, so the set can be smaller than the list; for
     * example, IDs a, b, a give the two-element set {a, b}. A null list throws
     * NullPointerException.
     */
    public static Set<String> productIdListToStringSet(List<ProductId> pProductIds) {
        final HashSet<String> output = new HashSet<String>();

        for (ProductId productId: pProductIds) {
            output.add(productId.getId());
        }

        return output;
    }

    public static ProductType itemTypeToProductType(Item.ItemType pItemType) {
        ProductType output;

        // Switching on a null type throws NullPointerException, unlike getProductType. A constant
        // not listed here falls back to PURCHASE, whereas getProductType sends unmatched values to
        // SUBSCRIPTION.
        switch (pItemType) {
            case CONSUMABLE:
                output = ProductType.PURCHASE;
                break;
            case ENTITLED:
                output = ProductType.PURCHASE;
                break;
            case SUBSCRIPTION:
                output = ProductType.SUBSCRIPTION;
                break;
            default:
                output = ProductType.PURCHASE;
        }

        return output;
    }

    /**
     * There is no null check, unlike getProductInfoFromAmazonItem, so a null item throws. The type
     * is mapped through itemTypeToProductType.
     */
    public static ProductInfo itemToProductInfo(Item pItem) {
        return new ProductInfo(
                itemTypeToProductType(pItem.getItemType()),
                new ProductId(pItem.getSku()),
                new Price(pItem.getPrice()),
                pItem.getTitle(),
                pItem.getDescription()
        );
    }

    public static List<ProductInfo> itemDataResponseToProductInfoList(ItemDataResponse pItemDataResponse) {
        final Map<String, Item> itemDataMap = pItemDataResponse.getItemData();
        // The list is presized to the map size and receives one entry per key. A null item value
        // reaches itemToProductInfo and throws.
        final List<ProductInfo> output = new ArrayList<ProductInfo>(itemDataMap.size());
        final Set<String> keys = itemDataMap.keySet();

        for (final String key : keys) {
            final Item item = itemDataMap.get(key);
            final ProductInfo productInfo = itemToProductInfo(item);
            output.add(productInfo);
        }

        return output;
    }

    public static OwnershipInfo receiptToOwnershipInfo(Receipt pReceipt) {
        OwnershipInfo output;

        // Declared final and assigned in exactly one branch below, so every path sets it before
        // OwnershipInfo is built.
        final long purchaseDateInMs;
        // Without a subscription period there is no start date, so zero is used.
        if (pReceipt.getSubscriptionPeriod() == null) {
            purchaseDateInMs = 0;
        } else {
            // Date.getTime gives milliseconds since the epoch, and this subscription start is used
            // as the purchase date.
            purchaseDateInMs = pReceipt.getSubscriptionPeriod().getStartDate().getTime();
        }

        output = new OwnershipInfo(
                itemTypeToProductType(pReceipt.getItemType()),
                new ProductId(pReceipt.getSku()),
                purchaseDateInMs,
                true,
                pReceipt.getPurchaseToken(),
                false
        );

        return output;
    }

    public static List<OwnershipInfo> receiptsToOwnershipInfos(Set<Receipt> pReceipts) {
        // Each receipt yields one OwnershipInfo, in the set's iteration order, so the output size
        // equals the input size.
        final List<OwnershipInfo> output = new ArrayList<OwnershipInfo>(pReceipts.size());

        for (final Receipt receipt : pReceipts) {
            output.add(receiptToOwnershipInfo(receipt));
        }

        return output;
    }

    public static List<Product> createInventory(List<ProductInfo> pProductInfoList, List<OwnershipInfo> pOwnershipInfoList) {
        final List<Product> productList = new ArrayList<Product>();
        Map<String, OwnershipInfo> ownershipInfoListMap = null;

        // CollectionUtils.isNotEmpty treats null as empty, so with no ownership data the map stays
        // null and every product later gets null ownership. If two entries share an ID, the later
        // one in the list replaces the earlier.
        if(CollectionUtils.isNotEmpty(pOwnershipInfoList)) {
            ownershipInfoListMap = new HashMap<String, OwnershipInfo>();
            for (final OwnershipInfo ownershipInfo : pOwnershipInfoList) {
                ownershipInfoListMap.put(ownershipInfo.getProductId().getId(), ownershipInfo);
            }
        }

        // Output size and order follow the product list, and a null or empty product list returns
        // an empty list. Ownership entries whose ID matches no product are dropped. For example,
        // products A and B with ownership for B and C give [Product(null, A), Product(B-ownership,
        // B)].
        if(CollectionUtils.isNotEmpty(pProductInfoList)) {
            for(ProductInfo productInfo : pProductInfoList) {
                OwnershipInfo oi = null;
                if (ownershipInfoListMap != null && ownershipInfoListMap.containsKey(productInfo.getProductId().getId())) {
                    oi = ownershipInfoListMap.get(productInfo.getProductId().getId());
                }
                Product product = new Product(oi, productInfo);
                productList.add(product);
            }
        }

        return productList;
    }

    /**
     * This class is not meant to be instantiated.
     */
    private AmazonToMqConverter() {
    }
}

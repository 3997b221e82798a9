/*
 * Converts Google billing model objects into the library's own types. SkuDetails become
 * ProductInfo, a Purchase becomes OwnershipInfo, product ids become plain strings for requests,
 * and item type strings become ProductType. All methods are static and keep no state, and the
 * private constructor prevents instances.
 */
package com.solviren.android.inappbilling.google;

import com.solviren.android.common.util.StringUtils;
import com.solviren.android.inappbilling.google.model.Purchase;
import com.solviren.android.inappbilling.google.model.SkuDetails;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.Price;
import com.solviren.android.inappbilling.model.ProductId;
import com.solviren.android.inappbilling.model.ProductInfo;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GoogleToMqConverter {


    private GoogleToMqConverter() {
    }

    public static String productTypeToType(ProductType productType) {
        // Any other value, including null, throws IllegalStateException instead of being mapped.
        if (productType != ProductType.PURCHASE && productType != ProductType.SUBSCRIPTION) {
            throw new IllegalStateException("unexpected productType=" + productType);
        }
        return "inapp";
    }

    public static ProductId skuDetailsToProductId(SkuDetails details) {
        return new ProductId(details.getSku());
    }
    
    public static Price skuDetailsToPrice(SkuDetails details) {
        return new Price(details.getPrice());
    }

    public static ProductInfo skuDetailsToProductInfo(SkuDetails details) {
        // Type and description pass through unchanged, while the title loses a trailing
        // parenthesised suffix through stripAppName.
        return new ProductInfo(
                details.getProductType(),
                skuDetailsToProductId(details),
                skuDetailsToPrice(details),
                stripAppName(details.getTitle()),
                details.getDescription()
        );
    }
    
    public static OwnershipInfo purchaseToPurchaseInfo(Purchase purchase) {
        // The item type goes through itemTypeToProductType and the fourth argument is always true;
        // time, token and verification come straight from the purchase.
        return new OwnershipInfo(
                itemTypeToProductType(purchase.getItemType()),
                new ProductId(purchase.getSku()),
                purchase.getPurchaseTime(),
                true,
                purchase.getToken(),
                purchase.isVerified()
        );
    }
    
    public static ProductType itemTypeToProductType(String itemType) {
        // Only "subs" yields SUBSCRIPTION; any other item type, such as "inapp", yields PURCHASE.
        if (StringUtils.emptyIfBlank(itemType).equals("subs")) {
            return ProductType.SUBSCRIPTION;
        } else {
            return ProductType.PURCHASE;
        }
    }
    
    public static ArrayList<String> productIdListToStringArrayList(List<ProductId> skuList) {
        // Presized to the input; order and duplicates are kept, one id string per ProductId.
        final ArrayList<String> result = new ArrayList<>(skuList.size());
        for (ProductId sku : skuList) {
            result.add(sku.getId());
        }
        return result;
    }

    /**
     * Matches a space, then "(", any text without ")", then ")", anchored at the end of the title.
     */
    private static final Pattern APP_NAME_PATTERN = Pattern.compile(" \\([^)]*\\)$");

    private static String stripAppName(final String testPlanTitle) {
        // For example, "Gold Coins (Demo App)" matches at index 10 and becomes "Gold Coins".
        // "Coins (x) pack" is unchanged, because the bracketed group is not at the end.
        if (indexOfAppName(testPlanTitle) >= 0) {
            return testPlanTitle.substring(0, indexOfAppName(testPlanTitle));
        } else
            return testPlanTitle;
    }

    private static int indexOfAppName(final String testPlanShortName) {
        final Matcher testPlanShortNameMatcher = APP_NAME_PATTERN.matcher(testPlanShortName);
        // Returns the index of the leading space where the match starts, or -1 when nothing
        // matches.
        return testPlanShortNameMatcher.find() ? testPlanShortNameMatcher.start() : -1;
    }


}

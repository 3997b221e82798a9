/*
 * Static helpers convert lists between OwnershipInfo, ProductId and String. Each checks its
 * argument with ParamUtil.validateParamNotNull and builds a new ArrayList sized to the input.
 * Elements map one to one, keeping their order and any duplicates, and an empty list gives an
 * empty list.
 */
package com.solviren.android.inappbilling;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;

import java.util.ArrayList;
import java.util.List;

public final class InAppBillingUtil {

    public static List<ProductId> ownershipInfosToProductIds(final List<OwnershipInfo> ownershipInfos) {
        ParamUtil.validateParamNotNull(ownershipInfos);
        final List<ProductId> skus = new ArrayList<ProductId>(ownershipInfos.size());
        for (final OwnershipInfo ownershipInfo : ownershipInfos) {
            skus.add(ownershipInfo.getProductId());
        }
        return skus;
    }

    public static List<String> ownershipInfosToStrings(final List<OwnershipInfo> ownershipInfos) {
        ParamUtil.validateParamNotNull(ownershipInfos);
        final List<String> skus = new ArrayList<String>(ownershipInfos.size());
        for (final OwnershipInfo ownershipInfo : ownershipInfos) {
            // Chains getProductId().getId(), giving in one pass what ownershipInfosToProductIds
            // followed by productIdsToStrings would give.
            skus.add(ownershipInfo.getProductId().getId());
        }
        return skus;
    }
    
    public static List<String> productIdsToStrings(final List<ProductId> skus) {
        ParamUtil.validateParamNotNull(skus);
        final List<String> skusAsStrings = new ArrayList<String>(skus.size());
        for (final ProductId sku : skus) {
            skusAsStrings.add(sku.getId());
        }
        return skusAsStrings;
    }
    
    public static List<ProductId> stringsToProductIds(final List<String> skusAsStrings) {
        ParamUtil.validateParamNotNull(skusAsStrings);
        final List<ProductId> skus = new ArrayList<ProductId>(skusAsStrings.size());
        for (final String skuAsString : skusAsStrings) {
            // Each string is wrapped in a new ProductId, so three strings give three new ProductId
            // objects in the same order.
            skus.add(new ProductId(skuAsString));
        }
        return skus;
    }

    /**
     * Private constructor plus the final class keeps this a holder of static methods only.
     */
    private InAppBillingUtil() {
        // Do nothing.
    }
}

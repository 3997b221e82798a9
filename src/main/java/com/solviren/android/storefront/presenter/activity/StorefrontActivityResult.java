/*
 * Carries the ownership infos that the storefront returns to its caller, and is serialized into
 * the result Intent by StorefrontActivity.
 */
package com.solviren.android.storefront.presenter.activity;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.inappbilling.InAppBillingUtil;
import com.solviren.android.inappbilling.model.OwnershipInfo;
import com.solviren.android.inappbilling.model.ProductId;

import java.util.Collections;
import java.util.List;

public class StorefrontActivityResult extends AbstractModel {
    private final List<OwnershipInfo> mOwnershipInfos;

    public StorefrontActivityResult(List<OwnershipInfo> ownershipInfos) {
        // unmodifiableList gives a read-only view, not a copy, so changes made to the caller's
        // list still show through.
        mOwnershipInfos = Collections.unmodifiableList(ownershipInfos);
    }

    public List<OwnershipInfo> getOwnershipInfos() {
        return mOwnershipInfos;
    }

    public List<ProductId> getProductIds() {
        // Recomputed on each call from the stored ownership infos.
        return InAppBillingUtil.ownershipInfosToProductIds(mOwnershipInfos);
    }
}

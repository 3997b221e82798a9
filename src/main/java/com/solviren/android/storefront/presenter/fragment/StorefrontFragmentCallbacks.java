package com.solviren.android.storefront.presenter.fragment;

import com.solviren.android.common.presenter.fragment.FragmentCallbacks;
import com.solviren.android.inappbilling.model.OwnershipInfo;

import java.util.List;

/**
 * Implemented by the activity that hosts the storefront fragment.
 */
public interface StorefrontFragmentCallbacks extends FragmentCallbacks {

    /**
     * Receives newly owned items after a purchase.
     */
    void onPurchase(List<OwnershipInfo> ownershipInfos);

}

/*
 * Holds the three drawable urls of one product entry. The constructor throws
 * UnmarshallingException when both thumbnail and storeDetails are blank, so every constructed
 * instance has at least one of those two. inventoryItemIcon is stored without any check.
 */
package com.solviren.android.ace.storefront.model;

import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

/**
 * Holds different drawable urls fetched from config.
 */
public class StorefrontDrawables {
    String mThumbnail;
    String mStoreDetails;
    String mInventoryItemIcon;

    public StorefrontDrawables(String thumbnail, String storeDetails, String inventoryItemIcon) throws UnmarshallingException {
        // Validation runs before any field is assigned, so a failing call never yields a partly
        // filled object.
        validate(thumbnail, storeDetails);
        mThumbnail = thumbnail;
        mStoreDetails = storeDetails;
        mInventoryItemIcon = inventoryItemIcon;
    }

    private void validate(String thumbnail, String storeDetails) throws UnmarshallingException {
        // Only the case where both are blank fails. For example, an empty thumbnail with a
        // non-blank storeDetails url is accepted.
        if (StringUtils.isBlank(thumbnail) && StringUtils.isBlank(storeDetails)) {
            throw new UnmarshallingException("Thumbnail url and storeDetails url is not defined.");
        }
    }

    public String getThumbnail() {
        return mThumbnail;
    }

    public String getStoreDetails() {
        return mStoreDetails;
    }

    public String getInventoryItemIcon() {
        // may return empty string if only two drawables are defined
        return mInventoryItemIcon;
    }
}

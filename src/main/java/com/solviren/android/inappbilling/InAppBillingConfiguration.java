package com.solviren.android.inappbilling;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.inappbilling.model.ProductType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Configuration for the in-app billing service.
 */
public class InAppBillingConfiguration extends AbstractModel {

    /**
     * Null-object / empty instance
     */
    public static final InAppBillingConfiguration EMPTY = new InAppBillingConfiguration(null, null, null);

    /**
     * Fields are never null after construction, so getters need no null checks.
     */
    private final String mPackageName;
    private final String mBase64PublicKey;
    private final List<ProductType> mRequiredProductTypes;

    /**
     * @param packageName used to validate purchases
     * @param base64PublicKey used to validate purchases
     * @param requiredProductTypes that must be supported
     */
    public InAppBillingConfiguration(String packageName, String base64PublicKey,
            List<ProductType> requiredProductTypes) {
        // Null strings become empty so getters never return null.
        mPackageName = StringUtils.emptyIfNull(packageName);
        mBase64PublicKey = StringUtils.emptyIfNull(base64PublicKey);
        // The caller's list is copied, so later changes to it do not reach this configuration;
        // null becomes an empty list.
        List<ProductType> requiredProductTypesCopy = requiredProductTypes == null
                ? Collections.<ProductType>emptyList()
                : new ArrayList<>(requiredProductTypes);
        // Wrapped so callers of getRequiredProductTypes cannot modify it.
        mRequiredProductTypes = Collections.unmodifiableList(requiredProductTypesCopy);
    }

    /**
     * @return package name used to validate purchases
     */
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * @return Base64 encoded public key used to validate purchases
     */
    public String getBase64PublicKey() {
        return mBase64PublicKey;
    }

    /**
     * @return we must ensure that these are supported by the store
     */
    public List<ProductType> getRequiredProductTypes() {
        return mRequiredProductTypes;
    }
}

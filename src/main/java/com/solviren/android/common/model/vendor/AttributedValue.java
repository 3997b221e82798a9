package com.solviren.android.common.model.vendor;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * The common vendor values. Associates a value with the identifier of the vendor that supplied it.
 *
 * @param <T> The type of the generic value.
 */
public class AttributedValue<T> {

    /**
     * The generic value.
     */
    private T mValue;

    /**
     * The identifier of the vendor.
     */
    private String mVendorId;

    /**
     * Creates the value object with a generic value and vendor identifier.
     *
     * @param value    The generic value. A value is required.
     * @param vendorId The identifier of the vendor.
     */
    public AttributedValue(final T value, final String vendorId) {
        // Only the value is required; the vendor id may be null.
        ParamUtil.validateParamNotNull("A value is required.", value);
        mValue = value;
        mVendorId = vendorId;
    }

    /**
     * Returns the value.
     */
    public T getValue() {
        return mValue;
    }

    /**
     * Returns the identifier of the vendor, if one was set.
     */
    public String getVendorId() {
        return mVendorId;
    }

    /**
     * Sets a new value replacing the existing.
     *
     * @param value The new value. A value is required.
     */
    public void setValue(final T value) {
        ParamUtil.validateParamNotNull("A value is required.", value);
        mValue = value;
    }

    /**
     * Sets the identifier of the vendor.
     */
    public void setVendorId(final String vendorId) {
        mVendorId = vendorId;
    }

    /**
     * Copy constructor.
     */
    public AttributedValue(final AttributedValue<T> rhs) {
        mValue = rhs.mValue;
        mVendorId = rhs.mVendorId;
    }
}

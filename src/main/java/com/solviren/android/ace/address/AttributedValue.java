package com.solviren.android.ace.address;

import com.solviren.android.commoncore.util.ParamUtil;

/**
 * A class which associates a type with a vendor identifier.
 * 
 * 
 * 
 * @param <T>
 *            The data type to be attributed.
 */
public class AttributedValue<T> {

    private T mValue;
    private String mVendorId;

    /**
     * The value may not be null; the vendor id may be.
     */
    public AttributedValue(T value, String vendorId) {
        ParamUtil.validateParamNotNull("A value is required.", value);
        mValue = value;
        mVendorId = vendorId;
    }

    /**
     * The value reference is shared with the source, not duplicated.
     */
    public AttributedValue(AttributedValue<T> oldData) {
        mValue = oldData.mValue;
        mVendorId = oldData.mVendorId;
    }

    public T getValue() {
        return mValue;
    }

    public void setValue(T value) {
        ParamUtil.validateParamNotNull("A value is required.", value);
        mValue = value;
    }

    public String getVendorId() {
        return mVendorId;
    }

    public void setVendorId(String vendorId) {
        mVendorId = vendorId;
    }

}

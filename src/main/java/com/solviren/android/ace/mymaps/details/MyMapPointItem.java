package com.solviren.android.ace.mymaps.details;

import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Extension of {@link MyMapItem} for a single point, located by an {@link Address}.
 */
public class MyMapPointItem extends MyMapItem {
    private Address mLocationItem;
    /** Whether the address text is shown as an additional element on the list display. */
    private boolean mShowAddressInListDisplay;

    /**
     * Creates a new details object.
     *
     * @param id the ACE API point ID. Required and cannot by blank or null.
     * @param title optional title. Can be blank or null.
     * @param notes optional contents of notes for a given item, if any. Can be blank or null.
     * @param locationItem address of the point; a copy is stored.  Must not be null.
     * @param showAddressInListDisplay whether the address text is shown as an additional
     *                                 element on the list display.
     */
    public MyMapPointItem(
            String id,
            String title,
            String notes,
            Address locationItem,
            boolean showAddressInListDisplay) {
        super(id, title, notes);
        ParamUtil.validateParamNotNull(locationItem);
        // The address is copied so later changes to the caller's object do not reach this item.
        mLocationItem = new Address(locationItem);
        mShowAddressInListDisplay = showAddressInListDisplay;
    }

    /**
     * Returns a copy of the address for this map point.
     *
     * @return copy of stored address
     */
    public Address getPoint() {
        // Callers get a copy, so changing the returned address never alters the stored point; use
        // setPoint to replace it.
        return new Address(mLocationItem);
    }

    /**
     * Stores a copy of the given point, replacing the current one.
     *
     * @param newPoint to copy and then store.
     */
    void setPoint(Address newPoint) {
        mLocationItem = new Address(newPoint);
    }

    public boolean showAddressInListDisplay() {
        return mShowAddressInListDisplay;
    }
}

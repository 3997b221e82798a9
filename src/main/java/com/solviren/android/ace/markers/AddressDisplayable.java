/*
 * Wraps a required Address for an information sheet, together with its source type and an optional
 * CategoryItem. The source type must be layer, search, waypoint, RFCSA, my-map point or POI on
 * map. DROPPED_PIN, CURRENT_LOCATION and TRAFFIC are rejected; the other displayables here report
 * those types.
 */
package com.solviren.android.ace.markers;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.commoncore.util.ParamUtil;

public class AddressDisplayable implements InfosheetDisplayable {

    private final Address mAddress;
    private final Type mSourceType;
    private final CategoryItem mAssociatedCategoryItem;

    /**
     * @param type  One of the acceptable types from {@link InfosheetDisplayable.Type}
     */
    public AddressDisplayable(Address address, Type type, CategoryItem categoryItem) {
        ParamUtil.validateParamsNotNull(address);
        // type.equals is called directly, so a null type throws a NullPointerException before the
        // check completes.
        ParamUtil.validateParamTrue("type must be acceptable", type.equals(Type.LAYER)||
                type.equals(Type.SEARCH)|| type.equals(Type.WAYPOINT)|| type.equals(Type.RFCSA)||
                type.equals(Type.MYMAP_POINT)|| type.equals(Type.POI_ON_MAP));

        mAddress = address;
        mSourceType = type;
        // categoryItem is not validated and may be null.
        mAssociatedCategoryItem = categoryItem;
    }


    @Override
    public boolean hasAddress() {
        return MarkerInfosheetUtil.hasAssociatedAddress(this);
    }

    @Override
    public Address getAssociatedAddress() {
        return mAddress;
    }

    public CategoryItem getAssociatedCategoryItem(){
        return mAssociatedCategoryItem;
    }

    @Override
    public Type getType() {
        return mSourceType;
    }
}

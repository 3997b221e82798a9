/*
 * Holds one point of interest shown on the map: its name, id and coordinate. The name and id are
 * checked for null and blank, and the coordinate for null, once in the constructor; afterwards the
 * fields are only read.
 */
package com.solviren.mapping.utils;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This class contains the values for a given poi rendered on the map.
 */
public class PoiOnMapData {

    private String mName;
    private String mId;
    private LatLng mLatLng;

    public PoiOnMapData(String name, String id, LatLng latLng) {
        ParamUtil.validateParamsNotNull(name, id, latLng);
        ParamUtil.validateParamsNotBlank(name, id);
        mName = name;
        mId = id;
        mLatLng = latLng;
    }

    public String getId() {
        return mId;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public String getName() {
        return mName;
    }
}

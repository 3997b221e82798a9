package com.solviren.android.maps;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

public class PoiOnMapData
{
    private String mName;
    private String mId;
    private LatLng mLatLng;

    /**
     * @param name  the poi's name
     * @param id    the poi's id.
     * @param latLng    the poi's position.
     */
    public PoiOnMapData(String name, String id, LatLng latLng)
    {
        // Null is checked before blankness, so each failure is reported by its own check.
        ParamUtil.validateParamsNotNull(name, id, latLng);
        ParamUtil.validateParamsNotBlank(name, id);
        mName = name;
        mId = id;
        mLatLng = latLng;
    }

    public String getId()
    {
        return mId;
    }

    public LatLng getLatLng()
    {
        return mLatLng;
    }

    public String getName()
    {
        return mName;
    }
}

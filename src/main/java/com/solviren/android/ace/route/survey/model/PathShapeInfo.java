package com.solviren.android.ace.route.survey.model;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.models.CongestionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class containing shape information about a {@link TravelPath}.
 */
public class PathShapeInfo {

    private final List<LatLng> mShapePoints;
    private final List<CongestionInfo> mCongestionInfo;

    public PathShapeInfo(List<LatLng> shapePoints, List<CongestionInfo> congestionInfo) {
        ParamUtil.validateParamsNotNull(shapePoints, congestionInfo);
        // An empty shape is rejected because callers read the first and last points without
        // checking size.
        ParamUtil.validateParamFalse(shapePoints.isEmpty());

        // keep immutable copies.
        mShapePoints = Collections.unmodifiableList(new ArrayList<>(shapePoints));
        // Later changes to the caller's lists are not seen here, and the returned lists throw on
        // modification.
        mCongestionInfo = Collections.unmodifiableList(new ArrayList<>(congestionInfo));
    }

    /**
     * Returns the points defining the shape of the {@link TravelPath}.
     * Points are in start to end order.
     */
    public List<LatLng> getShapePoints() {
        return mShapePoints;
    }

    /**
     * Returns the congestion info along the path. Represented as alternating segments
     * of flowing and congested traffic, in start to end order.
     */
    public List<CongestionInfo> getCongestionInfo() {
        return mCongestionInfo;
    }

}

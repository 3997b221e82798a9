/*
 * Decides for the map camera whether follow mode should break. It reads the MapManager's
 * navigation state on every call, so a change in navigation takes effect immediately.
 */
package com.solviren.android.ace.mapcamera;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapCameraManager;
import com.solviren.android.maps.MapManager;

public class NavBreakFollowModeDeterminant implements MapCameraManager.BreakFollowModeDeterminant {

    private final MapManager mMapManager;

    public NavBreakFollowModeDeterminant(MapManager mapManager) {
        ParamUtil.validateParamNotNull(mapManager);
        mMapManager = mapManager;
    }

    @Override
    public boolean shouldBreakFollowMode() {
        //we want to break follow mode when navigation is NOT happening
        return !mMapManager.getIsNavigating();
    }
}

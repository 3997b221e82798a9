/*
 * Adds parameters shared by many events to a caller-supplied map, in place. The map gets
 * wide-device-mode display when an activity is given, the last known latitude, longitude and
 * accuracy when a location service has a fix, and a preview of upcoming route steps while
 * navigation is active. Each put replaces any value the map already held under that key.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;

import com.solviren.android.ace.config.LocationServiceHolder;
import com.solviren.android.ace.route.tracking.GenericRouteInfo.GuidanceGenericInfo;
import com.solviren.android.common.tracking.EventData.BooleanValue;
import com.solviren.android.common.tracking.EventData.CustomValue;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.common.tracking.EventData.ParamValue;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.navigation.NavigationManager;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;

import java.util.Map;

public class CommonParameterInserter {

    /**
     * Width of the route preview window, counted in links from the current one.
     */
    private static final int NUM_MANEUVERS_IN_PREVIEW = 5;
    private final LocationServiceHolder mLocationServiceHolder;
    private final NavigationManager mNavigationManager;

    public CommonParameterInserter(LocationServiceHolder locationServiceHolder,
                                   NavigationManager navigationManager) {
        ParamUtil.validateParamsNotNull(locationServiceHolder, navigationManager);
        mLocationServiceHolder = locationServiceHolder;
        mNavigationManager = navigationManager;
    }

    void addCommonParameters(Map<AceEventParam, ParamValue> params, Activity context) {
        ParamUtil.validateParamsNotNull(params);
        // A null activity is allowed and only skips the display-mode parameter.
        if (context != null) {
            params.put(AceEventParam.DISPLAY_IN_WIDE_DEVICE_MODE,
                    BooleanValue.from(OrientationUtil.forActivity(context).displayInWideDeviceMode()));
        }
        LocationService locationService = mLocationServiceHolder.getLocationService();
        // With no location service or no last fix, all three location parameters are left out
        // rather than set empty.
        if (locationService != null && locationService.getLastKnownLocation() != null) {
            Location last = locationService.getLastKnownLocation();
            params.put(AceEventParam.CURRENT_LATITUDE, CustomValue.fromFloat(last.getLatitude()));
            params.put(AceEventParam.CURRENT_LONGITUDE, CustomValue.fromFloat(last.getLongitude()));
            params.put(AceEventParam.CURRENT_HORIZONTAL_ACCURACY, CustomValue.fromFloat(last.getAccuracy()));
        }
        if (mNavigationManager.isNavigating()) {
            // With the current link at 3, the preview is asked for links 3 to 8 of the active
            // route's guidance.
            final int startingPoint = mNavigationManager.getCurrentLink();

            GuidanceGenericInfo guidanceGenericInfo =
                    new GuidanceGenericInfo(mNavigationManager.getRouteStateInfo().getMqGuidanceResult());
            ParamValue nextSteps = EventParameterUtil.nextStepsPreviewFromRouteOutline(guidanceGenericInfo,
                    startingPoint, startingPoint + NUM_MANEUVERS_IN_PREVIEW);
            params.put(AceEventParam.ROUTE_NEXT_STEPS_PREVIEW, nextSteps);
        }
    }
}

/*
 * Holds one route segment's vehicle type, start time, description and maneuver list, all set only
 * by the constructor and read back through getters; the class adds no checks, so any of the four
 * values may be null.
 */
package com.solviren.android.ace.ui.route.transit;

import androidx.annotation.Nullable;

import com.solviren.android.ace.route.survey.model.Maneuver;
import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.guidance.model.Common.VehicleType;

import java.util.List;

import org.joda.time.DateTime;

public class BaseRouteSegment extends AbstractModel {

    @Nullable
    private VehicleType mVehicleType;

    @Nullable
    private DateTime mStartTime;

    @Nullable
    private String mDescription;

    private List<Maneuver> mManeuvers;

    public BaseRouteSegment(@Nullable VehicleType vehicleType, @Nullable DateTime startTime, @Nullable String description, @Nullable List<Maneuver> maneuvers) {
        mVehicleType = vehicleType;
        mStartTime = startTime;
        mDescription = description;
        // The list reference is stored as given, so later changes the caller makes to it show
        // through getManeuvers.
        mManeuvers = maneuvers;
    }

    @Nullable
    public VehicleType getVehicleType() {
        return mVehicleType;
    }

    @Nullable
    public DateTime getStartTime() {
        return mStartTime;
    }

    @Nullable
    public String getDescription() {
        return mDescription;
    }

    @Nullable
    public List<Maneuver> getManeuvers() {
        return mManeuvers;
    }
}

/*
 * Holds one route segment: the vehicle type, start time, description and leg steps are set once in
 * the constructor and read back through getters, with no setters.
 */
package com.solviren.android.ace.tempmodel;

import com.solviren.android.ace.guidance.model.LegStep;
import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.guidance.model.Common;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class BaseRouteSegment extends AbstractModel implements Serializable {

    private String mDescription;
    private List<LegStep> mLegSteps;
    private DateTime mStartTime;
    private Common.VehicleType mVehicleType;

    public BaseRouteSegment(
            Common.VehicleType vehicleType,
            DateTime startTime,
            String description,
            List<LegStep> legSteps) {
        mVehicleType = vehicleType;
        mStartTime = startTime;
        mDescription = description;
        // The leg step list is kept as passed, without a copy, so later changes to the caller's
        // list show through getLegSteps; null arguments are stored as they are.
        mLegSteps = legSteps;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<LegStep> getLegSteps() {
        return mLegSteps;
    }

    public DateTime getStartTime() {
        return mStartTime;
    }

    public Common.VehicleType getVehicleType() {
        return mVehicleType;
    }
}

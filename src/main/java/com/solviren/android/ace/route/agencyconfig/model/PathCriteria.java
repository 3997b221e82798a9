/*
 * Decides whether a travel path qualifies for a means: a criteria holds one travel means plus
 * lists of vehicle types that must and must not appear among the path's legs. The Builder collects
 * these, checking each new type against the opposite list, and build copies both lists into
 * unmodifiable collections so later builder calls don't change an existing criteria. accepts
 * checks means equality first, then each required type, then each excluded type.
 */
package com.solviren.android.ace.route.agencyconfig.model;

import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Describes what conditions a path must satisfy for a particular means of travel to be available.
 */
public class PathCriteria {
    private Common.TravelMeans mTravelMeans;
    private Collection<Common.VehicleType> mRequiredVehicleTypes;
    private Collection<Common.VehicleType> mExcludedVehicleTypes;

    protected PathCriteria(Builder builder) {
        mTravelMeans = builder.mTravelMeans;
        mRequiredVehicleTypes = Collections.unmodifiableCollection(new ArrayList<>(builder.mRequiredVehicleTypes));
        mExcludedVehicleTypes = Collections.unmodifiableCollection(new ArrayList<>(builder.mExcludedVehicleTypes));
    }

    /**
     * Returns false at the first failed rule. Example: required type A, excluded type B; a path
     * with legs of A and C passes, one with A and B fails, one with only C fails. With both lists
     * empty, any path with the same travel means passes.
     */
    public boolean accepts(Common.TravelMeans travelMeans, TravelPath path) {
        ParamUtil.validateParamNotNull(path);

        if (!mTravelMeans.equals(travelMeans)) {
            return false;
        }

        for (Common.VehicleType requiredVehicleType : mRequiredVehicleTypes) {
            if (!hasLegWithVehicleType(path, requiredVehicleType)) {
                return false;
            }
        }

        for (Common.VehicleType excludedVehicleType : mExcludedVehicleTypes) {
            if (hasLegWithVehicleType(path, excludedVehicleType)) {
                return false;
            }
        }

        return true;
    }

    /**
     * A type counts as present when the path returns a non-null first leg of that type.
     */
    private boolean hasLegWithVehicleType(TravelPath path, Common.VehicleType vehicleType) {
        return path.getFirstTripLegOfType(vehicleType) != null;
    }

    public static class Builder {
        private Common.TravelMeans mTravelMeans;
        private Collection<Common.VehicleType> mRequiredVehicleTypes;
        private Collection<Common.VehicleType> mExcludedVehicleTypes;

        public Builder(Common.TravelMeans travelMeans) {
            mTravelMeans = travelMeans;
            mRequiredVehicleTypes = new ArrayList<>();
            mExcludedVehicleTypes = new ArrayList<>();
        }

        public Builder mustContain(Common.VehicleType vehicleType) {
            ParamUtil.validateParamFalse(vehicleType + " was already excluded", mExcludedVehicleTypes.contains(vehicleType));
            mRequiredVehicleTypes.add(vehicleType);
            return this;
        }

        public Builder cannotContain(Common.VehicleType vehicleType) {
            ParamUtil.validateParamFalse(vehicleType + " was already required", mRequiredVehicleTypes.contains(vehicleType));
            mExcludedVehicleTypes.add(vehicleType);
            return this;
        }

        public PathCriteria build() {
            return new PathCriteria(this);
        }
    }
}

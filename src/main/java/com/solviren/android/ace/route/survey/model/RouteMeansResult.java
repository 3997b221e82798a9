package com.solviren.android.ace.route.survey.model;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.PathComparator;
import com.solviren.android.ace.ui.route.RouteSortOrder;
import com.solviren.android.commoncore.util.ParamUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Information about a specific {@link com.solviren.android.ace.route.agencyconfig.model.RouteMeans}
 * route survey results. This can include multiple paths for the same means.
 */
public class RouteMeansResult {

    private RouteMeans mRouteMeans;
    private List<TravelPath> mPaths;

    RouteMeansResult(RouteMeans routeMeans, List<TravelPath> paths) {
        ParamUtil.validateParamsNotNull(routeMeans, paths);
        ParamUtil.validateParamFalse(paths.isEmpty());
        // Because paths is never empty and holds no nulls, get(0) and the comparator loops below
        // always have a value to work with.
        ParamUtil.validateParamFalse(paths.contains(null));

        mRouteMeans = routeMeans;
        // This wraps the given list without copying it, so later changes to the caller's list
        // remain visible.
        mPaths = Collections.unmodifiableList(paths);
    }

    /**
     * Obtain this result's route means.
     *
     * @return This result's route means.
     */
    public RouteMeans getMeans() {
        return mRouteMeans;
    }

    /**
     * Obtain all paths associated with this result's route means.
     *
     * @return A collection of all paths
     */
    public List<TravelPath> getPaths() {
        return mPaths;
    }

    /**
     * Obtain the path that will arrive earliest vs this route means other paths for a specific
     * departure time.
     *
     * @return The earliest arriving path for this result's route means.
     */
    public TravelPath getEarliestPath() {
        TravelPath result = mPaths.get(0);

        PathComparator comparator = new PathComparator(RouteSortOrder.TIME_ASCENDING);

        for (TravelPath path : mPaths) {
            // The strict less-than keeps the first of any tied paths.
            if (comparator.compare(path, result) < 0) {
                result = path;
            }
        }

        return result;
    }

    /**
    * Obtain the lowest average trip cost across all routes for this result's route means
    *
    * @return The lowest trip cost for this result's route means.
    */
    public BigDecimal getLowestAverageTripCost() {
        // The result may depend on how PathComparator ranks paths without a cost.
        return getLowestAverageTripCostPath().getAverageCost();
    }

    /**
     * Obtain the path providing the lowest trip cost among all paths for
     * this result's route means.
     *
     * @return The lowest cost path among all paths.
     */
    public TravelPath getLowestAverageTripCostPath() {
        TravelPath result = mPaths.get(0);

        PathComparator comparator = new PathComparator(RouteSortOrder.COST_ASCENDING);

        for (TravelPath path : mPaths) {
            if (comparator.compare(path, result) < 0) {
                result = path;
            }
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o instanceof RouteMeansResult) {
            RouteMeansResult rhs = (RouteMeansResult)o;

            // Matching is order-insensitive on paths, but duplicates can make unequal lists
            // compare equal, for example [a,a,b] against [a,b,b].
            if (mRouteMeans.equals(rhs.mRouteMeans) && mPaths.size() == rhs.mPaths.size()
                    && mPaths.containsAll(rhs.mPaths)) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Order-insensitive, like equals.
        return mRouteMeans.hashCode() * 31 + new HashSet<>(mPaths).hashCode();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}

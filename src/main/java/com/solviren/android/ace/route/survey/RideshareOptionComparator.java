/*
 * Orders rideshare options by one chosen criterion, with the other RouteSortOrder values as
 * tie-breakers in their declared order.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.survey.model.RideshareOption;
import com.solviren.android.ace.ui.route.RouteSortOrder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RideshareOptionComparator implements Comparator<RideshareOption> {

    private RouteSortOrder mCriterion;

    public RideshareOptionComparator(RouteSortOrder criterion) {
        mCriterion = criterion;
    }

    @Override
    public int compare(RideshareOption lhs, RideshareOption rhs) {
        // The criterion order is rebuilt on each compare call, in the same way PathComparator
        // builds it once in its constructor.
        List<RouteSortOrder> sortOrder = new ArrayList<RouteSortOrder>();
        sortOrder.add(mCriterion);
        for (RouteSortOrder s : RouteSortOrder.values()) {
            if (s != mCriterion) {
                sortOrder.add(s);
            }
        }

        int result = 0;
        for (RouteSortOrder s : sortOrder) {
            switch (s) {
                case COST_ASCENDING:
                    result = compareCosts(lhs, rhs);
                    break;
                case TIME_ASCENDING:
                    // An earlier time to arrival sorts first.
                    result = lhs.getTimeToArrival().compareTo(rhs.getTimeToArrival());
                    break;
            }
            if (result != 0) {
                break;
            }
        }

        return result;
    }

    private int compareCosts(RideshareOption lhs, RideshareOption rhs) {
        // Options without a cost sort after priced ones, and two unpriced options tie so the next
        // criterion decides.
        if (!lhs.hasCost()) {
            if (!rhs.hasCost()) {
                return 0;
            }
            return 1;
        }

        if (!rhs.hasCost()) {
            return -1;
        }
        return lhs.getCost().compareTo(rhs.getCost());
    }
}

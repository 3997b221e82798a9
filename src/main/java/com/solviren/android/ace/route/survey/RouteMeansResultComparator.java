/*
 * Orders RouteMeansResult objects by a chosen criterion and uses the remaining RouteSortOrder
 * values as tie-breakers in their declared order.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.ui.route.RouteSortOrder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class RouteMeansResultComparator implements Comparator<RouteMeansResult> {

    private RouteSortOrder mCriterion;

    public RouteMeansResultComparator(RouteSortOrder criterion) {
        mCriterion = criterion;
    }

    @Override
    public int compare(RouteMeansResult lhs, RouteMeansResult rhs) {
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
                    // Cost compares each result's lowest average trip cost, so a means is ranked
                    // by its cheapest path.
                    result = lhs.getLowestAverageTripCost().compareTo(rhs.getLowestAverageTripCost());
                    break;
                case TIME_ASCENDING:
                    // Time compares the travel end of each result's earliest path.
                    result = lhs.getEarliestPath().getTravelEnd().compareTo(rhs.getEarliestPath().getTravelEnd());
                    break;
            }
            // The loop stops at the first criterion that separates the two results; if every
            // criterion ties, the results compare equal.
            if (result != 0) {
                break;
            }
        }

        return result;
    }
}

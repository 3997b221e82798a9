/*
 * Orders transit routes by a chosen sort criterion, breaking ties with each other RouteSortOrder
 * constant in declaration order.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.tempmodel.TransitRoute;
import com.solviren.android.ace.ui.route.RouteSortOrder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Comparator for {@link TransitRoute} sort orders.
 */
public class TransitRouteComparator implements Comparator<TransitRoute> {

    /**
     * Must be non-null, because a null criterion reaches the switch in compare, which throws on
     * null.
     */
    private RouteSortOrder mCriterion;

    public TransitRouteComparator(RouteSortOrder criterion) {
        mCriterion = criterion;
    }

    @Override
    public int compare(TransitRoute routeA, TransitRoute routeB) {
        // Set up ordering of fields to compare.
        List<RouteSortOrder> fields = new ArrayList<>();
        // The list is rebuilt on every call. For example, with COST_ASCENDING chosen, cost is
        // compared first and end time only when costs are equal.
        fields.add(mCriterion);
        for (RouteSortOrder field : RouteSortOrder.values()) {
            if (field != mCriterion) {
                fields.add(field);
            }
        }

        // Iterate through fields, only compare next field when previous fields are equivalent.
        int comparison = 0;
        for (RouteSortOrder field : fields) {
            switch (field) {
                case TIME_ASCENDING:
                    // Both routes need a non-null end time, and the earlier end sorts first.
                    comparison = routeA.getTripEndTime().compareTo(routeB.getTripEndTime());
                    break;
                case COST_ASCENDING:
                    comparison = Double.compare(routeA.getCost(), routeB.getCost());
                    break;
                // Constants without a case keep comparison at zero, since any nonzero value would
                // already have ended the loop.
                default:
                    break;
            }
            if (comparison != 0) {
                break;
            }
        }

        return comparison;
    }
}

/*
 * Orders TravelPath objects by a chosen sort criterion and breaks ties with the remaining
 * RouteSortOrder values in their declared order. The criterion list is fixed in the constructor
 * and reused by every compare call.
 */
package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.ui.route.RouteSortOrder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PathComparator implements Comparator<TravelPath> {

    private List<RouteSortOrder> mCriteriaInOrder;

    public PathComparator(RouteSortOrder criteria) {
        mCriteriaInOrder = new ArrayList<RouteSortOrder>();
        mCriteriaInOrder.add(criteria);
        // Appending the other values after the chosen one builds the tie-break sequence: choosing
        // TIME_ASCENDING puts it first, followed by the other values such as COST_ASCENDING.
        for (RouteSortOrder s : RouteSortOrder.values()) {
            if (s != criteria) {
                mCriteriaInOrder.add(s);
            }
        }
    }

    @Override
    public int compare(TravelPath lhs, TravelPath rhs) {
        int result = 0;
        for (RouteSortOrder s : mCriteriaInOrder) {
            switch (s) {
                case COST_ASCENDING:
                    result = compareCost(lhs, rhs);
                    break;
                case TIME_ASCENDING:
                    result = compareTime(lhs, rhs);
                    break;
            }
            // The first criterion that tells the paths apart decides the order; a value with no
            // case leaves result at 0 and the loop moves on.
            if (result != 0) {
                break;
            }
        }
        return result;
    }

    private int compareCost(TravelPath lhs, TravelPath rhs) {
       int result;
        // A path with an average cost sorts before one without, and two paths without a cost tie
        // here so the next criterion decides.
        if (lhs.hasAverageCost() && rhs.hasAverageCost()) {
           result = lhs.getAverageCost().compareTo(rhs.getAverageCost());
       }else if (lhs.hasAverageCost()) {
           result = -1;
       } else if (rhs.hasAverageCost()) {
           result = 1;
       } else {
           result = 0;
       }
       return result;
    }

    private int compareTime(TravelPath lhs, TravelPath rhs) {
        return lhs.getTravelEnd().compareTo(rhs.getTravelEnd());
    }
}

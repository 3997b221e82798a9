/*
 * Sort orders for routes, each with a string code, and a lookup from a code back to its constant.
 */
package com.solviren.android.ace.ui.route;

import java.util.HashMap;
import java.util.Map;

public enum RouteSortOrder {
    COST_ASCENDING("cost_ascending"),
    TIME_ASCENDING("time_ascending");


    /**
     * Static fields are set up after the enum constants, so values() is already complete when this
     * map is built.
     */
    private final static Map<String, RouteSortOrder> valuesByCode = generateValuesMap();
    private final String mCode;

    private RouteSortOrder(String code) {
        this.mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static RouteSortOrder fromCode(String code) {
        return valuesByCode.get(code);
    }

    private static Map<String, RouteSortOrder> generateValuesMap() {
        final Map<String, RouteSortOrder> ret = new HashMap<String, RouteSortOrder>(RouteSortOrder.values().length);
        for (RouteSortOrder sortOrder : RouteSortOrder.values()) {
            ret.put(sortOrder.getCode(), sortOrder);
        }

        return ret;
    }
}

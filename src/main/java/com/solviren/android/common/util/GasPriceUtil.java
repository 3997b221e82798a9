/*
 * Orders gas price entries by fuel grade. A fixed map ranks four product names, and the comparator
 * looks up each entry's product there, sending names not in the map after every known grade.
 * reorderGasPrices sorts the caller's list in place with that comparator.
 */
package com.solviren.android.common.util;

import com.solviren.android.ace.address.GasPrice;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GasPriceUtil {

    /* responsible for ordering gas prices */
    private static final Map<String, Integer> GAS_TYPE_ORDER;

    static {
        GAS_TYPE_ORDER = new HashMap<String, Integer>();

        // Lower numbers sort first, giving Regular, Mid-Grade, Premium, Diesel; keys must match
        // product names exactly, including case.
        GAS_TYPE_ORDER.put("Regular", 0);
        GAS_TYPE_ORDER.put("Mid-Grade", 1);
        GAS_TYPE_ORDER.put("Premium", 2);
        GAS_TYPE_ORDER.put("Diesel", 3);
    }

    public static Integer getGasTypeOrder(String key) {
        // Returns null for any product not in the map, which the comparator treats as last.
        return GAS_TYPE_ORDER.get(key);
    }

    public static void reorderGasPrices(List<GasPrice> gasPrices) {
        // Null or empty lists are left untouched, so callers need no guard.
        if (gasPrices != null && gasPrices.size() > 0) {
            Collections.sort(gasPrices, new GasPriceComparator());
        }
    }

    static class GasPriceComparator implements Comparator<GasPrice> {
        @Override
        public int compare(GasPrice lhs, GasPrice rhs) {
            Integer lhsVal = getGasTypeOrder(lhs.product);
            Integer rhsVal = getGasTypeOrder(rhs.product);
            // Unknown products sort after all known grades; the stable sort keeps their
            // original relative order.
            int lhsOrder = lhsVal != null ? lhsVal : Integer.MAX_VALUE;
            int rhsOrder = rhsVal != null ? rhsVal : Integer.MAX_VALUE;
            return lhsOrder < rhsOrder ? -1 : (lhsOrder == rhsOrder ? 0 : 1);
        }
    }
}

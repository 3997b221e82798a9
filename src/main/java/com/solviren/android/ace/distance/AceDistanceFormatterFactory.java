/*
 * Hands out one shared distance formatter per unit system, built lazily on first request and
 * reused afterwards. Kilometre requests get the metric formatter and every other value, including
 * null, gets the imperial one. The context passed on the first call for each system is the only
 * one used to build it, and later contexts are ignored.
 */
package com.solviren.android.ace.distance;

import android.content.Context;

import com.solviren.android.navigation.distance.DistanceFormatter;
import com.solviren.android.navigation.distance.DistanceUnits;

public class AceDistanceFormatterFactory {
    private static DistanceFormatter IMPERIAL_FORMATTER = null;
    private static DistanceFormatter METRIC_FORMATTER = null;

    public static DistanceFormatter getDistanceFormatter(Context context, DistanceUnits distanceUnits) {
        if (distanceUnits == DistanceUnits.KILOMETERS) {
            return getMetricFormatter(context);
        } else {
            return getImperialFormatter(context);
        }
    }

    private static DistanceFormatter getImperialFormatter(Context context) {
        // The null check makes creation happen once, so strings resolve only on the first call.
        if (IMPERIAL_FORMATTER == null) {
            IMPERIAL_FORMATTER = new AceImperialDistanceFormatter(context);
        }
        return IMPERIAL_FORMATTER;
    }

    private static DistanceFormatter getMetricFormatter(Context context) {
        if (METRIC_FORMATTER == null) {
            METRIC_FORMATTER = new AceMetricDistanceFormatter(context);
        }
        return METRIC_FORMATTER;
    }
}

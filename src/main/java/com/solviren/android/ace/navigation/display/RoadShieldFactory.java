/*
 * Builds icon views for the ends of a leg: the origin and destination are both SimpleRoadSymbols,
 * and only the origin one passes an extra color resource.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.view.View;

import com.solviren.android.common.R;

public class RoadShieldFactory {

    public static View createDestinationRoadShield(Context context) {
        return new SimpleRoadSymbol(context, com.solviren.android.common.R.string.sym_destination);
    }

    public static View createOriginRoadShield(Context context) {
        return new SimpleRoadSymbol(context, com.solviren.android.common.R.string.sym_start, com.solviren.android.ace.R.color.mq_green);
    }
}

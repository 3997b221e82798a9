/*
 * Plain holder of view references for one route narrative entry; it has no methods, so callers
 * fill and read the public fields directly.
 */
package com.solviren.android.ace.route;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.ui.RouteSummary;

/**
 * Convenience class for caching route narrative views.
 */
public class NarrativeViewHolder {
    public LinearLayout roadShieldContainer;
    public TextView narrative;
    public RouteSummary narrativeHeaderText;
    public TextView distance;
    public TextView leftArrow;
    public TextView rightArrow;
}

/*
 * Rebuilds a vertical list of ManeuverCellViews from scratch each time update is called, placing a
 * one-pixel divider between neighbouring cells.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.Maneuver;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.List;

/**
 * Displays a list of transit maneuvers.  It's composed simply of X number of {@link ManeuverCellView}s
 * separated by dividers.
 */
public class ManeuversView extends LinearLayout {

    public ManeuversView(Context context) {
        this(context, null);
    }

    public ManeuversView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManeuversView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
    }


    public void update(List<Maneuver> maneuvers, DistanceUnits distanceUnits) {
        // Old children are removed first, so a null or empty list leaves the view empty and
        // hasSteps then returns false.
        removeAllViews();
        if (maneuvers != null) {
            boolean first = true;
            for (Maneuver maneuver : maneuvers) {
                // The first flag puts dividers only between cells: three maneuvers yield cell,
                // divider, cell, divider, cell, five children in all.
                if (!first) {
                    addView(buildDivider());
                }
                ManeuverCellView maneuverCellView = new ManeuverCellView(getContext());
                maneuverCellView.update(maneuver, distanceUnits);
                addView(maneuverCellView);
                first = false;
            }
        }

    }

    private View buildDivider() {
        View divider = new View(getContext());
        // The height of 1 is in pixels, not dp, so the line stays one pixel thick on every screen
        // density.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        divider.setBackgroundResource(R.color.storm_trooper);
        return divider;
    }

    /**
     * Reflects the last update, since any maneuver adds at least one child.
     */
    public boolean hasSteps() {
        return getChildCount() > 0;
    }
}

/*
 * Lists leg steps as a vertical stack of LegStepCellView rows, rebuilt from scratch on each
 * update, with one-pixel dividers placed only between rows.
 */
package com.solviren.android.ace.ui.route.transit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.guidance.model.LegStep;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.List;

/**
 * Shows a vertical list of leg steps, separated by dividers.
 */
public class LegStepsView extends LinearLayout {

    public LegStepsView(Context context) {
        this(context, null);
    }

    public LegStepsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegStepsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The divider is full width and one pixel tall, with its background taken from a resource.
     */
    private View buildDivider() {
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        view.setBackgroundResource(2131493026);

        return view;
    }

    /**
     * True once update has added at least one step; a null or empty list leaves no children, so it
     * returns false.
     */
    public boolean hasSteps() {
        return getChildCount() > 0;
    }

    /**
     * Old rows are removed first so repeated calls don't stack up; three steps give five children:
     * cell, divider, cell, divider, cell.
     */
    public void update(final List<LegStep> legSteps, DistanceUnits units) {
        removeAllViews();

        if (legSteps != null) {
            boolean isFirst = true;
            for (LegStep legStep : legSteps) {
                if (!isFirst) {
                    addView(buildDivider());
                }

                LegStepCellView v = new LegStepCellView(getContext());
                v.update(legStep, units);
                addView(v);

                isFirst = false;
            }
        }
    }

}

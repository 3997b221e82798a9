/*
 * Binds the top third of the route summary: a RelativeLayout root with a distance and a via
 * AceTextView. Both inflate overloads build the layout and pass it to bind. bind looks the two
 * children up by id, distance first. It returns a binding holding both, or throws naming whichever
 * id it failed to find first.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeRouteSummaryTopThirdBinding {

    private final RelativeLayout rootView;


    public final AceTextView routeSummaryDistanceView;

    /**
     * Non-null in every returned binding, like the distance view; bind throws rather than leave
     * either unset.
     */
    public final AceTextView routeSummaryViaView;

    private IncludeRouteSummaryTopThirdBinding(
            RelativeLayout rootView
            , AceTextView routeSummaryDistanceView

            , AceTextView routeSummaryViaView

    ) {
        this.rootView = rootView;
        this.routeSummaryDistanceView = routeSummaryDistanceView;
        this.routeSummaryViaView = routeSummaryViaView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludeRouteSummaryTopThirdBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied.
        return inflate(inflater, null, false);
    }

    public static IncludeRouteSummaryTopThirdBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.include_route_summary_top_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeRouteSummaryTopThirdBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // If both children are missing, only route_summary_distance_view is reported, because
            // the block is left before the via lookup runs.
            id = R.id.route_summary_distance_view;
            AceTextView routeSummaryDistanceView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryDistanceView == null) {
                break missingId;
            }

            id = R.id.route_summary_via_view;
            AceTextView routeSummaryViaView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryViaView == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, after both
            // lookups have passed.
            return new IncludeRouteSummaryTopThirdBinding(
                    (RelativeLayout) rootView
                    , routeSummaryDistanceView

                    , routeSummaryViaView

            );
        }
        // id holds whichever of the two ids was being looked up when the break occurred.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the single-line variant of the route summary top third: a RelativeLayout root with a
 * distance and a via AceTextView. It inflates include_route_summary_top_third_single but looks up
 * the same two ids as the regular top third. bind checks the distance view first, then the via
 * view. It returns a binding only when both exist, and otherwise throws naming the first missing
 * id.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeRouteSummaryTopThirdSingleBinding {

    private final RelativeLayout rootView;


    /**
     * Looked up by route_summary_distance_view, so any layout carrying that id and the via id can
     * be bound here.
     */
    public final AceTextView routeSummaryDistanceView;

    public final AceTextView routeSummaryViaView;

    private IncludeRouteSummaryTopThirdSingleBinding(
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

    public static IncludeRouteSummaryTopThirdSingleBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    public static IncludeRouteSummaryTopThirdSingleBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params at this point; the root is attached by addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_route_summary_top_third_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeRouteSummaryTopThirdSingleBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.route_summary_distance_view;
            // Checked before the via view, so a layout missing both reports only this id.
            AceTextView routeSummaryDistanceView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryDistanceView == null) {
                break missingId;
            }

            id = R.id.route_summary_via_view;
            AceTextView routeSummaryViaView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryViaView == null) {
                break missingId;
            }

            // The root is cast last, so a root of the wrong type fails with ClassCastException
            // rather than the missing-view message.
            return new IncludeRouteSummaryTopThirdSingleBinding(
                    (RelativeLayout) rootView
                    , routeSummaryDistanceView

                    , routeSummaryViaView

            );
        }
        // Example: with the distance view present and the via view absent, id is left at
        // R.id.route_summary_via_view, so that full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the middle third of the route summary. The layout is a RelativeLayout root holding a
 * spacer view, a start-navigation AceRoundedButton, time and traffic AceTextViews and an
 * AceToggleableTextView list toggle. The inflate overloads build the layout and hand it to bind.
 * bind looks up the five children by id one after another and builds the binding only if all are
 * present. The first absent id ends the search and is reported in a NullPointerException.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.text.AceToggleableTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeRouteSummaryMiddleThirdBinding {

    private final RelativeLayout rootView;


    /**
     * Typed as plain View, so whatever view class carries this id is accepted.
     */
    public final View routeDetailsSpacer;

    public final AceRoundedButton routeSummaryStartNavButton;

    public final AceTextView routeSummaryTimeView;

    public final AceToggleableTextView routeSummaryToggleListButton;

    public final AceTextView routeSummaryTrafficView;

    private IncludeRouteSummaryMiddleThirdBinding(
            RelativeLayout rootView
            , View routeDetailsSpacer

            , AceRoundedButton routeSummaryStartNavButton

            , AceTextView routeSummaryTimeView

            , AceToggleableTextView routeSummaryToggleListButton

            , AceTextView routeSummaryTrafficView

    ) {
        this.rootView = rootView;
        this.routeDetailsSpacer = routeDetailsSpacer;
        this.routeSummaryStartNavButton = routeSummaryStartNavButton;
        this.routeSummaryTimeView = routeSummaryTimeView;
        this.routeSummaryToggleListButton = routeSummaryToggleListButton;
        this.routeSummaryTrafficView = routeSummaryTrafficView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludeRouteSummaryMiddleThirdBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    public static IncludeRouteSummaryMiddleThirdBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.include_route_summary_middle_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeRouteSummaryMiddleThirdBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.route_details_spacer;
            // Unlike the lookups that follow, this one is not cast, so it can only fail by being
            // absent.
            View routeDetailsSpacer = ViewBindings.findChildViewById(rootView, id);
            if (routeDetailsSpacer == null) {
                break missingId;
            }

            id = R.id.route_summary_start_nav_button;
            // The cast applies to the lookup result, so a view with this id of another class
            // throws ClassCastException rather than the missing-view message.
            AceRoundedButton routeSummaryStartNavButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryStartNavButton == null) {
                break missingId;
            }

            id = R.id.route_summary_time_view;
            AceTextView routeSummaryTimeView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryTimeView == null) {
                break missingId;
            }

            id = R.id.route_summary_toggle_list_button;
            // Cast to the toggleable subtype; a plain AceTextView under this id would fail the
            // cast here.
            AceToggleableTextView routeSummaryToggleListButton = (AceToggleableTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryToggleListButton == null) {
                break missingId;
            }

            id = R.id.route_summary_traffic_view;
            AceTextView routeSummaryTrafficView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryTrafficView == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a RelativeLayout is only detected
            // after all five children have been found.
            return new IncludeRouteSummaryMiddleThirdBinding(
                    (RelativeLayout) rootView
                    , routeDetailsSpacer

                    , routeSummaryStartNavButton

                    , routeSummaryTimeView

                    , routeSummaryToggleListButton

                    , routeSummaryTrafficView

            );
        }
        // Example: if route_summary_time_view is absent, the spacer and start button lookups have
        // already succeeded. id was last set to the time view's id, so the message names it, and
        // the toggle and traffic views were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

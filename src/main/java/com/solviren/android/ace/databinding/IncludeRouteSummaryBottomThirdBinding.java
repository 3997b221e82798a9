/*
 * Binds the bottom third of the route summary: a RelativeLayout root with four AceTextViews for
 * advisement, apology, closure and maybe text. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated view to bind. bind looks the four children up
 * by id in the order listed and returns a binding only if every one is found. Otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeRouteSummaryBottomThirdBinding {

    private final RelativeLayout rootView;


    /**
     * Set once in bind and never reassigned; none of the four text view fields can be null in a
     * returned binding.
     */
    public final AceTextView routeSummaryAdvisementView;

    public final AceTextView routeSummaryApologyView;

    public final AceTextView routeSummaryClosureView;

    public final AceTextView routeSummaryMaybeView;

    private IncludeRouteSummaryBottomThirdBinding(
            RelativeLayout rootView
            , AceTextView routeSummaryAdvisementView

            , AceTextView routeSummaryApologyView

            , AceTextView routeSummaryClosureView

            , AceTextView routeSummaryMaybeView

    ) {
        this.rootView = rootView;
        this.routeSummaryAdvisementView = routeSummaryAdvisementView;
        this.routeSummaryApologyView = routeSummaryApologyView;
        this.routeSummaryClosureView = routeSummaryClosureView;
        this.routeSummaryMaybeView = routeSummaryMaybeView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludeRouteSummaryBottomThirdBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static IncludeRouteSummaryBottomThirdBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_route_summary_bottom_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeRouteSummaryBottomThirdBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order decides the error. If both the advisement and closure views are
            // missing, the message names route_summary_advisement_view, because it is checked
            // first and the block is left at once.
            id = R.id.route_summary_advisement_view;
            AceTextView routeSummaryAdvisementView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryAdvisementView == null) {
                break missingId;
            }

            id = R.id.route_summary_apology_view;
            AceTextView routeSummaryApologyView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryApologyView == null) {
                break missingId;
            }

            id = R.id.route_summary_closure_view;
            AceTextView routeSummaryClosureView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryClosureView == null) {
                break missingId;
            }

            id = R.id.route_summary_maybe_view;
            AceTextView routeSummaryMaybeView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (routeSummaryMaybeView == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // RelativeLayout fails with ClassCastException, not the missing-view message.
            return new IncludeRouteSummaryBottomThirdBinding(
                    (RelativeLayout) rootView
                    , routeSummaryAdvisementView

                    , routeSummaryApologyView

                    , routeSummaryClosureView

                    , routeSummaryMaybeView

            );
        }
        // Reached only through a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Wraps a layout whose root is itself a TableLayout. That single view is exposed both through
 * getRoot and as the public detailsHoursStructured field. Both inflate overloads end in bind,
 * which looks up no children and only checks and casts the view it is given.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;

public final class InfoSheetHoursTableBinding implements ViewBinding {
    @NonNull
    private final TableLayout rootView;

    @NonNull
    public final TableLayout detailsHoursStructured;

    private InfoSheetHoursTableBinding(@NonNull TableLayout rootView, @NonNull TableLayout detailsHoursStructured) {
        this.rootView = rootView;
        this.detailsHoursStructured = detailsHoursStructured;
    }

    @NonNull
    public static InfoSheetHoursTableBinding bind(@NonNull View rootView) {
        // Without this check a null would pass the cast below and be stored in both fields; here
        // it fails at once with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view bound, so a root that is not a TableLayout fails here with
        // ClassCastException.
        TableLayout detailsHoursStructured = (TableLayout) rootView;

        // The same instance fills both constructor parameters, so rootView and
        // detailsHoursStructured always refer to one object.
        return new InfoSheetHoursTableBinding(detailsHoursStructured, detailsHoursStructured);
    }

    @NonNull
    public static InfoSheetHoursTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoSheetHoursTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that inflate returns the layout's own
        // root rather than the parent; attaching is then done by hand, and bind always receives
        // the inflated view.
        View root = inflater.inflate(R.layout.info_sheet_hours_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TableLayout getRoot() {
        return rootView;
    }
}

/*
 * Binds the directions options selection layout: a LinearLayout root holding a spacer view, a
 * ModeButtonView and an included panel wrapped in a DirectionsFormFooterBinding. bind resolves the
 * spacer and mode button directly. It then finds the panel's root view and hands it to
 * DirectionsFormFooterBinding.bind, so the panel's own children are reached through the nested
 * binding. inflate builds a new root, attaches it to the parent only on request, and binds against
 * the new root.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.ModeButtonView;

import androidx.viewbinding.ViewBindings;

public final class ViewDirectionsOptionsSelectionBinding {
    private final LinearLayout rootView;

    public final View dfSpacer;

    public final ModeButtonView directionsOptionsModeButtonView;

    public final DirectionsFormFooterBinding drivingOptionsPanel;

    private ViewDirectionsOptionsSelectionBinding(LinearLayout rootView, View dfSpacer,
            ModeButtonView directionsOptionsModeButtonView,
            DirectionsFormFooterBinding drivingOptionsPanel) {
        this.rootView = rootView;
        this.dfSpacer = dfSpacer;
        this.directionsOptionsModeButtonView = directionsOptionsModeButtonView;
        this.drivingOptionsPanel = drivingOptionsPanel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewDirectionsOptionsSelectionBinding bind(View rootView) {
        View dfSpacer;
        ModeButtonView directionsOptionsModeButtonView;
        DirectionsFormFooterBinding drivingOptionsPanel;
        int id;
        missingId: {
            id = R.id.df_spacer;
            // The spacer is kept as a plain View with no cast, so any view type under df_spacer is
            // accepted.
            dfSpacer = ViewBindings.findChildViewById(rootView, id);
            if (dfSpacer == null) {
                break missingId;
            }
            id = R.id.directions_options_mode_button_view;
            directionsOptionsModeButtonView = (ModeButtonView) ViewBindings.findChildViewById(rootView, id);
            if (directionsOptionsModeButtonView == null) {
                break missingId;
            }
            id = R.id.driving_options_panel;
            // Only the panel's root is checked here; what its own children require is left to the
            // nested bind, which runs after this null check so it never receives null.
            View drivingOptionsPanel_ = ViewBindings.findChildViewById(rootView, id);
            if (drivingOptionsPanel_ == null) {
                break missingId;
            }
            drivingOptionsPanel = DirectionsFormFooterBinding.bind(drivingOptionsPanel_);
            return new ViewDirectionsOptionsSelectionBinding((LinearLayout) rootView, dfSpacer, directionsOptionsModeButtonView, drivingOptionsPanel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewDirectionsOptionsSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it.
     */
    public static ViewDirectionsOptionsSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_directions_options_selection, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}

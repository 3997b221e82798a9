/*
 * Exposes the current_speed_text and current_speed_units views of the current speed layout as
 * final fields. inflate adds the layout's views into a parent that must not be null and binds
 * against that parent. bind checks current_speed_text before current_speed_units and throws a
 * NullPointerException naming whichever is absent first.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewCurrentSpeedBinding {
    private final View rootView;

    public final AceTextView currentSpeedText;

    public final AceTextView currentSpeedUnits;

    private ViewCurrentSpeedBinding(View rootView, AceTextView currentSpeedText,
            AceTextView currentSpeedUnits) {
        this.rootView = rootView;
        this.currentSpeedText = currentSpeedText;
        this.currentSpeedUnits = currentSpeedUnits;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewCurrentSpeedBinding bind(View rootView) {
        AceTextView currentSpeedText;
        AceTextView currentSpeedUnits;
        int id;
        // Both views are required: if current_speed_text is missing, current_speed_units is never
        // looked up, and no partial binding is returned.
        missingId: {
            id = R.id.current_speed_text;
            currentSpeedText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentSpeedText == null) {
                break missingId;
            }
            id = R.id.current_speed_units;
            currentSpeedUnits = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (currentSpeedUnits == null) {
                break missingId;
            }
            return new ViewCurrentSpeedBinding(rootView, currentSpeedText, currentSpeedUnits);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewCurrentSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected before any inflation, with "parent" as the exception message.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_current_speed, parent);
        return bind(parent);
    }
}

/*
 * Wraps the layer layout's LinearLayout root, which has no child views to bind. bind only rejects
 * a null root and casts it; inflate builds a new root, attaches it to a parent on request and
 * binds it.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

public final class ViewLayerBinding {
    private final LinearLayout rootView;

    private ViewLayerBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewLayerBinding bind(View rootView) {
        // With no child lookups there is no missing-id case, so a null root is checked explicitly
        // and reported with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewLayerBinding((LinearLayout) rootView);
    }

    public static ViewLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_layer, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}

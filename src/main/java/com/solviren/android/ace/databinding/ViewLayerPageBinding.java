/*
 * Binds the layer page layout, whose root is a LayerPageView exposed both as the root and as the
 * layerPageView field. bind checks for null, casts the view and builds the binding; inflate
 * creates a new root, adds it to a parent when attachToParent is true, and binds it.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.LayerPageView;

public final class ViewLayerPageBinding {
    private final LayerPageView rootView;

    public final LayerPageView layerPageView;

    private ViewLayerPageBinding(LayerPageView rootView, LayerPageView layerPageView) {
        this.rootView = rootView;
        this.layerPageView = layerPageView;
    }

    public LayerPageView getRoot() {
        return rootView;
    }

    public static ViewLayerPageBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields refer to the same object; a root that is not a LayerPageView fails this cast
        // with ClassCastException.
        LayerPageView layerPageView = (LayerPageView) rootView;
        return new ViewLayerPageBinding((LayerPageView) rootView, layerPageView);
    }

    public static ViewLayerPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewLayerPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_layer_page, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}

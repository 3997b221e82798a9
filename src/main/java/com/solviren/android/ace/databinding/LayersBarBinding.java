/*
 * Binds a layout whose root is a LayersBar, exposing that one view both through getRoot and as
 * layersRecycler. bind looks up no children; it only checks the view for null and casts it. Both
 * inflate overloads pass their freshly inflated root to bind.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.layers.bar.LayersBar;

public final class LayersBarBinding implements ViewBinding {
    @NonNull
    private final LayersBar rootView;

    @NonNull
    public final LayersBar layersRecycler;

    private LayersBarBinding(@NonNull LayersBar rootView, @NonNull LayersBar layersRecycler) {
        this.rootView = rootView;
        this.layersRecycler = layersRecycler;
    }

    @NonNull
    public static LayersBarBinding bind(@NonNull View rootView) {
        // A null would pass the cast below and be stored; the explicit check fails early with the
        // parameter name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LayersBar fails here with ClassCastException.
        LayersBar layersBar = (LayersBar) rootView;

        // One LayersBar instance fills both fields, so layersRecycler and getRoot return the same
        // object.
        return new LayersBarBinding(layersBar, layersBar);
    }

    @NonNull
    public static LayersBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayersBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that the layout's own root, not parent, is returned
        // and bound; attaching happens separately below.
        View root = inflater.inflate(R.layout.layers_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LayersBar getRoot() {
        return rootView;
    }
}

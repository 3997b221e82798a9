/*
 * Binds the belt-button layout into an existing parent instead of producing a standalone view.
 * inflate always attaches the layout's contents to the given parent, and bind then searches that
 * parent for an icon image, an auto-scaling label, a hide icon and a symbol text. The parent
 * becomes the binding's root, so the four children are looked up beneath it. The first one missing
 * ends bind with a NullPointerException naming its resource.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class LayerBeltButtonBinding {
    /**
     * Holds whatever view was passed to bind; when created through inflate, that is the parent
     * container, not a view created by this binding.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AceAutoScaleTextView label;

    @NonNull
    public final AceTextView layerHideIcon;

    @NonNull
    public final AceTextView symbol;

    private LayerBeltButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull AceAutoScaleTextView label, @NonNull AceTextView layerHideIcon, @NonNull AceTextView symbol) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.layerHideIcon = layerHideIcon;
        this.symbol = symbol;
    }

    @NonNull
    public static LayerBeltButtonBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // child that was not found.
        int id;
        id = R.id.icon;

        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.label;

            AceAutoScaleTextView label = (AceAutoScaleTextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.layer_hide_icon;

                AceTextView layerHideIcon = (AceTextView) ViewBindings.findChildViewById(rootView, id);
                if (layerHideIcon != null) {
                    id = R.id.symbol;

                    AceTextView symbol = (AceTextView) ViewBindings.findChildViewById(rootView, id);
                    if (symbol != null) {
                        // rootView is stored without a cast, so any View type is accepted as root
                        // as long as all four children are found beneath it.
                        return new LayerBeltButtonBinding(rootView, icon, label, layerHideIcon, symbol);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayerBeltButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the layout is always attached to it; a null parent fails here
        // with the parameter name as the message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate call attaches the layout to parent. Its return value is not kept because
        // bind works from parent directly.
        inflater.inflate(R.layout.layer_belt_button, parent);
        // bind searches the whole parent, so the binding's root is the container rather than any
        // single inflated view.
        return bind(parent);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }
}

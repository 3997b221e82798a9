/*
 * Binds the point-of-interest row layout: a RelativeLayout root with five AceTextViews and an
 * inner LinearLayout. Callers either inflate, optionally adding the result to a parent, or call
 * bind on a tree they already hold. Either way bind resolves all six children in its declared
 * order. The returned binding's public fields are final and never null, because the constructor is
 * reached only after every lookup succeeds.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of my_maps_poi_item_view.xml.
 */
public final class MyMapsPoiItemViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AceTextView itemAddressLineOne;

    @NonNull
    public final AceTextView itemAddressLineTwo;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final AceTextView itemNotes;

    @NonNull
    public final AceTextView itemTitle;

    @NonNull
    public final AceTextView poiIcon;

    /**
     * Private, and the argument order must match the call at the end of bind, since all but one
     * parameter share the same type.
     */
    private MyMapsPoiItemViewBinding(@NonNull RelativeLayout rootView,
                                     @NonNull AceTextView itemAddressLineOne,
                                     @NonNull AceTextView itemAddressLineTwo,
                                     @NonNull LinearLayout itemLayout, @NonNull AceTextView itemNotes,
                                     @NonNull AceTextView itemTitle, @NonNull AceTextView poiIcon) {
        this.rootView = rootView;
        this.itemAddressLineOne = itemAddressLineOne;
        this.itemAddressLineTwo = itemAddressLineTwo;
        this.itemLayout = itemLayout;
        this.itemNotes = itemNotes;
        this.itemTitle = itemTitle;
        this.poiIcon = poiIcon;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyMapsPoiItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the inflater has no container to build layout params for,
        // and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMapsPoiItemViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching, if wanted, is done separately so bind
        // still receives the inflated row root, not the parent.
        View root = inflater.inflate(R.layout.my_maps_poi_item_view, parent, false);
        // Requires a non-null parent when true; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMapsPoiItemViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups stop at the first failure. For example, if item_layout is missing, both
            // address lines are found, id is left at item_layout, and notes, title and icon are
            // never searched.
            id = R.id.item_address_line_one;
            AceTextView itemAddressLineOne = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemAddressLineOne == null) {
                break missingId;
            }

            id = R.id.item_address_line_two;
            AceTextView itemAddressLineTwo = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemAddressLineTwo == null) {
                break missingId;
            }

            id = R.id.item_layout;
            // item_layout must be a LinearLayout in the layout; a different type with this id
            // throws ClassCastException instead of the missing-view exception.
            LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.item_notes;
            AceTextView itemNotes = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemNotes == null) {
                break missingId;
            }

            id = R.id.item_title;
            AceTextView itemTitle = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.poi_icon;
            AceTextView poiIcon = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (poiIcon == null) {
                break missingId;
            }

            // Casting the root here means bind only accepts trees whose root is a RelativeLayout.
            return new MyMapsPoiItemViewBinding((RelativeLayout) rootView, itemAddressLineOne,
                    itemAddressLineTwo, itemLayout, itemNotes, itemTitle, poiIcon);
        }
        // Reached only from a break; id then holds the first absent view's id, which the message
        // names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

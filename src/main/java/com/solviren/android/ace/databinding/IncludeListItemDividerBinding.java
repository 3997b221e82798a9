/*
 * Wraps the list item divider layout, which has no child views to bind. Inflating or binding
 * yields a binding that only holds the root view, reachable through getRoot.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;

public final class IncludeListItemDividerBinding {

    private final View rootView;

    private IncludeListItemDividerBinding(
            View rootView
    ) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static IncludeListItemDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeListItemDividerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.include_list_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The null check is the only validation. Nothing is cast or looked up, so a view of any type
     * is accepted.
     */
    public static IncludeListItemDividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeListItemDividerBinding(
                rootView

        );
    }

}

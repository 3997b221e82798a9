/*
 * Wraps the full-screen image footer layout, whose root is itself an AceTextView, so the binding
 * holds one view under two names. Both inflate overloads build the layout and pass it to bind,
 * which checks for null and casts the root.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public final class IncludeFullScreenImageFooterBinding {

    private final AceTextView rootView;


    /**
     * Same object as the root view; the layout has no child to look up.
     */
    public final AceTextView footerView;

    private IncludeFullScreenImageFooterBinding(
            AceTextView rootView
            , AceTextView footerView

    ) {
        this.rootView = rootView;
        this.footerView = footerView;
    }

    public AceTextView getRoot() {
        return rootView;
    }

    public static IncludeFullScreenImageFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeFullScreenImageFooterBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater give the root its layout params without attaching it. A
        // true attachToParent therefore needs a non-null parent, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.include_full_screen_image_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a null view and ClassCastException if the root is not an
     * AceTextView.
     */
    public static IncludeFullScreenImageFooterBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AceTextView footerView =
                (AceTextView) rootView;
        return new IncludeFullScreenImageFooterBinding(
                (AceTextView) rootView
                , footerView

        );
    }

}

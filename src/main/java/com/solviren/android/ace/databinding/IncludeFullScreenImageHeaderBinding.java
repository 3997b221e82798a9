/*
 * Binds the full-screen image header layout: a RelativeLayout root holding a back button, a back
 * image and an index text view. Either inflate overload builds the view tree and passes it to
 * bind. bind looks each child up by id in a fixed order. It returns a binding holding all of them,
 * or throws naming the first one it could not find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class IncludeFullScreenImageHeaderBinding {

    private final RelativeLayout rootView;


    public final AceTextView backButton;

    public final ImageView backImage;

    /**
     * Refers to the root view itself, not to a separate child.
     */
    public final RelativeLayout headerView;

    public final AceTextView indexView;

    private IncludeFullScreenImageHeaderBinding(
            RelativeLayout rootView
            , AceTextView backButton

            , ImageView backImage

            , RelativeLayout headerView

            , AceTextView indexView

    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backImage = backImage;
        this.headerView = headerView;
        this.indexView = indexView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static IncludeFullScreenImageHeaderBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes in the layout file are not applied.
        return inflate(inflater, null, false);
    }

    public static IncludeFullScreenImageHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.include_full_screen_image_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeFullScreenImageHeaderBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.back_button;
            AceTextView backButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, so it needs no null check and
            // never takes the missing-view path. A root that is not a RelativeLayout throws
            // ClassCastException here instead.
            RelativeLayout headerView = (RelativeLayout) rootView;

            id = R.id.index_view;
            AceTextView indexView = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (indexView == null) {
                break missingId;
            }

            return new IncludeFullScreenImageHeaderBinding(
                    (RelativeLayout) rootView
                    , backButton

                    , backImage

                    , headerView

                    , indexView

            );
        }
        // id still holds the last id tried. If back_image is absent, the message ends with that
        // view's full resource name in package:type/entry form, and index_view is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

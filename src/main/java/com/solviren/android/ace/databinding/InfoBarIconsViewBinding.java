/*
 * Binds the info bar icon row: a LinearLayout root holding five AceRoundedButtons for favorite,
 * phone, remove, share and website. The inflate overloads build the layout and pass it to bind.
 * bind looks the buttons up by id in that order and returns a binding only if all five are
 * present. Otherwise it throws a NullPointerException naming the first id it failed to find,
 * leaving later buttons unsearched.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;

import androidx.viewbinding.ViewBindings;

public final class InfoBarIconsViewBinding {

    private final LinearLayout rootView;


    /**
     * All five button fields are set once in bind and are never null in a returned binding.
     */
    public final AceRoundedButton favoriteButton;

    public final AceRoundedButton phoneButton;

    public final AceRoundedButton removeButton;

    public final AceRoundedButton shareButton;

    public final AceRoundedButton websiteButton;

    private InfoBarIconsViewBinding(
            LinearLayout rootView
            , AceRoundedButton favoriteButton

            , AceRoundedButton phoneButton

            , AceRoundedButton removeButton

            , AceRoundedButton shareButton

            , AceRoundedButton websiteButton

    ) {
        this.rootView = rootView;
        this.favoriteButton = favoriteButton;
        this.phoneButton = phoneButton;
        this.removeButton = removeButton;
        this.shareButton = shareButton;
        this.websiteButton = websiteButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static InfoBarIconsViewBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static InfoBarIconsViewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.info_bar_icons_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InfoBarIconsViewBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order of the five checks fixes which id is reported. With the phone and share
            // buttons both missing, phone_button is named because it comes first.
            id = R.id.favorite_button;
            // A view under this id that is not an AceRoundedButton throws ClassCastException
            // rather than reaching the missing-view path.
            AceRoundedButton favoriteButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.phone_button;
            AceRoundedButton phoneButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (phoneButton == null) {
                break missingId;
            }

            id = R.id.remove_button;
            AceRoundedButton removeButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.share_button;
            AceRoundedButton shareButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.website_button;
            AceRoundedButton websiteButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (websiteButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five buttons are found, so a root of
            // another type fails here with ClassCastException.
            return new InfoBarIconsViewBinding(
                    (LinearLayout) rootView
                    , favoriteButton

                    , phoneButton

                    , removeButton

                    , shareButton

                    , websiteButton

            );
        }
        // Example: if only website_button is absent, the first four lookups pass and id is left at
        // R.id.website_button, so that full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

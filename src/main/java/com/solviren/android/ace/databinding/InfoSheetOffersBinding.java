/*
 * Binds the offers layout, a LinearLayout root holding two AceTextView children for an offer's
 * title and description. bind looks up each child by resource ID in a fixed order. It either
 * returns a binding holding both references or throws, naming the first ID it could not find. The
 * inflate overloads inflate the layout and pass its root to bind, so every instance goes through
 * the same checks.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class InfoSheetOffersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AceTextView detailsOfferDescription;

    @NonNull
    public final AceTextView detailsOfferTitle;

    private InfoSheetOffersBinding(@NonNull LinearLayout rootView, @NonNull AceTextView detailsOfferDescription,
            @NonNull AceTextView detailsOfferTitle) {
        this.rootView = rootView;
        this.detailsOfferDescription = detailsOfferDescription;
        this.detailsOfferTitle = detailsOfferTitle;
    }

    @NonNull
    public static InfoSheetOffersBinding bind(@NonNull View rootView) {
        // id always holds the ID most recently searched for, so after a failed lookup it names the
        // view that was missing.
        int id;
        id = R.id.details_offer_description;

        // A null result skips the rest of the chain and falls through to the error path at the end
        // of the method.
        AceTextView detailsOfferDescription = (AceTextView) ViewBindings.findChildViewById(rootView, id);
        if (detailsOfferDescription != null) {
            id = R.id.details_offer_title;

            AceTextView detailsOfferTitle = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsOfferTitle != null) {
                // The root is cast to LinearLayout only after both children are found, so a
                // missing child is reported before a wrong root type would be.
                return new InfoSheetOffersBinding((LinearLayout) rootView, detailsOfferDescription,
                        detailsOfferTitle);
            }
        }

        // Example: if the description is found but the title is not, id was already set to
        // details_offer_title, so the message carries that full resource name, not the
        // description's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoSheetOffersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoSheetOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent by hand, so root is this layout's LinearLayout
        // whether or not it is attached.
        View root = inflater.inflate(R.layout.info_sheet_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

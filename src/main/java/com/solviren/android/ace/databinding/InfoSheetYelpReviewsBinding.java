/*
 * Binds a reviews layout, a RelativeLayout root holding a logo image, a StarRatingBar and two
 * AceTextView labels. bind looks up the four children one after another, and each lookup runs only
 * if every earlier one succeeded. A binding is built only when all four exist. Any missing child
 * ends the chain with a NullPointerException carrying that child's resource name. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * delegate to bind.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class InfoSheetYelpReviewsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView infoSheetYelpLogo;

    @NonNull
    public final StarRatingBar infoSheetYelpRatingBar;

    @NonNull
    public final AceTextView yelpPoweredBy;

    @NonNull
    public final AceTextView yelpReviewsCount;

    private InfoSheetYelpReviewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView infoSheetYelpLogo,
            @NonNull StarRatingBar infoSheetYelpRatingBar, @NonNull AceTextView yelpPoweredBy,
            @NonNull AceTextView yelpReviewsCount) {
        this.rootView = rootView;
        this.infoSheetYelpLogo = infoSheetYelpLogo;
        this.infoSheetYelpRatingBar = infoSheetYelpRatingBar;
        this.yelpPoweredBy = yelpPoweredBy;
        this.yelpReviewsCount = yelpReviewsCount;
    }

    @NonNull
    public static InfoSheetYelpReviewsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup and read only on failure, so it identifies the first
        // child that could not be found.
        id = R.id.info_sheet_yelp_logo;

        ImageView infoSheetYelpLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (infoSheetYelpLogo != null) {
            id = R.id.info_sheet_yelp_rating_bar;

            // The found view is cast directly; if the ID belongs to a view of another class, this
            // throws ClassCastException rather than the missing-view error.
            StarRatingBar infoSheetYelpRatingBar = (StarRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (infoSheetYelpRatingBar != null) {
                id = R.id.yelp_powered_by;

                AceTextView yelpPoweredBy = (AceTextView) ViewBindings.findChildViewById(rootView, id);
                if (yelpPoweredBy != null) {
                    id = R.id.yelp_reviews_count;

                    AceTextView yelpReviewsCount = (AceTextView) ViewBindings.findChildViewById(rootView, id);
                    if (yelpReviewsCount != null) {
                        // Only after all four children are found is the root cast to
                        // RelativeLayout; a root of any other type fails here.
                        return new InfoSheetYelpReviewsBinding((RelativeLayout) rootView, infoSheetYelpLogo,
                                infoSheetYelpRatingBar, yelpPoweredBy, yelpReviewsCount);
                    }
                }
            }
        }

        // Example: if the logo and rating bar are found but the powered-by label is not, the chain
        // stops at the third check with id equal to R.id.yelp_powered_by. That resource name goes
        // into the message, and yelp_reviews_count is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static InfoSheetYelpReviewsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout is inflated with no container, so the root's layout
        // parameters are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoSheetYelpReviewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false, so the returned view is
        // the layout root and bind receives it rather than the parent.
        View root = inflater.inflate(R.layout.info_sheet_yelp_reviews, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}

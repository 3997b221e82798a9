/*
 * Binds a LinearLayout holding five ImageView stars, exposed as star0 to star4. bind looks them up
 * in index order, and each lookup sits inside the success branch of the previous one. The binding
 * therefore exists only when all five are present. The first absent star stops the search and is
 * reported by resource name in a NullPointerException. Both inflate overloads inflate the
 * rating-bar layout and hand its root to bind.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class LargeYelpRatingBarLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The star fields follow the resource IDs star0 through star4; once construction succeeds, all
     * five are non-null.
     */
    @NonNull
    public final ImageView star0;

    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    private LargeYelpRatingBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView star0,
            @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4) {
        this.rootView = rootView;
        this.star0 = star0;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
    }

    @NonNull
    public static LargeYelpRatingBarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the star currently being searched for, and that is the value the error path
        // below reports.
        id = R.id.star0;

        ImageView star0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (star0 != null) {
            id = R.id.star1;

            ImageView star1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (star1 != null) {
                id = R.id.star2;

                ImageView star2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (star2 != null) {
                    id = R.id.star3;

                    ImageView star3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (star3 != null) {
                        id = R.id.star4;

                        ImageView star4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (star4 != null) {
                            // All five ImageViews were found; only now is the root cast to
                            // LinearLayout, so a root of another type throws ClassCastException at
                            // this point.
                            return new LargeYelpRatingBarLayoutBinding((LinearLayout) rootView, star0, star1, star2, star3, star4);
                        }
                    }
                }
            }
        }

        // Example: if star0 to star2 are found and star3 is not, the fourth check fails with id
        // set to R.id.star3, star4 is never searched for, and the message names star3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LargeYelpRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeYelpRatingBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; when attachToParent is true the root is added
        // to parent afterwards, so root stays the view passed to bind.
        View root = inflater.inflate(R.layout.large_yelp_rating_bar_layout, parent, false);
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

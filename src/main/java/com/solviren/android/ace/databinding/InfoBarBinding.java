/*
 * Binds the info bar layout. Its views are inflated straight into a caller-supplied parent rather
 * than under a root of their own, so the parent itself becomes the root. inflate adds the layout's
 * content to the parent and then binds against the parent. bind can also be called on any view
 * that already contains these children. Fifteen children are looked up by id in field order. A
 * binding is returned only if all are found; otherwise a NullPointerException names the first
 * missing one.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.ModeButtonView;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.infosheet.GasPriceView;
import com.solviren.android.ace.ui.infosheet.InfobarIconButtonsView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class InfoBarBinding {

    /**
     * Held as plain View with no cast, since it is whatever parent or view the caller supplied.
     */
    private final View rootView;


    public final AceRoundedButton changeButton;

    public final AceTextView closeButton;

    public final AceTextView detailsLink;

    /**
     * Each child field is final and non-null in a returned binding, so callers can use them
     * without null checks.
     */
    public final AceTextView distanceToText;

    /**
     * GasPriceView, InfobarIconButtonsView, ModeButtonView and StarRatingBar are the layout's own
     * view classes; the cast in bind must match them.
     */
    public final GasPriceView gasPrice;

    public final InfobarIconButtonsView iconButtons;

    public final ModeButtonView modeButtons;

    public final RatingBar priceRating;

    public final AceTextView primaryText;

    public final RelativeLayout ratingContainer;

    public final AceTextView reviewsCount;

    public final AceTextView secondaryText;

    public final StarRatingBar starRating;

    public final LinearLayout textContainer;

    public final ImageView yelpLogo;

    private InfoBarBinding(
            View rootView
            , AceRoundedButton changeButton

            , AceTextView closeButton

            , AceTextView detailsLink

            , AceTextView distanceToText

            , GasPriceView gasPrice

            , InfobarIconButtonsView iconButtons

            , ModeButtonView modeButtons

            , RatingBar priceRating

            , AceTextView primaryText

            , RelativeLayout ratingContainer

            , AceTextView reviewsCount

            , AceTextView secondaryText

            , StarRatingBar starRating

            , LinearLayout textContainer

            , ImageView yelpLogo

    ) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.closeButton = closeButton;
        this.detailsLink = detailsLink;
        this.distanceToText = distanceToText;
        this.gasPrice = gasPrice;
        this.iconButtons = iconButtons;
        this.modeButtons = modeButtons;
        this.priceRating = priceRating;
        this.primaryText = primaryText;
        this.ratingContainer = ratingContainer;
        this.reviewsCount = reviewsCount;
        this.secondaryText = secondaryText;
        this.starRating = starRating;
        this.textContainer = textContainer;
        this.yelpLogo = yelpLogo;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Only one inflate overload is offered, and it needs a parent, because the layout's views are
     * added into it rather than returned as a standalone view.
     */
    public static InfoBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
        // content to parent. The returned view is not used; bind is given parent instead.
        inflater.inflate(R.layout.info_bar, parent);
        // Binding against parent makes getRoot return that parent, and every lookup searches the
        // whole parent subtree.
        return bind(parent);
    }

    /**
     * A null rootView is not checked up front here, unlike the bind methods that wrap a single
     * root view.
     */
    public static InfoBarBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.change_button;
            // Each lookup is cast to its field's type, so a view with the right id but another
            // class throws ClassCastException instead of the missing-view message.
            AceRoundedButton changeButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            AceTextView closeButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.details_link;
            AceTextView detailsLink = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailsLink == null) {
                break missingId;
            }

            id = R.id.distance_to_text;
            AceTextView distanceToText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (distanceToText == null) {
                break missingId;
            }

            id = R.id.gas_price;
            GasPriceView gasPrice = (GasPriceView) ViewBindings.findChildViewById(rootView, id);
            if (gasPrice == null) {
                break missingId;
            }

            id = R.id.icon_buttons;
            InfobarIconButtonsView iconButtons = (InfobarIconButtonsView) ViewBindings.findChildViewById(rootView, id);
            if (iconButtons == null) {
                break missingId;
            }

            id = R.id.mode_buttons;
            ModeButtonView modeButtons = (ModeButtonView) ViewBindings.findChildViewById(rootView, id);
            if (modeButtons == null) {
                break missingId;
            }

            id = R.id.price_rating;
            // A platform RatingBar, unlike starRating below, which uses the custom StarRatingBar
            // type.
            RatingBar priceRating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (priceRating == null) {
                break missingId;
            }

            id = R.id.primary_text;
            AceTextView primaryText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.rating_container;
            // Only the container is required here. The rating views it may hold are looked up on
            // their own against the root, not through this container.
            RelativeLayout ratingContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = R.id.reviews_count;
            AceTextView reviewsCount = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (reviewsCount == null) {
                break missingId;
            }

            id = R.id.secondary_text;
            AceTextView secondaryText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.star_rating;
            StarRatingBar starRating = (StarRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (starRating == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.yelp_logo;
            ImageView yelpLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (yelpLogo == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View type passes this step.
            return new InfoBarBinding(
                    rootView
                    , changeButton

                    , closeButton

                    , detailsLink

                    , distanceToText

                    , gasPrice

                    , iconButtons

                    , modeButtons

                    , priceRating

                    , primaryText

                    , ratingContainer

                    , reviewsCount

                    , secondaryText

                    , starRating

                    , textContainer

                    , yelpLogo

            );
        }
        // Example: if the layout lacked star_rating, the twelve lookups before it succeed and id
        // is left at R.id.star_rating. The thrown message names that resource, and text_container
        // and the last image view are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

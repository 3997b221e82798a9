/*
 * Binds the native ad layout, which is inflated straight into a caller's container instead of
 * being returned as a standalone root. inflate attaches the layout's contents to parent and then
 * binds against parent itself, so getRoot returns that container. The eleven ad views are searched
 * for among the container's children in a fixed order, and bind throws on the first one missing. A
 * binding is returned only once every view, the NativeAdView included, has been found.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of native_holder.xml, which is always inflated into a parent.
 */
public final class NativeHolderBinding {
    /**
     * Typed as plain View because the root is whatever view was passed to bind; through inflate,
     * it is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adAdvertiser;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final AceRoundedButton adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final MediaView adMedia;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adStore;

    @NonNull
    public final LinearLayout midView;

    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Private; only bind creates instances, and the argument order must match the call there.
     */
    private NativeHolderBinding(@NonNull View rootView, @NonNull TextView adAdvertiser,
                                @NonNull ImageView adAppIcon, @NonNull TextView adBody,
                                @NonNull AceRoundedButton adCallToAction, @NonNull TextView adHeadline,
                                @NonNull MediaView adMedia, @NonNull TextView adPrice,
                                @NonNull RatingBar adStars, @NonNull TextView adStore,
                                @NonNull LinearLayout midView, @NonNull NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.midView = midView;
        this.nativeAdView = nativeAdView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no standalone or attachToParent form, so a parent is always required.
     */
    @NonNull
    public static NativeHolderBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with the message
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to the non-null parent; the
        // returned view is not kept, and binding is done against parent.
        inflater.inflate(R.layout.native_holder, parent);
        // Children of parent are searched in child order and the first match wins. If parent
        // already holds views with these ids, those earlier views are bound instead of the ones
        // just added.
        return bind(parent);
    }

    @NonNull
    public static NativeHolderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checked in this order; if ad_body is missing, id holds ad_body and the eight later
            // ids are never searched.
            id = R.id.ad_advertiser;
            TextView adAdvertiser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }

            id = R.id.ad_app_icon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            AceRoundedButton adCallToAction = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_media;
            // MediaView and NativeAdView come from the Google Mobile Ads library; the layout must
            // use those exact types for these casts to succeed.
            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.ad_price;
            TextView adPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }

            id = R.id.ad_stars;
            RatingBar adStars = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }

            id = R.id.ad_store;
            TextView adStore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }

            id = R.id.mid_view;
            LinearLayout midView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (midView == null) {
                break missingId;
            }

            id = R.id.nativeAdView;
            // Looked up last, so a missing nativeAdView is reported only after the other ten views
            // have all been found.
            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }

            // rootView is passed without a cast, so unlike the other bindings, any View type can
            // serve as the root.
            return new NativeHolderBinding(rootView, adAdvertiser, adAppIcon, adBody, adCallToAction,
                    adHeadline, adMedia, adPrice, adStars, adStore, midView, nativeAdView);
        }
        // Only reached through a break; the message names the first ad view whose id was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds direct references to the views of the small_native_ad layout, so SmallNativeAdView can use
 * them without repeated lookups. inflate adds that layout into a required parent, and bind then
 * searches the parent for each child ID. The holder is built only when all eight views are found.
 * Otherwise bind throws, naming the first missing ID. The fields are set once in the private
 * constructor and never change.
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class SmallNativeAdBinding {
  /**
   * When created through inflate this is the parent that was passed in, not a view from the
   * layout, because the layout is added into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView adSubIcon;

  @NonNull
  public final LinearLayout bottomAdBackground;

  @NonNull
  public final MaterialButton bottomAdCallToAction;

  @NonNull
  public final TextView bottomAdHeadline;

  @NonNull
  public final CardView bottomAdHolder;

  @NonNull
  public final ImageView bottomAdIcon;

  @NonNull
  public final RatingBar bottomAdStars;

  @NonNull
  public final NativeAdView bottomAdView;

  private SmallNativeAdBinding(@NonNull View rootView, @NonNull ImageView adSubIcon,
      @NonNull LinearLayout bottomAdBackground, @NonNull MaterialButton bottomAdCallToAction,
      @NonNull TextView bottomAdHeadline, @NonNull CardView bottomAdHolder,
      @NonNull ImageView bottomAdIcon, @NonNull RatingBar bottomAdStars,
      @NonNull NativeAdView bottomAdView) {
    this.rootView = rootView;
    this.adSubIcon = adSubIcon;
    this.bottomAdBackground = bottomAdBackground;
    this.bottomAdCallToAction = bottomAdCallToAction;
    this.bottomAdHeadline = bottomAdHeadline;
    this.bottomAdHolder = bottomAdHolder;
    this.bottomAdIcon = bottomAdIcon;
    this.bottomAdStars = bottomAdStars;
    this.bottomAdView = bottomAdView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected because the layout is attached to it and then searched from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the search in bind starts
    // from parent.
    inflater.inflate(R.layout.small_native_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static SmallNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before searching, so when the labeled block is broken out of, id
    // names the first view not found; for example, if the headline is missing, the first three
    // lookups succeed and id holds R.id.bottom_ad_headline.
    missingId: {
      id = R.id.ad_sub_icon;
      ImageView adSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (adSubIcon == null) {
        break missingId;
      }

      id = R.id.bottom_ad_background;
      LinearLayout bottomAdBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdBackground == null) {
        break missingId;
      }

      id = R.id.bottom_ad_call_to_action;
      MaterialButton bottomAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdCallToAction == null) {
        break missingId;
      }

      id = R.id.bottom_ad_headline;
      TextView bottomAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdHeadline == null) {
        break missingId;
      }

      id = R.id.bottom_ad_holder;
      CardView bottomAdHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdHolder == null) {
        break missingId;
      }

      id = R.id.bottom_ad_icon;
      ImageView bottomAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdIcon == null) {
        break missingId;
      }

      id = R.id.bottom_ad_stars;
      RatingBar bottomAdStars = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdStars == null) {
        break missingId;
      }

      id = R.id.bottomAdView;
      NativeAdView bottomAdView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdView == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned a view.
      return new SmallNativeAdBinding(rootView, adSubIcon, bottomAdBackground, bottomAdCallToAction,
          bottomAdHeadline, bottomAdHolder, bottomAdIcon, bottomAdStars, bottomAdView);
    }
    // Only reached when a lookup failed; the resource name of the recorded ID makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

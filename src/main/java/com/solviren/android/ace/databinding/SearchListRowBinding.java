/*
 * Holds typed references to the views of the search_list_row layout, so callers can reach each
 * part of a row without repeated lookups. Either inflate overload creates the layout and hands its
 * root to bind, which looks up every child by ID and builds the instance. bind can also be called
 * on a row view that was inflated elsewhere. All fields are final and set once in the private
 * constructor, so each instance describes exactly one view tree.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.infosheet.GasPriceView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. A missing child stops bind
 * with an exception instead of producing a partly filled binding.
 */
public final class SearchListRowBinding {
  /**
   * Kept private and exposed through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GasPriceView searchListRowGasPrice;

  @NonNull
  public final AceTextView searchListRowPrimary;

  @NonNull
  public final AceTextView searchListRowReviews;

  @NonNull
  public final AceTextView searchListRowSecondary;

  @NonNull
  public final StarRatingBar searchListRowStars;

  @NonNull
  public final RelativeLayout searchListRowTertiary;

  @NonNull
  public final ImageView yelpLogoImageView;

  private SearchListRowBinding(@NonNull LinearLayout rootView,
      @NonNull GasPriceView searchListRowGasPrice, @NonNull AceTextView searchListRowPrimary,
      @NonNull AceTextView searchListRowReviews, @NonNull AceTextView searchListRowSecondary,
      @NonNull StarRatingBar searchListRowStars, @NonNull RelativeLayout searchListRowTertiary,
      @NonNull ImageView yelpLogoImageView) {
    this.rootView = rootView;
    this.searchListRowGasPrice = searchListRowGasPrice;
    this.searchListRowPrimary = searchListRowPrimary;
    this.searchListRowReviews = searchListRowReviews;
    this.searchListRowSecondary = searchListRowSecondary;
    this.searchListRowStars = searchListRowStars;
    this.searchListRowTertiary = searchListRowTertiary;
    this.yelpLogoImageView = yelpLogoImageView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes no parent, so the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static SearchListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is passed to the inflater only for layout params, and the root is attached by hand
   * afterwards. attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static SearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.search_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven IDs in a fixed order and reports only the first absent one. For example, if
   * the gas price view exists but search_list_row_primary does not, the exception names
   * search_list_row_primary and later IDs are never checked. rootView must be a LinearLayout, or
   * the cast fails with ClassCastException.
   */
  @NonNull
  public static SearchListRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.search_list_row_gas_price;
      GasPriceView searchListRowGasPrice = (GasPriceView) ViewBindings.findChildViewById(rootView, id);
      if (searchListRowGasPrice == null) {
        break missingId;
      }

      id = R.id.search_list_row_primary;
      AceTextView searchListRowPrimary = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchListRowPrimary == null) {
        break missingId;
      }

      id = R.id.search_list_row_reviews;
      AceTextView searchListRowReviews = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchListRowReviews == null) {
        break missingId;
      }

      id = R.id.search_list_row_secondary;
      AceTextView searchListRowSecondary = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchListRowSecondary == null) {
        break missingId;
      }

      id = R.id.search_list_row_stars;
      StarRatingBar searchListRowStars = (StarRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (searchListRowStars == null) {
        break missingId;
      }

      id = R.id.search_list_row_tertiary;
      RelativeLayout searchListRowTertiary = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchListRowTertiary == null) {
        break missingId;
      }

      id = R.id.yelp_logo_image_view;
      ImageView yelpLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (yelpLogoImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new SearchListRowBinding((LinearLayout) rootView, searchListRowGasPrice,
          searchListRowPrimary, searchListRowReviews, searchListRowSecondary, searchListRowStars,
          searchListRowTertiary, yelpLogoImageView);
    }
    // id still holds the ID that failed, because it is assigned just before each lookup.
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

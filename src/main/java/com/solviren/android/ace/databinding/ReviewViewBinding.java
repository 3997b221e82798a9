/*
 * Binds the review_view layout inside an existing parent. inflate adds the layout's views to the
 * parent, and bind then finds the attribution, body and headline text views and the StarRatingBar
 * beneath it. The parent becomes the binding's root, so getRoot returns the caller's container,
 * and missing ids are reported one at a time in field order.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.StarRatingBar;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ReviewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AceTextView attribution;

  @NonNull
  public final AceTextView body;

  @NonNull
  public final AceTextView headline;

  @NonNull
  public final StarRatingBar rating;

  private ReviewViewBinding(@NonNull View rootView, @NonNull AceTextView attribution,
      @NonNull AceTextView body, @NonNull AceTextView headline, @NonNull StarRatingBar rating) {
    this.rootView = rootView;
    this.attribution = attribution;
    this.body = body;
    this.headline = headline;
    this.rating = rating;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the layout is inflated directly into it; no overload returns a
   * detached view.
   */
  @NonNull
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.review_view, parent);
    // With a non-null root and no attach flag, inflate attaches the views to parent and returns
    // parent, so binding parent uses the same root.
    return bind(parent);
  }

  @NonNull
  public static ReviewViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.attribution;
      AceTextView attribution = ViewBindings.findChildViewById(rootView, id);
      if (attribution == null) {
        break missingId;
      }

      id = R.id.body;
      AceTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.headline;
      AceTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.rating;
      StarRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // rootView is not cast, so the root may be any View type, unlike bindings whose layouts fix
      // the root class.
      return new ReviewViewBinding(rootView, attribution, body, headline, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

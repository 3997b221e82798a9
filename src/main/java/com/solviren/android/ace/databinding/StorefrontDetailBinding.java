/*
 * Binds the storefront_detail layout, whose root FrameLayout is also the container field
 * sdetailsContainer. bind only checks for null and casts; it looks up no children, so it cannot
 * fail on a missing ID.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

public final class StorefrontDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sdetailsContainer;

  private StorefrontDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sdetailsContainer) {
    this.rootView = rootView;
    this.sdetailsContainer = sdetailsContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is inflated unattached and
   * then attached with addView.
   */
  @NonNull
  public static StorefrontDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storefront_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontDetailBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so null is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout sdetailsContainer = (FrameLayout) rootView;

    return new StorefrontDetailBinding((FrameLayout) rootView, sdetailsContainer);
  }
}

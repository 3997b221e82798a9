/*
 * Binds the bottom banner holder layout, which declares no views with ids, so the binding only
 * records the parent it was inflated into.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;

@SuppressWarnings("unused")
public final class BottomBannerHolderBinding {

  @NonNull
  private final View rootView;

  private BottomBannerHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's contents go straight into parent, and parent itself becomes the binding's root.
    inflater.inflate(R.layout.bottom_banner_holder, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomBannerHolderBinding bind(@NonNull View rootView) {
    // bind accepts any view and performs no lookups; only a null view is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BottomBannerHolderBinding(rootView);
  }
}

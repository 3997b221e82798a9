/*
 * Wraps the large-margin divider layout, keeping its root as a plain View with no child lookups;
 * inflate creates the view, and bind only rejects null before storing it.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

public final class DividerLargeMarginBinding {
  @NonNull
  private final View rootView;

  private DividerLargeMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerLargeMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerLargeMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied by the explicit addView below, so a true flag with a null parent
    // throws there rather than being ignored.
    View root = inflater.inflate(R.layout.divider_large_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerLargeMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerLargeMarginBinding(rootView);
  }
}

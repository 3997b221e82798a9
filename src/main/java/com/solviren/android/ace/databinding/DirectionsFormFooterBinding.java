/*
 * Wraps the directions form footer layout, which has no child views bound by id, so the binding
 * holds only its LinearLayout root. inflate creates the view and passes it to bind, which rejects
 * null and casts the root.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

public final class DirectionsFormFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  private DirectionsFormFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static DirectionsFormFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsFormFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.directions_form_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsFormFooterBinding bind(@NonNull View rootView) {
    // An explicit null check yields a NullPointerException naming rootView even though the
    // parameter is marked NonNull; the cast below throws ClassCastException if the root is not a
    // LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DirectionsFormFooterBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the accounts activity layout, whose root is a single FrameLayout that serves as the
 * accounts container; there are no child views to look up.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;

@SuppressWarnings("unused")
public final class ActivityAccountsBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout accountsFrame;

  private ActivityAccountsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountsFrame) {
    this.rootView = rootView;
    this.accountsFrame = accountsFrame;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and only added to parent when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // accountsFrame and rootView are the same view; the cast throws ClassCastException if the root
    // is not a FrameLayout.
    FrameLayout accountsFrame = (FrameLayout) rootView;
    return new ActivityAccountsBinding((FrameLayout) rootView, accountsFrame);
  }
}

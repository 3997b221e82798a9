/*
 * Binds the simple_ace_list_item layout, whose root is itself an AceTextView. bind does no child
 * lookups: it casts the root and stores it twice, as rootView and as settingsText1.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public final class SimpleAceListItemBinding {
  @NonNull
  private final AceTextView rootView;

  @NonNull
  public final AceTextView settingsText1;

  private SimpleAceListItemBinding(@NonNull AceTextView rootView,
      @NonNull AceTextView settingsText1) {
    this.rootView = rootView;
    this.settingsText1 = settingsText1;
  }

  @NonNull
  public AceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleAceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and attached with addView only when asked. That path requires
   * a non-null parent.
   */
  @NonNull
  public static SimpleAceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_ace_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleAceListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // settingsText1 and getRoot return the same object. A root of any other type throws
    // ClassCastException here.
    AceTextView settingsText1 = (AceTextView) rootView;

    return new SimpleAceListItemBinding((AceTextView) rootView, settingsText1);
  }
}

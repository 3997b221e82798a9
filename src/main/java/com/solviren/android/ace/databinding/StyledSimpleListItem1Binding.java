/*
 * Binds styled_simple_list_item_1, a layout made of a single AceTextView. bind casts the root and
 * keeps it both as rootView and as text1, so the binding does no lookups and needs no IDs.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public final class StyledSimpleListItem1Binding {
  @NonNull
  private final AceTextView rootView;

  @NonNull
  public final AceTextView text1;

  private StyledSimpleListItem1Binding(@NonNull AceTextView rootView, @NonNull AceTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public AceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StyledSimpleListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyledSimpleListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the AceTextView itself comes back for bind. attachToParent true then
    // calls addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.styled_simple_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyledSimpleListItem1Binding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull does not reject null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself; a root of another type throws ClassCastException.
    AceTextView text1 = (AceTextView) rootView;

    return new StyledSimpleListItem1Binding((AceTextView) rootView, text1);
  }
}

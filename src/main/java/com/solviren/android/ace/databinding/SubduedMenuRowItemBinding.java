/*
 * Binds the subdued_menu_row_item layout: a RelativeLayout holding three AceTextViews, one of them
 * under the name icon. inflate creates the tree and passes the root to bind. bind resolves icon,
 * primary_text and secondary_text in that order and throws a NullPointerException naming the first
 * one missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class SubduedMenuRowItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AceTextView, so the view with ID icon must be an AceTextView in the layout, or the
   * cast in bind fails.
   */
  @NonNull
  public final AceTextView icon;

  @NonNull
  public final AceTextView primaryText;

  @NonNull
  public final AceTextView secondaryText;

  private SubduedMenuRowItemBinding(@NonNull RelativeLayout rootView, @NonNull AceTextView icon,
      @NonNull AceTextView primaryText, @NonNull AceTextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubduedMenuRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies layout params only. Attaching happens through addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static SubduedMenuRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subdued_menu_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If icon and primary_text are present but secondary_text is not, the message names
   * secondary_text. A root that is not a RelativeLayout fails the cast after all three lookups.
   */
  @NonNull
  public static SubduedMenuRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID below.
    int id;
    missingId: {
      id = R.id.icon;
      AceTextView icon = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primary_text;
      AceTextView primaryText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      AceTextView secondaryText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new SubduedMenuRowItemBinding((RelativeLayout) rootView, icon, primaryText,
          secondaryText);
    }
    // id is the failed ID, because each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rounded button layout: a centre text, a layered left text, a right text and a progress
 * bar, all inflated directly into a caller's parent. The parent becomes the root, and bind looks
 * up the four children by id beneath it, failing on the first one it cannot find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ButtonRoundedBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AceTextView buttonRoundedCenterField;

  @NonNull
  public final AceLayeredTextView buttonRoundedLeftField;

  @NonNull
  public final ProgressBar buttonRoundedProgressBar;

  @NonNull
  public final AceTextView buttonRoundedRightField;

  private ButtonRoundedBinding(@NonNull View rootView,
      @NonNull AceTextView buttonRoundedCenterField,
      @NonNull AceLayeredTextView buttonRoundedLeftField,
      @NonNull ProgressBar buttonRoundedProgressBar,
      @NonNull AceTextView buttonRoundedRightField) {
    this.rootView = rootView;
    this.buttonRoundedCenterField = buttonRoundedCenterField;
    this.buttonRoundedLeftField = buttonRoundedLeftField;
    this.buttonRoundedProgressBar = buttonRoundedProgressBar;
    this.buttonRoundedRightField = buttonRoundedRightField;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the inflated children are attached to parent, parent is what bind searches; no
    // separate root view is created.
    inflater.inflate(R.layout.button_rounded, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonRoundedBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named below.
    int id;
    missingId: {
      // Lookup order is centre, left, progress bar, right; if both the left field and the progress
      // bar are absent, only R.id.button_rounded_left_field is reported.
      id = R.id.button_rounded_center_field;
      AceTextView buttonRoundedCenterField = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoundedCenterField == null) {
        break missingId;
      }

      id = R.id.button_rounded_left_field;
      AceLayeredTextView buttonRoundedLeftField = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoundedLeftField == null) {
        break missingId;
      }

      id = R.id.button_rounded_progress_bar;
      ProgressBar buttonRoundedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoundedProgressBar == null) {
        break missingId;
      }

      id = R.id.button_rounded_right_field;
      AceTextView buttonRoundedRightField = ViewBindings.findChildViewById(rootView, id);
      if (buttonRoundedRightField == null) {
        break missingId;
      }

      // All four fields are non-null here, since every null result breaks out past this
      // constructor call.
      return new ButtonRoundedBinding(rootView, buttonRoundedCenterField, buttonRoundedLeftField,
          buttonRoundedProgressBar, buttonRoundedRightField);
    }
    // id still holds the failed lookup when control arrives here, since each check breaks out
    // right after that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

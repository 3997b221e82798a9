/*
 * Binds the text button layout, whose centre, layered left and right text fields are inflated
 * straight into a caller's parent. That parent serves as the root, and bind resolves the three
 * fields by id, throwing on the first one that is missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ButtonTextBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AceTextView buttonTextCenterField;

  @NonNull
  public final AceLayeredTextView buttonTextLeftField;

  @NonNull
  public final AceTextView buttonTextRightField;

  private ButtonTextBinding(@NonNull View rootView,
      @NonNull AceTextView buttonTextCenterField,
      @NonNull AceLayeredTextView buttonTextLeftField,
      @NonNull AceTextView buttonTextRightField) {
    this.rootView = rootView;
    this.buttonTextCenterField = buttonTextCenterField;
    this.buttonTextLeftField = buttonTextLeftField;
    this.buttonTextRightField = buttonTextRightField;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check rejects null even though the parameter is annotated @NonNull, since the annotation
    // alone does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.button_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ButtonTextBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named below.
    int id;
    missingId: {
      // Searched in the order centre, left, right; a layout missing only the right field fails
      // with a message naming R.id.button_text_right_field.
      id = R.id.button_text_center_field;
      AceTextView buttonTextCenterField = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextCenterField == null) {
        break missingId;
      }

      id = R.id.button_text_left_field;
      AceLayeredTextView buttonTextLeftField = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextLeftField == null) {
        break missingId;
      }

      id = R.id.button_text_right_field;
      AceTextView buttonTextRightField = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextRightField == null) {
        break missingId;
      }

      return new ButtonTextBinding(rootView, buttonTextCenterField, buttonTextLeftField,
          buttonTextRightField);
    }
    // getResourceName turns the numeric id into its resource name for the message, which is then
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

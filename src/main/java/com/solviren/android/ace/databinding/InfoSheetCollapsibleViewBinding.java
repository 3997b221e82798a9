/*
 * Binds the views of info_sheet_collapsible_view: a content area, a header text and an open
 * button. Unlike the other bindings here, its only inflate overload adds the layout's views
 * straight into a required parent and binds that parent, so the parent becomes the root this
 * binding reports. bind checks the three children in a fixed order and throws NullPointerException
 * naming the first one that is absent.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Collapsible view with a header text, an open button and a content area.
 */
public final class InfoSheetCollapsibleViewBinding {
  /**
   * Typed as View rather than a layout class, because bind stores whatever view it is given
   * without a cast.
   */
  private final View rootView;

  public final LinearLayout cvContentArea;

  public final AceTextView cvHeaderText;

  public final AceTextView cvOpenButton;

  private InfoSheetCollapsibleViewBinding(View rootView, LinearLayout cvContentArea,
      AceTextView cvHeaderText, AceTextView cvOpenButton) {
    this.rootView = rootView;
    this.cvContentArea = cvContentArea;
    this.cvHeaderText = cvHeaderText;
    this.cvOpenButton = cvOpenButton;
  }

  public View getRoot() {
    return rootView;
  }

  public static InfoSheetCollapsibleViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      // A null parent is rejected up front, because the layout is inflated into it and the same
      // view is then used as the binding root.
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent, so
    // bind below can find them among parent's children.
    inflater.inflate(R.layout.info_sheet_collapsible_view, parent);
    return bind(parent);
  }

  public static InfoSheetCollapsibleViewBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.cv_content_area;
      LinearLayout cvContentArea = ViewBindings.findChildViewById(rootView, id);
      if (cvContentArea == null) {
        break missingId;
      }

      id = R.id.cv_header_text;
      AceTextView cvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (cvHeaderText == null) {
        break missingId;
      }

      id = R.id.cv_open_button;
      AceTextView cvOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (cvOpenButton == null) {
        break missingId;
      }

      // All three lookups must succeed; they run content area, header, then button, so the first
      // one missing in that order sets id for the exception below.
      return new InfoSheetCollapsibleViewBinding(rootView, cvContentArea, cvHeaderText,
          cvOpenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

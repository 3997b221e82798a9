/*
 * Binds the view_rfc_search_view layout, a LinearLayout root holding a search bar: cancel and
 * clear text buttons, an entry icon, a container and an AceEditText for input. The inflate
 * overloads call bind, which finds the five children in field order. The first child that is
 * absent ends binding with a NullPointerException naming its resource.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewRfcSearchViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and filled by casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceTextView cancelButton;

  @NonNull
  public final AceTextView clearButton;

  @NonNull
  public final ImageView rfcTextEntryIcon;

  @NonNull
  public final LinearLayout searchBarSearchContainer;

  @NonNull
  public final AceEditText textEntry;

  /**
   * Private; bind is the only caller, so no field is ever null.
   */
  private ViewRfcSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull AceTextView cancelButton, @NonNull AceTextView clearButton,
      @NonNull ImageView rfcTextEntryIcon, @NonNull LinearLayout searchBarSearchContainer,
      @NonNull AceEditText textEntry) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.rfcTextEntryIcon = rfcTextEntryIcon;
    this.searchBarSearchContainer = searchBarSearchContainer;
    this.textEntry = textEntry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRfcSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRfcSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; if attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.view_rfc_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRfcSearchViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Each assignment to id happens before its lookup, so a break leaves id on the view that
    // failed; with only text_entry absent, id ends as R.id.text_entry.
    missingId: {
      id = R.id.cancel_button;
      AceTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AceTextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.rfc_text_entry_icon;
      ImageView rfcTextEntryIcon = ViewBindings.findChildViewById(rootView, id);
      if (rfcTextEntryIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_search_container;
      LinearLayout searchBarSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchContainer == null) {
        break missingId;
      }

      id = R.id.text_entry;
      AceEditText textEntry = ViewBindings.findChildViewById(rootView, id);
      if (textEntry == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that root type; another type throws ClassCastException
      // rather than reporting a missing view.
      return new ViewRfcSearchViewBinding((LinearLayout) rootView, cancelButton, clearButton,
          rfcTextEntryIcon, searchBarSearchContainer, textEntry);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

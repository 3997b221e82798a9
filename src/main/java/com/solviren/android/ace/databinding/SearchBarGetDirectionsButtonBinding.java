/*
 * Binds the get-directions button layout, a LinearLayout root holding an icon and a label, to
 * typed fields. SearchBarBinding passes the included view to bind, and the inflate overloads do
 * the same for a freshly inflated tree. bind finds both children by ID and either returns the
 * binding or throws with the first missing ID.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchBarGetDirectionsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceTextView searchBarGetDirectionsIcon;

  @NonNull
  public final AceTextView searchBarGetDirectionsLabel;

  private SearchBarGetDirectionsButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AceTextView searchBarGetDirectionsIcon,
      @NonNull AceTextView searchBarGetDirectionsLabel) {
    this.rootView = rootView;
    this.searchBarGetDirectionsIcon = searchBarGetDirectionsIcon;
    this.searchBarGetDirectionsLabel = searchBarGetDirectionsLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarGetDirectionsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarGetDirectionsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the explicit addView attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bar_get_directions_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarGetDirectionsButtonBinding bind(@NonNull View rootView) {
    int id;
    // If the icon is missing the label is never looked up, since the break leaves id at the icon's
    // ID for the message below.
    missingId: {
      id = R.id.search_bar_get_directions_icon;
      AceTextView searchBarGetDirectionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarGetDirectionsIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_get_directions_label;
      AceTextView searchBarGetDirectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchBarGetDirectionsLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchBarGetDirectionsButtonBinding((LinearLayout) rootView,
          searchBarGetDirectionsIcon, searchBarGetDirectionsLabel);
    }
    // Resolves the numeric ID to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the find-places button layout, a LinearLayout root with an icon and a label, to typed
 * fields. It is bound on its own through inflate or bind, or from SearchBarBinding, which passes
 * in the included view. In both cases bind finds the two children by ID and throws naming the
 * first one missing.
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

public final class SearchBarFindPlacesButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceTextView searchBarFindPlacesButtonIcon;

  @NonNull
  public final AceTextView searchBarFindPlacesLabel;

  private SearchBarFindPlacesButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AceTextView searchBarFindPlacesButtonIcon,
      @NonNull AceTextView searchBarFindPlacesLabel) {
    this.rootView = rootView;
    this.searchBarFindPlacesButtonIcon = searchBarFindPlacesButtonIcon;
    this.searchBarFindPlacesLabel = searchBarFindPlacesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarFindPlacesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarFindPlacesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar_find_places_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarFindPlacesButtonBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up before the label, so if both are absent the icon's ID is the one
    // reported.
    missingId: {
      id = R.id.search_bar_find_places_button_icon;
      AceTextView searchBarFindPlacesButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarFindPlacesButtonIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_find_places_label;
      AceTextView searchBarFindPlacesLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchBarFindPlacesLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchBarFindPlacesButtonBinding((LinearLayout) rootView,
          searchBarFindPlacesButtonIcon, searchBarFindPlacesLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

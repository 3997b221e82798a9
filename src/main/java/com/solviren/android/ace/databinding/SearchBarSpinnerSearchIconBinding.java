/*
 * Binds a FrameLayout section holding a text-based search icon and a ProgressBar.
 * SearchBarSearchContainerBinding reaches it by passing its included view to bind, and the inflate
 * overloads do the same after inflating the layout. bind finds both children by ID and throws
 * naming the first one missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchBarSpinnerSearchIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AceTextView searchBarSearchIcon;

  @NonNull
  public final ProgressBar searchBarSpinnerIcon;

  private SearchBarSpinnerSearchIconBinding(@NonNull FrameLayout rootView,
      @NonNull AceTextView searchBarSearchIcon, @NonNull ProgressBar searchBarSpinnerIcon) {
    this.rootView = rootView;
    this.searchBarSearchIcon = searchBarSearchIcon;
    this.searchBarSpinnerIcon = searchBarSpinnerIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarSpinnerSearchIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarSpinnerSearchIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_bar_spinner_search_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarSpinnerSearchIconBinding bind(@NonNull View rootView) {
    int id;
    // The icon is looked up first; if it is absent, the progress bar is skipped and the icon's ID
    // is reported.
    missingId: {
      id = R.id.search_bar_search_icon;
      AceTextView searchBarSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_spinner_icon;
      ProgressBar searchBarSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSpinnerIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SearchBarSpinnerSearchIconBinding((FrameLayout) rootView, searchBarSearchIcon,
          searchBarSpinnerIcon);
    }
    // Resolves the ID left by the last lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

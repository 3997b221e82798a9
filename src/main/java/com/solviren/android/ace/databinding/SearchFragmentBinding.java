/*
 * Binds the search results screen layout: a LinearLayout root containing a marker image, a back
 * button with its symbol, an ExpandableListView and a text view. bind exposes the root twice, once
 * as rootView for getRoot and once as the searchFragment field. It then finds the other five views
 * by ID and throws naming the first one missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchFragment;

  @NonNull
  public final ImageView searchResultsMarkerId;

  @NonNull
  public final LinearLayout slBackButton;

  @NonNull
  public final AceTextView slBackButtonSymbol;

  @NonNull
  public final ExpandableListView slListView;

  @NonNull
  public final AceTextView slTextView;

  private SearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchFragment, @NonNull ImageView searchResultsMarkerId,
      @NonNull LinearLayout slBackButton, @NonNull AceTextView slBackButtonSymbol,
      @NonNull ExpandableListView slListView, @NonNull AceTextView slTextView) {
    this.rootView = rootView;
    this.searchFragment = searchFragment;
    this.searchResultsMarkerId = searchResultsMarkerId;
    this.slBackButton = slBackButton;
    this.slBackButtonSymbol = slBackButtonSymbol;
    this.slListView = slListView;
    this.slTextView = slTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView below attaches, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as this field directly rather than looked up, so searchFragment and
      // getRoot return the same object. The cast throws ClassCastException if the root is not a
      // LinearLayout, before any lookup runs.
      LinearLayout searchFragment = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves the missing view's ID for the
      // message. For example, a layout lacking sl_listView reports that name even if sl_textView
      // is missing too.
      id = R.id.search_results_marker_id;
      ImageView searchResultsMarkerId = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMarkerId == null) {
        break missingId;
      }

      id = R.id.sl_backButton;
      LinearLayout slBackButton = ViewBindings.findChildViewById(rootView, id);
      if (slBackButton == null) {
        break missingId;
      }

      id = R.id.sl_backButton_symbol;
      AceTextView slBackButtonSymbol = ViewBindings.findChildViewById(rootView, id);
      if (slBackButtonSymbol == null) {
        break missingId;
      }

      id = R.id.sl_listView;
      ExpandableListView slListView = ViewBindings.findChildViewById(rootView, id);
      if (slListView == null) {
        break missingId;
      }

      id = R.id.sl_textView;
      AceTextView slTextView = ViewBindings.findChildViewById(rootView, id);
      if (slTextView == null) {
        break missingId;
      }

      // The second cast cannot fail, since the same cast already succeeded above.
      return new SearchFragmentBinding((LinearLayout) rootView, searchFragment,
          searchResultsMarkerId, slBackButton, slBackButtonSymbol, slListView, slTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search container layout: a LinearLayout root with a result-list button, a search field
 * and an included spinner/search-icon section. bind finds each child by ID and, for the included
 * section, hands its root view to SearchBarSpinnerSearchIconBinding.bind, keeping the nested
 * binding as the field. This binding is itself nested in SearchBarBinding, which calls bind with
 * the included view.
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

public final class SearchBarSearchContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AceTextView searchBarResultListBtn;

  @NonNull
  public final AceTextView searchBarSearchField;

  @NonNull
  public final SearchBarSpinnerSearchIconBinding searchBarSpinnerSearch;

  private SearchBarSearchContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AceTextView searchBarResultListBtn, @NonNull AceTextView searchBarSearchField,
      @NonNull SearchBarSpinnerSearchIconBinding searchBarSpinnerSearch) {
    this.rootView = rootView;
    this.searchBarResultListBtn = searchBarResultListBtn;
    this.searchBarSearchField = searchBarSearchField;
    this.searchBarSpinnerSearch = searchBarSpinnerSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by addView below, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.search_bar_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarSearchContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID.
    missingId: {
      id = R.id.search_bar_result_list_btn;
      AceTextView searchBarResultListBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarResultListBtn == null) {
        break missingId;
      }

      id = R.id.search_bar_search_field;
      AceTextView searchBarSearchField = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchField == null) {
        break missingId;
      }

      id = R.id.search_bar_spinner_search;
      // Kept as a plain View only long enough to bind its included layout.
      View searchBarSpinnerSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSpinnerSearch == null) {
        break missingId;
      }
      // The nested bind can throw its own exception naming an inner ID; none is caught here.
      SearchBarSpinnerSearchIconBinding binding_searchBarSpinnerSearch = SearchBarSpinnerSearchIconBinding.bind(searchBarSpinnerSearch);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchBarSearchContainerBinding((LinearLayout) rootView, searchBarResultListBtn,
          searchBarSearchField, binding_searchBarSpinnerSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

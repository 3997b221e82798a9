/*
 * Binds the search bar layout: a LinearLayout root holding a button row, close, layer-list and
 * menu buttons, and three included sections that each get their own binding class. The inflate
 * overloads build the tree and pass it to bind, which finds each child by ID in a fixed order. For
 * each included section it finds the section's root view and hands it to that section's bind, so
 * the result is a tree of bindings whose fields give typed access down to the nested views. Any
 * missing view stops binding with an exception naming its ID.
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

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchBarButtons;

  @NonNull
  public final AceTextView searchBarCloseBtn;

  @NonNull
  public final SearchBarFindPlacesButtonBinding searchBarFindPlacesButton;

  @NonNull
  public final SearchBarGetDirectionsButtonBinding searchBarGetDirectionsButton;

  @NonNull
  public final AceTextView searchBarLayerListBtn;

  @NonNull
  public final AceTextView searchBarMenuBtn;

  @NonNull
  public final SearchBarSearchContainerBinding searchBarSearchContainer;

  private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchBarButtons,
      @NonNull AceTextView searchBarCloseBtn,
      @NonNull SearchBarFindPlacesButtonBinding searchBarFindPlacesButton,
      @NonNull SearchBarGetDirectionsButtonBinding searchBarGetDirectionsButton,
      @NonNull AceTextView searchBarLayerListBtn, @NonNull AceTextView searchBarMenuBtn,
      @NonNull SearchBarSearchContainerBinding searchBarSearchContainer) {
    this.rootView = rootView;
    this.searchBarButtons = searchBarButtons;
    this.searchBarCloseBtn = searchBarCloseBtn;
    this.searchBarFindPlacesButton = searchBarFindPlacesButton;
    this.searchBarGetDirectionsButton = searchBarGetDirectionsButton;
    this.searchBarLayerListBtn = searchBarLayerListBtn;
    this.searchBarMenuBtn = searchBarMenuBtn;
    this.searchBarSearchContainer = searchBarSearchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Tracks the ID most recently looked up so the exception after the block can name the missing
    // one.
    int id;
    missingId: {
      id = R.id.search_bar_buttons;
      LinearLayout searchBarButtons = ViewBindings.findChildViewById(rootView, id);
      if (searchBarButtons == null) {
        break missingId;
      }

      id = R.id.search_bar_close_btn;
      AceTextView searchBarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_bar_find_places_button;
      // Found as a plain View because only its included layout's binding is kept; the field holds
      // that binding, not the view.
      View searchBarFindPlacesButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarFindPlacesButton == null) {
        break missingId;
      }
      // The nested bind runs right away. If the included layout lacks a child, it throws its own
      // exception naming an inner ID before the lookups further down are tried.
      SearchBarFindPlacesButtonBinding binding_searchBarFindPlacesButton = SearchBarFindPlacesButtonBinding.bind(searchBarFindPlacesButton);

      id = R.id.search_bar_get_directions_button;
      View searchBarGetDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (searchBarGetDirectionsButton == null) {
        break missingId;
      }
      SearchBarGetDirectionsButtonBinding binding_searchBarGetDirectionsButton = SearchBarGetDirectionsButtonBinding.bind(searchBarGetDirectionsButton);

      id = R.id.search_bar_layer_list_btn;
      AceTextView searchBarLayerListBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayerListBtn == null) {
        break missingId;
      }

      id = R.id.search_bar_menu_btn;
      AceTextView searchBarMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBarMenuBtn == null) {
        break missingId;
      }

      // Same pattern as the two included buttons: find the section's root, then bind its inner
      // views.
      id = R.id.search_bar_search_container;
      View searchBarSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchContainer == null) {
        break missingId;
      }
      SearchBarSearchContainerBinding binding_searchBarSearchContainer = SearchBarSearchContainerBinding.bind(searchBarSearchContainer);

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      // The nested bindings are stored rather than their root views.
      return new SearchBarBinding((LinearLayout) rootView, searchBarButtons, searchBarCloseBtn,
          binding_searchBarFindPlacesButton, binding_searchBarGetDirectionsButton,
          searchBarLayerListBtn, searchBarMenuBtn, binding_searchBarSearchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

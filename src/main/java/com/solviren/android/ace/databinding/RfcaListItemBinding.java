/*
 * Binds the rfca_list_item layout, a RelativeLayout with three AceTextView children for a category
 * symbol and for primary and secondary text, into typed fields. Both inflate overloads produce a
 * fresh root and hand it to bind. bind looks up each child beneath that root and throws
 * NullPointerException naming the first absent id. The private constructor sets the fields once,
 * and they are final.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class RfcaListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView autocompleteCategorySym;

  @NonNull
  public final AceTextView autocompletePrimaryText;

  @NonNull
  public final AceTextView autocompleteSecondaryText;

  private RfcaListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView autocompleteCategorySym,
      @NonNull AceTextView autocompletePrimaryText,
      @NonNull AceTextView autocompleteSecondaryText) {
    this.rootView = rootView;
    this.autocompleteCategorySym = autocompleteCategorySym;
    this.autocompletePrimaryText = autocompletePrimaryText;
    this.autocompleteSecondaryText = autocompleteSecondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfcaListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are dropped; passing the list as
    // parent with attachToParent false keeps those params while leaving attachment to the list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfcaListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rfca_list_item, parent, false);
    // An AdapterView such as ListView throws UnsupportedOperationException from addView, so for
    // rows going into a list attachToParent must stay false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfcaListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null: with only autocomplete_secondary_text absent, the first two
    // finds succeed and the error names autocomplete_secondary_text.
    missingId: {
      id = R.id.autocomplete_category_sym;
      AceTextView autocompleteCategorySym = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteCategorySym == null) {
        break missingId;
      }

      id = R.id.autocomplete_primary_text;
      AceTextView autocompletePrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (autocompletePrimaryText == null) {
        break missingId;
      }

      id = R.id.autocomplete_secondary_text;
      AceTextView autocompleteSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteSecondaryText == null) {
        break missingId;
      }

      return new RfcaListItemBinding((RelativeLayout) rootView, autocompleteCategorySym,
          autocompletePrimaryText, autocompleteSecondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

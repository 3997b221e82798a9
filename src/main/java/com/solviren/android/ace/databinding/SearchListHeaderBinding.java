/*
 * Binds a layout whose root is itself the only bound view, an AceTextView header. bind performs no
 * ID lookup: it checks for null and casts the root, so getRoot and searchListHeaderText return the
 * same object.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public final class SearchListHeaderBinding implements ViewBinding {
  @NonNull
  private final AceTextView rootView;

  @NonNull
  public final AceTextView searchListHeaderText;

  private SearchListHeaderBinding(@NonNull AceTextView rootView,
      @NonNull AceTextView searchListHeaderText) {
    this.rootView = rootView;
    this.searchListHeaderText = searchListHeaderText;
  }

  @Override
  @NonNull
  public AceTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AceTextView.
    AceTextView searchListHeaderText = (AceTextView) rootView;

    return new SearchListHeaderBinding((AceTextView) rootView, searchListHeaderText);
  }
}

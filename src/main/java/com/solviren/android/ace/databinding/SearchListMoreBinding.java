/*
 * Binds a layout whose root LinearLayout is the only bound view. bind checks for null and casts
 * the root instead of looking up any ID, so getRoot and searchListMore return the same object.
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

public final class SearchListMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchListMore;

  private SearchListMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchListMore) {
    this.rootView = rootView;
    this.searchListMore = searchListMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below does the attaching, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.search_list_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListMoreBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check the binding would hold null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    LinearLayout searchListMore = (LinearLayout) rootView;

    return new SearchListMoreBinding((LinearLayout) rootView, searchListMore);
  }
}

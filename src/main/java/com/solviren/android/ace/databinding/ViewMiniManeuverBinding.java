/*
 * Binds the view_mini_maneuver layout: a RelativeLayout root whose header, symbol and body text
 * views become public final fields. Both inflate overloads end in bind, and bind can also be
 * called on a view tree built elsewhere. The three children are looked up in field order, and bind
 * throws a NullPointerException naming the first one that is not found.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewMiniManeuverBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView header;

  @NonNull
  public final AceAutoScaleTextView symbol;

  @NonNull
  public final AceTextView text;

  /**
   * Private, so instances come only from bind, which has already checked that every child was
   * found.
   */
  private ViewMiniManeuverBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView header, @NonNull AceAutoScaleTextView symbol,
      @NonNull AceTextView text) {
    this.rootView = rootView;
    this.header = header;
    this.symbol = symbol;
    this.text = text;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMiniManeuverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMiniManeuverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.view_mini_maneuver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMiniManeuverBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; with
    // header found and symbol absent it ends as R.id.symbol.
    missingId: {
      id = R.id.header;
      AceTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.symbol;
      AceAutoScaleTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.text;
      AceTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ViewMiniManeuverBinding((RelativeLayout) rootView, header, symbol, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

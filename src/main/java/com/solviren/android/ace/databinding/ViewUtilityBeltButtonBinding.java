/*
 * Binds one utility belt button's label text and layered symbol text into a single object. inflate
 * requires a parent, inflates the button's views into it and binds that parent as root, so the
 * binding has no separate root view of its own. bind finds label, then symbol, and throws a
 * NullPointerException naming the first one missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewUtilityBeltButtonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AceTextView label;

  @NonNull
  public final AceLayeredTextView symbol;

  private ViewUtilityBeltButtonBinding(@NonNull View rootView, @NonNull AceTextView label,
      @NonNull AceLayeredTextView symbol) {
    this.rootView = rootView;
    this.label = label;
    this.symbol = symbol;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUtilityBeltButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_utility_belt_button, parent);
    // bind runs on parent, so label and symbol are searched for among all of parent's children,
    // not only the ones just inflated.
    return bind(parent);
  }

  @NonNull
  public static ViewUtilityBeltButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      AceTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.symbol;
      AceLayeredTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new ViewUtilityBeltButtonBinding(rootView, label, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

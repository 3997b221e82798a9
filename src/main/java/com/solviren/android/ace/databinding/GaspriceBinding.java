/*
 * Binds three AceTextView children, gasPriceFraction, gasPriceMain and gasPriceType. Unlike the
 * other inflate methods, this one inflates the gasprice layout straight into a required parent and
 * binds against that parent. getRoot therefore returns the container, not a view created by the
 * layout. bind throws with the first missing id's resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class GaspriceBinding {
  private final View rootView;

  public final AceTextView gasPriceFraction;

  public final AceTextView gasPriceMain;

  public final AceTextView gasPriceType;

  private GaspriceBinding(View rootView, AceTextView gasPriceFraction,
      AceTextView gasPriceMain, AceTextView gasPriceType) {
    this.rootView = rootView;
    this.gasPriceFraction = gasPriceFraction;
    this.gasPriceMain = gasPriceMain;
    this.gasPriceType = gasPriceType;
  }

  public View getRoot() {
    return rootView;
  }

  public static GaspriceBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", because the layout can only be
    // added into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // makes attachToRoot default to true.
    inflater.inflate(R.layout.gasprice, parent);
    // Binds against parent itself, so the three lookups search the parent's descendants, including
    // the views just added.
    return bind(parent);
  }

  /**
   * No cast is applied, so any View is accepted. A root with no matching descendants fails the
   * first lookup and reports gasPriceFraction.
   */
  public static GaspriceBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gasPriceFraction;
      AceTextView gasPriceFraction = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceFraction == null) {
        break missingId;
      }

      id = R.id.gasPriceMain;
      AceTextView gasPriceMain = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceMain == null) {
        break missingId;
      }

      id = R.id.gasPriceType;
      AceTextView gasPriceType = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceType == null) {
        break missingId;
      }

      return new GaspriceBinding(rootView, gasPriceFraction, gasPriceMain, gasPriceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

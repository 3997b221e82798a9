/*
 * Binds the gasprice_list layout: a RelativeLayout root holding two AceTextView labels and a
 * GasPriceView, all found by id. inflate creates the layout and passes its root to bind. bind
 * checks the ids in the order date, price, type and builds the binding only when all three are
 * found. Otherwise it throws, naming the first id missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.infosheet.GasPriceView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class GaspriceListBinding {
  private final RelativeLayout rootView;

  public final AceTextView gasPriceListDate;

  /**
   * Typed as GasPriceView, so a view of another class under gasPriceListPrice fails when the
   * lookup result is assigned.
   */
  public final GasPriceView gasPriceListPrice;

  public final AceTextView gasPriceListType;

  private GaspriceListBinding(RelativeLayout rootView,
      AceTextView gasPriceListDate, GasPriceView gasPriceListPrice,
      AceTextView gasPriceListType) {
    this.rootView = rootView;
    this.gasPriceListDate = gasPriceListDate;
    this.gasPriceListPrice = gasPriceListPrice;
    this.gasPriceListType = gasPriceListType;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GaspriceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GaspriceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so root is the layout's RelativeLayout
    // rather than parent. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.gasprice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all three views before touching the root's type. The cast to RelativeLayout happens
   * only when the binding is built.
   */
  public static GaspriceListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.gasPriceListDate;
      AceTextView gasPriceListDate = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceListDate == null) {
        break missingId;
      }

      id = R.id.gasPriceListPrice;
      // The lookup result's type comes from the assignment, so the GasPriceView check happens here
      // and not inside the search.
      GasPriceView gasPriceListPrice = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceListPrice == null) {
        break missingId;
      }

      id = R.id.gasPriceListType;
      AceTextView gasPriceListType = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceListType == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here, even though all
      // three children were found.
      return new GaspriceListBinding((RelativeLayout) rootView, gasPriceListDate,
          gasPriceListPrice, gasPriceListType);
    }
    // Example: if only gasPriceListType is missing, id was last set to R.id.gasPriceListType, so
    // that is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds info_sheet_gas_prices, a LinearLayout root with a nested LinearLayout for prices plus
 * header and divider text views. Both inflate overloads funnel into bind. bind fetches the three
 * children by id in a fixed order, stops at the first missing one, and reports its resource name
 * through a NullPointerException.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Shows gas prices for the place
 */
public final class InfoSheetGasPricesBinding {
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from the root, found by its own id rather than taken from the
   * root by cast.
   */
  public final LinearLayout detailsGasPrice;

  public final AceTextView detailsGasPriceDivider;

  public final AceTextView detailsGasPriceHeader;

  private InfoSheetGasPricesBinding(LinearLayout rootView, LinearLayout detailsGasPrice,
      AceTextView detailsGasPriceDivider, AceTextView detailsGasPriceHeader) {
    this.rootView = rootView;
    this.detailsGasPrice = detailsGasPrice;
    this.detailsGasPriceDivider = detailsGasPriceDivider;
    this.detailsGasPriceHeader = detailsGasPriceHeader;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoSheetGasPricesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoSheetGasPricesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root rather than the
    // parent; that root is what bind needs, and it is added to the parent separately when asked.
    View root = inflater.inflate(R.layout.info_sheet_gas_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoSheetGasPricesBinding bind(View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.details_gas_price;
      LinearLayout detailsGasPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailsGasPrice == null) {
        break missingId;
      }

      id = R.id.details_gas_price_divider;
      AceTextView detailsGasPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsGasPriceDivider == null) {
        break missingId;
      }

      id = R.id.details_gas_price_header;
      AceTextView detailsGasPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (detailsGasPriceHeader == null) {
        break missingId;
      }

      return new InfoSheetGasPricesBinding((LinearLayout) rootView, detailsGasPrice,
          detailsGasPriceDivider, detailsGasPriceHeader);
    }
    // Reached only through a break, so id holds the lookup that failed; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a price string, passing it through StringUtils.emptyIfNull; emptyIfNull swaps a null Price
 * for the shared EMPTY instance built from null.
 */
package com.solviren.android.inappbilling.model;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;

/**
 * Price of a product, as a string.
 *
 */
public class Price extends AbstractModel {
  public static final Price EMPTY = new Price(null);

  private final String mPrice;

  public Price(String price) {
    mPrice = StringUtils.emptyIfNull(price);
  }

  public String getPrice() {
    return mPrice;
  }

  public static Price emptyIfNull(Price price) {
    return price != null ? price : EMPTY;
  }
}

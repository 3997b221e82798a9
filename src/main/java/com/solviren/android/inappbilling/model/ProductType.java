/*
 * Two kinds of product; emptyIfNull maps a null type to PURCHASE.
 */
package com.solviren.android.inappbilling.model;

public enum ProductType {
  PURCHASE,
  SUBSCRIPTION;


  public static ProductType emptyIfNull(ProductType productType) {
    return productType != null ? productType : PURCHASE;
  }
}

/*
 * Wraps a product id string, passing it through StringUtils.emptyIfNull; emptyIfNull returns the
 * shared EMPTY instance, built from null, in place of a null ProductId.
 */
package com.solviren.android.inappbilling.model;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;

public class ProductId extends AbstractModel {
  public static final ProductId EMPTY = new ProductId(null);

  private final String mId;

  public ProductId(String id) {
    mId = StringUtils.emptyIfNull(id);
  }

  public String getId() {
    return mId;
  }

  public static ProductId emptyIfNull(ProductId productId) {
    return productId != null ? productId : EMPTY;
  }
}

/*
 * Keeps two parallel lists, purchase JSON strings and their signatures, where entries at the same
 * index belong together. The constructor copies both inputs into new ArrayLists, so the add
 * methods can append even when the lists passed in are immutable, such as Collections.emptyList.
 */
package com.solviren.android.inappbilling.google;

import com.solviren.android.common.model.AbstractModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PurchaseResponseData extends AbstractModel {
  public static final PurchaseResponseData EMPTY = new PurchaseResponseData(
      Collections.<String>emptyList(),
      Collections.<String>emptyList());

  private final List<String> mPurchaseJsonList;
  private final List<String> mSignatureList;


  public PurchaseResponseData(List<String> purchaseJsonList,
                              List<String> signatureList) {
    // Passing a null list throws NullPointerException from the ArrayList copy constructor.
    mPurchaseJsonList = new ArrayList<String>(purchaseJsonList);
    mSignatureList = new ArrayList<String>(signatureList);
  }

  public PurchaseResponseData() {
    this(Collections.<String>emptyList(), Collections.<String>emptyList());
  }

  public List<String> getPurchaseJsonList() {
    return mPurchaseJsonList;
  }

  public List<String> getSignatureList() {
    return mSignatureList;
  }

  public void addPurchaseJsonList(List<String> jsonList) {
    mPurchaseJsonList.addAll(jsonList);
  }

  public void addSignatureList(List<String> signatureList) {
    mSignatureList.addAll(signatureList);
  }

  /**
   * Index pairing holds only while the sizes match; for example, 3 purchases and 2 signatures give
   * false, while size() still reports 3.
   */
  public boolean areListsEqualSize() {
    return mPurchaseJsonList.size() == mSignatureList.size();
  }

  public int size() {
    return mPurchaseJsonList.size();
  }

  public static PurchaseResponseData emptyIfNull(PurchaseResponseData purchaseResponseData) {
    return purchaseResponseData != null ? purchaseResponseData : EMPTY;
  }
}

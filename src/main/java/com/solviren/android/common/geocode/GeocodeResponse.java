/*
 * Holds the addresses parsed from a geocode reply; getLocation and hasLocations treat a null list
 * like an empty one, and getLocation returns null for index 2 of a two-item list.
 */
package com.solviren.android.common.geocode;

import com.solviren.android.common.model.Address;

import java.util.List;

public class GeocodeResponse {

  private List<Address> mLocations;

  public Address getLocation(int index) {
    if (mLocations == null || index < 0 || index >= mLocations.size()) {
      return null;
    }
    return mLocations.get(index);
  }

  public List<Address> getLocations() {
    return mLocations;
  }

  public boolean hasLocations() {
    return mLocations != null && mLocations.size() > 0;
  }

  public void setLocations(List<Address> locations) {
    mLocations = locations;
  }
}

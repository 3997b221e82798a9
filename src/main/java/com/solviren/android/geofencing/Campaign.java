package com.solviren.android.geofencing;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

/*
 * A campaign represents a set of polygon geometry in which location policies
 * are applied. A location policy indicates what information to display
 * when the user is within or outside of the polygon geometry.
 */
public abstract class Campaign {

  /**
   * setExpiry keeps this in step with mExpiry. A value of 0 (never set) counts as expired in
   * isExpired.
   */
  protected long mExpiryTime;
  protected Date mExpiry;
  protected String mId;
  /**
   * Location policies applied in this campaign.
   */
  protected EnumSet<LocationPolicy> mLocationPolicies;
  protected String mDescription;
  private List<Polygon> mGeometry = new ArrayList<Polygon>();

  public void addGeometry(Polygon polygon) {
    mGeometry.add(polygon);
  }

  /**
   * Returns whether the given location is geographically inside
   * the geometry provided with this campaign.
   * 
   * @param location the location to check
   * @return whether the given location is inside the campaign region
   */
  public boolean checkInside(Location location) {
    // A location inside any one polygon is inside the campaign. An empty geometry list is never
    // inside.
    for (Polygon pg : mGeometry) {
      if (pg.contains(location.getLatitude(), location.getLongitude())) {
        return true;
      }
    }
    return false;
  }

  public String getDescription() {
    return mDescription;
  }

  public Date getExpiry() {
    return mExpiry;
  }

  public long getExpiryTime() {
    return mExpiryTime;
  }

  /**
   * Returns the live list, so changes to it change the campaign.
   */
  public List<Polygon> getGeometry() {
    return mGeometry;
  }

  public String getId() {
    return mId;
  }

  public EnumSet<LocationPolicy> getLocationPolicies() {
    return mLocationPolicies;
  }

  public boolean isExpired() {
    return mExpiryTime <= System.currentTimeMillis();
  }

  public void setDescription(String description) {
    mDescription = description;
  }

  public void setExpiry(Date expiry) {
    mExpiry = expiry;
    // expiry must not be null. A null value throws here after mExpiry has already been set.
    mExpiryTime = expiry.getTime();
  }

  /**
   * Replaces the list reference, and later addGeometry calls add to the list passed here.
   */
  public void setGeometry(List<Polygon> geometry) {
    mGeometry = geometry;
  }

  public void setId(String id) {
    mId = id;
  }

  /**
   * Takes a bit mask. For example, 5 (1 | 4) gives RegionInside and RegionEnter, and 0 gives an
   * empty set.
   */
  public void setLocationPolicies(int locationPolicy) {
    mLocationPolicies = LocationPolicy.valuesOf(locationPolicy);
  }

  /**
   * This method should just start listening to the appropriate intents / alerts
   * for the current campaign.
   * 
   * @param location The current device location
   */
  public abstract void startCampaign(Location location);

  public abstract void suspendCampaign();

  /**
   * This is called in order to update a campaign, depending on the implementation,
   * this could be a trace being sent or a check to see whether or not we are
   * in a region.
   * 
   * @param location The location of the device.
   */
  public abstract void updateLocation(Location location);

  public enum LocationPolicy {

    /**
     * Display information when the device is inside the region.
     */
    RegionInside(1 << 0),

    /**
     * Display information when the device is outside of the region.
     */
    RegionOutside(1 << 1),

    /**
     * Display information when the device enters the region.
     */
    RegionEnter(1 << 2),

    /**
     * Display information when the device leaves the region.
     */
    RegionLeave(1 << 3);

    /**
     * Matches one flag value exactly. Combined masks such as 3, or unknown values, return null.
     */
    public static LocationPolicy valueOf(int enumValue) {
      LocationPolicy returnValue = null;
      EnumSet<LocationPolicy> locationPolicies = EnumSet.allOf(LocationPolicy.class);
      Iterator<LocationPolicy> iterator = locationPolicies.iterator();
      while (iterator.hasNext()) {
        LocationPolicy policy = iterator.next();
        if (policy.getValue() == enumValue) {
          returnValue = policy;
          break;
        }
      }
      return returnValue;
    }

    public static EnumSet<LocationPolicy> valuesOf(int enumValue) {
      EnumSet<LocationPolicy> returnValues = EnumSet.noneOf(LocationPolicy.class);
      for (LocationPolicy value : EnumSet.allOf(LocationPolicy.class)) {
        // Any shared bit selects the policy. Bits above 1 << 3 are ignored.
        if ((value.getValue() & enumValue) > 0) {
          returnValues.add(value);
        }
      }
      return returnValues;
    }

    // Bit flag value of this policy
    private final int mValue;

    LocationPolicy(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }

  }

}

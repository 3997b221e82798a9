/*
 * Converts between app addresses and routing waypoints in both directions, and checks whether
 * addresses can be routed. toWaypoint chooses a waypoint kind from the address, and extractAddress
 * turns a waypoint back into an Address, preferring the Address attached to it. The instance
 * methods need Resources for custom names, so they go through a lazily created singleton from
 * get(Context); the static methods need no instance. Calling suitableForRouting before converting
 * lets callers avoid toWaypoint's IllegalArgumentException for placeholder, lat/lng-only and
 * located addresses.
 */
package com.solviren.android.ace.navigation;

import android.content.Context;
import android.content.res.Resources;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.address.ReverseGeocodedAddress;
import com.solviren.android.ace.util.CurrentLocationHelper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RoutePoints;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WaypointCreationUtil {
    /**
     * Builds a two-entry route: a new current-location placeholder as origin, then a new Address
     * built from dest.
     */
    public static List<Address> addressesTo(Address dest) {
        List<Address> addresses = new ArrayList<>();
        addresses.add(CurrentLocationHelper.get().createCurrentLocationPlaceholder());
        addresses.add(new Address(dest));
        return addresses;
    }

    /**
     * The checks run in order, so an attached Address wins over the waypoint's type. A placeholder
     * without one gets a new placeholder address. A normalized waypoint with an exact point gets a
     * bare Address holding only that point as its display location. Anything else throws
     * IllegalArgumentException.
     */
    public static Address extractAddress(RoutePoints.Waypoint w) {
        ParamUtil.validateParamNotNull(w);
        if (w.getAttachedData() instanceof Address) {
            return (Address) w.getAttachedData();
        } else if (w instanceof RoutePoints.CurrentLocationPlaceholder) {
            return CurrentLocationHelper.get().createCurrentLocationPlaceholder();
        } else if (w instanceof RoutePoints.NormalizedWaypoint
                && ((RoutePoints.NormalizedWaypoint) w).getExactLatLng() != null) {
            RoutePoints.NormalizedWaypoint wpNorm = (RoutePoints.NormalizedWaypoint) w;
            Address a = new Address();
            a.setDisplayGeoPoint(wpNorm.getExactLatLng());
            return a;
        } else {
            throw new IllegalArgumentException("all waypoints must be constructed with Address attached");
        }
    }

    /**
     * Maps each waypoint through extractAddress in order; one unconvertible waypoint makes the
     * whole call throw, and an empty list gives an empty list.
     */
    public static List<Address> extractAddresses(List<RoutePoints.Waypoint> waypoints) {
        ParamUtil.validateParamNotNull(waypoints);
        List<Address> addresses = new ArrayList<>(waypoints.size());
        for (RoutePoints.Waypoint w : waypoints) {
            addresses.add(extractAddress(w));
        }
        return addresses;
    }

    /**
     * Taken from the first Context passed to get; used only for the home and work labels.
     */
    private final Resources mResources;
    private static WaypointCreationUtil sInstance;

    private WaypointCreationUtil(Context context) {
        mResources = context.getResources();
    }

    /**
     * Creates the instance on the first call only. Later calls return it and ignore their context,
     * so the Resources come from the first caller's context.
     */
    public static WaypointCreationUtil get(Context context) {
        ParamUtil.validateParamNotNull(context);
        if (sInstance == null) {
            sInstance = new WaypointCreationUtil(context);
        }
        return sInstance;
    }

    /**
     * Returns the name that we should display instead of street address
     * in most cases (assuming the address has a custom name).
     */
    private String getCustomNameIfAny(Address address) {
        // Home and work always show the localized label. A favorite shows what the user typed only
        // when it is non-blank and differs from the street: typed "Gym" with street "12 Oak St"
        // gives "Gym", while typed "12 Oak St" gives null. Any other type gives null.
        switch (address.getFavoriteType()) {
            case HOME:
                return mResources.getString(R.string.home);
            case WORK:
                return mResources.getString(R.string.work);
            case FAVORITE:
                return StringUtils.isNotBlank(address.getUserInput()) && !address.getUserInput().equals(address.getStreet())
                        ? address.getUserInput()
                        : null;
        }
        return null;
    }

    /**
     * A route needs at least an origin and a destination, so lists of 0 or 1 entries are rejected.
     * So is any list with one entry that fails the single-address check, including a null entry.
     */
    public static boolean suitableForRouting(List<Address> addresses) {
        if (addresses.size() < 2) {
            return false;
        }
        for (Address address : addresses) {
            if (!suitableForRouting(address)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Branch order matters. A placeholder is checked first. A ReverseGeocodedAddress then becomes
     * an exact point at its actual geocoded location, not its display point. Lat/lng-only
     * addresses also become exact points, and other addresses with some address info and a display
     * point use forAddress. Each normalized branch copies the same address fields and adds the
     * mqid when present, the business name, the custom name and the address itself as data.
     */
    public RoutePoints.Waypoint toWaypoint(Address address) throws
            IllegalArgumentException {
        ParamUtil.validateParamNotNull(address);
        if (CurrentLocationHelper.get().isCurrentLocationPlaceholder(address)) {
            return new RoutePoints.CurrentLocationPlaceholder(address);
        } else if (address instanceof ReverseGeocodedAddress) {
            // here gather all information from address that we can
            // and also from data inside address: exact lat/lng, etc
            RoutePoints.NormalizedWaypoint.Builder b = RoutePoints.NormalizedWaypoint.Builder
                    .forExact(((ReverseGeocodedAddress) address).getActualGeoPoint());
            b.street(address.getStreet()).neighborhood(address.getNeighborhood()).zip(address.getPostalCode())
                    .locality(address.getLocality()).regionCode(address.getRegionCode())
                    .regionFull(address.getRegionFullName()).county(address.getCounty())
                    .countryCode(address.getCountryCode()).countryFull(address.getCountryFullName());
            if (address.getData().hasMqId()) {
                b.mqid(address.getData().getMqId());
            }
            // A name equal to the street would only repeat it, so it is left off.
            if (address.hasName() && !address.getData().getName().equals(address.getStreet())) {
                b.businessName(address.getData().getName());
            }
            b.customName(getCustomNameIfAny(address)).data(address);
            return b.build();
        } else if (AddressClassifier.isLatLngOnlyAddress(address)) {
            RoutePoints.NormalizedWaypoint.Builder b = RoutePoints.NormalizedWaypoint.Builder
                    .forExact(address.getDisplayGeoPoint());
            b.street(address.getStreet()).neighborhood(address.getNeighborhood()).zip(address.getPostalCode())
                    .locality(address.getLocality()).regionCode(address.getRegionCode())
                    .regionFull(address.getRegionFullName()).county(address.getCounty())
                    .countryCode(address.getCountryCode()).countryFull(address.getCountryFullName());
            if (address.getData().hasMqId()) {
                b.mqid(address.getData().getMqId());
            }
            if (address.hasName() && !address.getData().getName().equals(address.getStreet())) {
                b.businessName(address.getData().getName());
            }
            b.customName(getCustomNameIfAny(address)).data(address);
            return b.build();
        } else if (AddressClassifier.hasSomeAddressInfo(address) && address.getDisplayGeoPoint() != null) {
            RoutePoints.NormalizedWaypoint.Builder b = RoutePoints.NormalizedWaypoint.Builder
                    .forAddress(address.getDisplayGeoPoint());
            b.street(address.getStreet()).neighborhood(address.getNeighborhood()).zip(address.getPostalCode())
                    .locality(address.getLocality()).regionCode(address.getRegionCode())
                    .regionFull(address.getRegionFullName()).county(address.getCounty())
                    .countryCode(address.getCountryCode()).countryFull(address.getCountryFullName());
            if (address.getData().hasMqId()) {
                b.mqid(address.getData().getMqId());
            }
            if (address.hasName() && !address.getData().getName().equals(address.getStreet())) {
                b.businessName(address.getData().getName());
            }
            b.customName(getCustomNameIfAny(address)).data(address);
            return b.build();
        } else {
            throw new IllegalArgumentException("address not suitable for routing: " + address);
        }
    }

    /**
     * Converts in order and throws IllegalArgumentException at the first null or unroutable
     * address, so no partial list is ever returned.
     */
    public List<RoutePoints.Waypoint> toWaypoints(List<Address> addresses) {
        List<RoutePoints.Waypoint> waypoints = new ArrayList<>(addresses.size());
        for (Address address : addresses) {
            if (address == null) {
                throw new IllegalArgumentException("cannot convert null address to waypoint");
            }
            waypoints.add(toWaypoint(address));
        }
        return waypoints;
    }

    /**
     * Null is never routable. Otherwise the address must be the current-location placeholder,
     * carry some address info together with a display point, or be lat/lng-only.
     */
    public static boolean suitableForRouting(Address address) {
        return address != null && (CurrentLocationHelper.get().isCurrentLocationPlaceholder(address) || AddressClassifier
                .hasSomeAddressInfo(address) && address.getDisplayGeoPoint() != null || AddressClassifier
                .isLatLngOnlyAddress(address));
    }
}

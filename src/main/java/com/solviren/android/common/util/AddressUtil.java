/*
 * Static helpers for Address objects: a clamped star rating, loose equivalence checks, list
 * copies, transfer of user-set fields, naming and construction from a LatLng.
 * addressesAreEquivalent is the main entry; it compares street, locality and region code exactly
 * and delegates county, country, postal code and name comparison to private helpers that treat a
 * blank or missing side as a match. The copy helpers build new Address instances through the copy
 * constructor, while copyUserSpecificPropertiesFromAddresses walks two equal-length lists by index
 * and hands each pair to copyUserSpecificPropertiesFromAddress.
 */
package com.solviren.android.common.util;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressUtil {

    /**
     * Clamps the raw rating to [0, 10], rounds it and halves it to get a star rating.
     */
    public static float getStarRating(double rawRating) {
        // Example: 7.6 stays 7.6, rounds to 8 and gives 4.0; 15 is clamped to 10 and gives 5.0; -3
        // is clamped to 0 and gives 0.0, so results step by 0.5 within [0, 5].
        int roundedRating = (int) Math.round(Math.min(10, Math.max(0, rawRating)));
        return roundedRating / 2f;
    }

    private static boolean isSubPostalCodeOf(String subCode, String code) {
        // Matches only a 5-character code against a 10-character code that starts with it, as in
        // "12345" and "12345-6789"; two 5-character codes that differ never match.
        return (subCode.length() == 5 && code.length() == 10 && code.startsWith(subCode));
    }

    private static boolean countiesAreEquivalent(String firstCounty, String secondCounty) {
        // Equal counties match, a blank county on either side matches anything, and otherwise one
        // name plus " County" must equal the other, so "Orange" matches "Orange County".
        if (StringUtils.equals(firstCounty, secondCounty)) {
            return true;
        } else if (StringUtils.isBlank(firstCounty) || StringUtils.isBlank(secondCounty)) {
            return true;
        } else {
            return firstCounty == null || secondCounty == null ? false : StringUtils
                    .equals(firstCounty + " County", secondCounty) || StringUtils.equals(
                    secondCounty + " County", firstCounty);
        }
    }

    private static boolean countriesAreEquivalent(String firstCode, String secondCode) {
        if (StringUtils.equals(firstCode, secondCode)) {
            return true;
        } else {
            // Different codes still match when either one is blank, so an address with no country
            // is treated as compatible with any country.
            return StringUtils.isBlank(firstCode) || StringUtils.isBlank(secondCode);
        }
    }

    private static boolean postalCodesAreEquivalent(String firstCode, String secondCode) {
        if (StringUtils.equals(firstCode, secondCode)) {
            return true;
        } else {
            // Unequal codes match only in the 5-digit versus 10-character prefix case handled by
            // isSubPostalCodeOf, tried in both orders.
            return firstCode == null || secondCode == null ? false :
                    isSubPostalCodeOf(firstCode, secondCode) || isSubPostalCodeOf(secondCode, firstCode);
        }
    }

    private static boolean namesAreEquivalent(Address lhs, Address rhs) {
        // Names count as equivalent whenever either address lacks a name; only two named addresses
        // are compared, exactly and case-sensitively.
        return lhs.hasName() == false || rhs.hasName() == false ||
                (lhs.hasName() && rhs.hasName() && lhs.getData().getName().equals(rhs.getData().getName()));
    }

    public static boolean addressesAreEquivalent(Address first, Address second) {
        // When both addresses carry a non-blank id query, that value alone decides the result and
        // every other field is ignored.
        if (StringUtils.isNotBlank(first.getIdQuery()) && StringUtils.isNotBlank(second.getIdQuery())) {
            return first.getIdQuery().equals(second.getIdQuery());
        } else {
            // Street, locality and region code must be exactly equal, while county, country,
            // postal code and name use the looser helper rules, so a bare address can match a
            // fuller one.
            return StringUtils.equals(first.getStreet(), second.getStreet())
                    && StringUtils.equals(first.getLocality(), second.getLocality())
                    && countiesAreEquivalent(first.getCounty(), second.getCounty())
                    && StringUtils.equals(first.getRegionCode(), second.getRegionCode())
                    && countriesAreEquivalent(first.getCountryCode(), second.getCountryCode())
                    && postalCodesAreEquivalent(first.getPostalCode(), second.getPostalCode())
                    && namesAreEquivalent(first, second);
        }
    }

    public static List<Address> nullPurgedDeepCopy(List<Address> addresses) {
        // The capacity is sized to the input, so it may exceed the result's final size when nulls
        // are skipped.
        List<Address> purged = new ArrayList<Address>(addresses.size());
        for (Address address : addresses) {
            if (address != null) {
                // Each surviving entry is a new Address built by the copy constructor, so the
                // returned list does not hold the caller's instances.
                purged.add(new Address(address));
            }
        }
        return purged;
    }

    public static List<Address> deepCopy(List<Address> list) {
        List<Address> copy = new ArrayList<Address>(list.size());

        for (Address address : list) {
            // Unlike nullPurgedDeepCopy, this passes every element, including null ones, straight
            // to the copy constructor.
            copy.add(new Address(address));
        }

        return copy;
    }

    /**
     * Copies over all of the user specific Address properties from fromAddresses to toAddresses
     *
     * @param fromAddresses
     * @param toAddresses
     * @throws IllegalArgumentException if the lists are not equal sized
     */
    public static void copyUserSpecificPropertiesFromAddresses(List<Address> fromAddresses, List<Address> toAddresses) {
        ParamUtil.validateParamNotNull("fromAddresses is required.", fromAddresses);
        ParamUtil.validateParamNotNull("toAddresses is required.", toAddresses);

        if (fromAddresses.size() != toAddresses.size()) {
            throw new IllegalArgumentException("fromAddresses and toAddresses must be of equal size when calling " +
                    "copyUserSpecificPropertiesFromAddresses().  Sizes were " + fromAddresses.size() + " and " +
                    toAddresses.size() + ", repsectively.");
        }

        // if both arrays empty,  return
        if (fromAddresses.isEmpty()) {
            return;
        }

        // Pairs elements strictly by position, so both lists must be in the same order for the
        // right fields to move.
        for (int index = 0; index < fromAddresses.size(); index++) {
            copyUserSpecificPropertiesFromAddress(fromAddresses.get(index), toAddresses.get(index));
        }
    }

    /**
     * Copies over all of the user specific Address properties from fromAddress to toAddress
     *
     * @param fromAddress
     * @param toAddress
     * @throws IllegalArgumentException if either source or target is null
     */
    public static void copyUserSpecificPropertiesFromAddress(Address fromAddress, Address toAddress) {
        if (fromAddress == null || toAddress == null) {
            throw new IllegalArgumentException("Null addresses are not valid for " +
                    "copyUserSpecificPropertiesFromAddress");
        }

        // The name is copied only when the source data is not empty, so an empty source leaves the
        // target's name alone.
        if (!fromAddress.getData().isEmpty()) {
            toAddress.getData().setName(fromAddress.getData().getName());
        }

        // User input, favorite type and display point are each copied only when the source has a
        // usable value, so empty source fields never erase target values.
        if (StringUtils.isNotBlank(fromAddress.getUserInput())) {
            toAddress.setUserInput(fromAddress.getUserInput());
        }

        if (fromAddress.getFavoriteType() != null) {
            toAddress.setFavoriteType(fromAddress.getFavoriteType());
        }

        // Unlike the other fields, the display point is filled only when the target has none, so
        // an existing target point always wins.
        if (toAddress.getDisplayGeoPoint() == null) {
            toAddress.setDisplayGeoPoint(fromAddress.getDisplayGeoPoint());
        }

    }

    public static void setAddressName(Address address, String name) {
        if (address != null) {
            address.getData().setName(name);
        }
    }

    private static String createNameFromLatLng(Address address) {
        // Requires a non-null display point; formats each coordinate to three decimals, so
        // 40.12345 and -74.5 become "40.123, -74.500" in a locale using '.' for decimals.
        return String.format("%.3f, %.3f", address.getDisplayGeoPoint().getLatitude(),
                address.getDisplayGeoPoint().getLongitude());
    }

    public static Address.FavoriteType translateFavoriteType(String providerValue) {
        Address.FavoriteType returnValue = Address.FavoriteType.NONE;
        for (Address.FavoriteType value : Address.FavoriteType.values()) {
            // Matches the enum's toString exactly and case-sensitively; an unknown or null value
            // leaves the NONE default.
            if (value.toString().equals(providerValue)) {
                returnValue = value;
                break;
            }
        }
        return returnValue;
    }

    public static Address makeAddressFromLatLng(LatLng latLng) {
        Address address = new Address();
        address.setDisplayGeoPoint(latLng);
        // A point-only address is marked with ZIP geo quality rather than a street-level quality.
        address.setGeoQuality(Address.GeoQuality.ZIP);
        return address;
    }

    /**
     * Returns the data of the given address, or null if the address is null.
     */
    public static AddressData getAddressData(Address address) {
        if (address == null) {
            return null;
        }
        return address.getData();
    }
}

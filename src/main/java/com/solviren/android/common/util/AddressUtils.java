package com.solviren.android.common.util;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.model.Address.FavoriteType;
import com.solviren.android.common.model.Address.GeoQuality;
import com.solviren.android.common.model.AddressData;
import com.solviren.android.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A category that provides methods to manipulate the meaning of addresses.
 *
 */
public class AddressUtils {

    public static boolean addressesAreEquivalent(Address lhs, Address rhs) {
        boolean areEquivalent = false;
        // The id queries decide only when both are non-blank; if either one is blank, the
        // field-by-field comparison is used instead.
        if (!StringUtils.isNotBlank(lhs.getIdQuery()) || !StringUtils.isNotBlank(rhs.getIdQuery())) {
            // Street, locality and region must match exactly (null equals null); county, country,
            // postal code and name have looser rules.
            areEquivalent = StringUtils.equals(lhs.street, rhs.street) && StringUtils.equals(lhs.locality, rhs.locality)
                    && countiesAreEquivalent(lhs.county, rhs.county)
                    && StringUtils.equals(lhs.region, rhs.region)
                    && countriesAreEquivalent(lhs.country, rhs.country)
                    && postalCodesAreEquivalent(lhs.postalCode, rhs.postalCode)
                    && namesAreEquivalent(lhs, rhs);
        } else {
            areEquivalent = lhs.getIdQuery().equals(rhs.getIdQuery());
        }
        return areEquivalent;
    }

    private static boolean namesAreEquivalent(Address lhs, Address rhs) {
        // A missing name on either side counts as a match; only two present names are compared,
        // case-sensitively.
        return !lhs.hasName() || !rhs.hasName() || (lhs.hasName() && rhs.hasName() && lhs.data.name.equals(rhs.data.name));
    }

    private static boolean countiesAreEquivalent(String lhsCounty, String rhsCounty) {
        // A blank county on either side matches, and "Kent" matches "Kent County" in either
        // direction.
        return StringUtils.equals(lhsCounty, rhsCounty) || StringUtils.isBlank(lhsCounty) ||
                StringUtils.isBlank(rhsCounty) ||
                (lhsCounty != null && rhsCounty != null &&
                (StringUtils.equals(lhsCounty + " County", rhsCounty) || StringUtils.equals(rhsCounty + " County", lhsCounty)));
    }

    /**
     * If either of these is blank, they are considered equivalent.
     */
    private static boolean countriesAreEquivalent(String lhsCountry, String rhsCountry) {
        return StringUtils.equals(lhsCountry, rhsCountry) ||
                StringUtils.isBlank(lhsCountry) ||
                StringUtils.isBlank(rhsCountry);
    }

    private static boolean postalCodesAreEquivalent(String lhsPostalCode, String rhsPostalCode) {
        // A 5-character code matches a 10-character code starting with it, e.g. "12345" and
        // "12345-6789"; a null code matches only another null.
        return StringUtils.equals(lhsPostalCode, rhsPostalCode) ||
                (lhsPostalCode != null && rhsPostalCode != null &&
                (isSubPostalCodeOf(lhsPostalCode, rhsPostalCode) ||
                isSubPostalCodeOf(rhsPostalCode, lhsPostalCode)));
    }

    private static boolean isSubPostalCodeOf(String potentialSubPostalCode, String postalCode) {
        // The length check keeps different 5-character codes, or two 10-character codes, from
        // matching by prefix.
        return potentialSubPostalCode.length() == 5 && postalCode.length() == 10 &&
                postalCode.startsWith(potentialSubPostalCode);
    }

    /**
     * Copy the user specific properties: name, display location, favorite type and user input query from a "from"
     * address onto a "to" address.
     *
     * @param fromAddresses List of any Address subtype.  May not be null.
     * @param toAddresses List of any Address subtype.  May not be null.  Must be the same size as
     * {@code fromAddresses}
     */
    public static void copyUserSpecificPropertiesFromAddresses(List<Address> fromAddresses, List<Address> toAddresses) {
        ParamUtil.validateParamNotNull("fromAddresses is required.", fromAddresses);
        ParamUtil.validateParamNotNull("toAddresses is required.", toAddresses);
        // Elements are paired by index, so unequal sizes are rejected before anything is copied.
        if (fromAddresses.size() != toAddresses.size()) {
            throw new IllegalArgumentException("fromAddresses and toAddresses must be of equal size when " +
                    "calling copyUserSpecificPropertiesFromAddresses().  Sizes were " +
                    fromAddresses.size() + " and " + toAddresses.size() + ", repsectively.");
        }
        if (fromAddresses.isEmpty()) {
            return;
        }
        for (int a = 0; a < fromAddresses.size(); ++a) {
            copyUserSpecificPropertiesFromAddress(fromAddresses.get(a), toAddresses.get(a));
        }
    }

    /**
     * Copy the user specific properties: name, display location, favorite type and user input query from a "from"
     * address onto a "to" address.  This will overwrite any properties that {@code toAddress} has if
     * {@code fromAddress} has values for those properties, so the user may want to check {@code toAddress} for
     * favorite values and not call this.
     *
     * @param fromAddress Any address subtype
     * @param toAddress Any address subtype
     */
    public static void copyUserSpecificPropertiesFromAddress(Address fromAddress, Address toAddress) {
        if (fromAddress == null || toAddress == null) {
            throw new IllegalArgumentException("Null addresses are not valid for " +
                    "copyUserSpecificPropertiesFromAddress");
        }
        // The name is copied only when the source data is non-empty, and this dereferences
        // toAddress.data, which must not be null here.
        if (fromAddress.data != null && !fromAddress.data.isEmpty()) {
            toAddress.data.name = fromAddress.data.name;
        }
        // A blank user input never overwrites the target's value.
        if (StringUtils.isNotBlank(fromAddress.getUserInput())) {
            toAddress.setUserInput(fromAddress.getUserInput());
        }
        if (fromAddress.getFavoriteType() != null) {
            toAddress.setFavoriteType(fromAddress.getFavoriteType());
        }
        // Unlike the other properties, the display point is filled only when the target has none,
        // so an existing one is kept.
        if (toAddress.displayGeoPoint == null) {
            toAddress.displayGeoPoint = fromAddress.displayGeoPoint;
        }
    }

    /**
     * Makes a deep copy based on {@link Address}'s copy constructor, so any Address subtype will be copied as an
     * {@link Address}.
     *
     * @param originals List of any Address subtype.
     * @return A deep copy of the Address list, elements typed as {@link Address}.
     */
    public static List<Address> deepCopy(List<Address> originals) {
        // Copies go through the Address copy constructor, so subclass-specific state is not
        // carried over and null elements reach it as they are.
        List<Address> deepCopies = new ArrayList<Address>(originals.size());
        for (Address address : originals) {
            deepCopies.add(new Address(address));
        }
        return deepCopies;
    }

    /**
     * Makes a deep copy based on {@link Address}'s copy constructor, so any Address subtype will be copied as an
     * {@link Address}.
     *
     * @param originals List of any Address subtype.  Any null elements in the list will NOT be copied over to the new
     *                  list.
     * @return A deep copy of the Address list, elements typed as {@link Address} and with no null elements included.  If
     * no non-null objects were in {@code originals}, then this returned list will be empty.
     */
    public static List<Address> nullPurgedDeepCopy(List<Address> originals) {
        List<Address> deepCopies = new ArrayList<Address>(originals.size());
        for (Address address : originals) {
            // Null entries are dropped, so the result may be shorter than the input and indices no
            // longer line up.
            if (address != null) {
                deepCopies.add(new Address(address));
            }
        }
        return deepCopies;
    }

    /**
     * Returns an {@link Address} with the GeoPoint set to the given LatLng, and the GeoQuality set to ZIP.
     *
     * @param latLng GeoPoint to set in the returned {@link Address}.
     * @return New {@link Address} with the passed in {@link LatLng} set as the GeoPoint and GeoQuality set to ZIP.  The
     * Address name will NOT be set, so clients will probably want to call {@link #setAddressNameFromLatLng(Address)}
     * with the returned value before passing it along.
     */
    public static Address makeAddressFromLatLng(LatLng latLng) {
        Address address = new Address();
        address.geoPoint = latLng;
        address.geoQuality = GeoQuality.ZIP;
        return address;
    }

    /**
     * Sets the address name to a combination of the geoPoint lat and lng.  Will look like, "123.456, 234.567".
     *
     * @param address The name will be set on this address's {@link Address#data}.
     */
    public static void setAddressNameFromLatLng(Address address) {
        if (address == null || address.geoPoint == null) {
            return;
        }
        // Null addresses or ones without a geoPoint are left unchanged, so formatting never sees a
        // null point.
        setAddressName(address, createNameFromLatLng(address));
    }

    /**
     * Sets the name of the address by incorporating a new {@link AddressData} instance if {@code address.data} is null,
     * and then the passed in {@code name} string into the {@code address.data} instance.
     *
     * @param address Any address subtype.
     * @param name This name string will be set as the name of the address.  If it is null it means the address's
     * {@link Address#data}'s name will also be null, effectively unsetting the Address name.
     */
    public static void setAddressName(Address address, String name) {
        if (address != null) {
            // An AddressData is created on demand so a name can be set on an address that had no
            // data.
            if (address.data == null) {
                address.data = new AddressData();
            }
            address.data.name = name;
        }
    }

    /**
     * Creates an address name string from the latitude and longitude values, sans the most precise of decimal places.
     *
     * @param address Address that has a geoPoint set.
     *
     * @return a String of the lat and lng up to the thousands decimal, eg. 42.331, 148.739.
     */
    private static String createNameFromLatLng(Address address) {
        // Uses the default locale, so some locales print decimal commas, e.g. "42,331, 148,739".
        return String.format("%.3f, %.3f", address.geoPoint.lat, address.geoPoint.lng);
    }

    /**
     * Creates a value between 0 and 5 that represents the same magnitude as the value passed in between 0 and 10. Rounds
     * to the nearest increment of .5 (half-star).
     *
     * @param value A double value between 0 and 10
     * @return The converted value between 0 and 5 in half star increments
     */
    public static float getStarRating(double value) {
        // The input is clamped to 0..10, rounded to a whole number, then halved, e.g. 7.6 gives 8,
        // then 4.0; -3 gives 0.0.
        return (float) (Math.round(Math.min(10f, Math.max(0f, value))) / 2f);
    }

    /**
     * Gets the address data if the data object holds an instance of {@link AddressData}, otherwise null is returned.
     *
     * @param address An {@link Address} object.
     * @return {@link AddressData} if {@code data} is an instance of {@link AddressData} otherwise null.
     */
    public static AddressData getAddressData(Address address) {
        return hasAddressData(address) ? (AddressData) address.data : null;
    }

    /**
     * Returns true if the address is not null and its {@link Address#data} is an instance of {@link AddressData}.
     *
     * @param address An {@link Address} object.
     *
     * @return true if the address holds {@link AddressData}
     */
    public static boolean hasAddressData(Address address) {
        // instanceof is false for null, so a null data field yields false without a separate
        // check.
        return address != null && (address.data instanceof AddressData);
    }

    /**
     * Returns an {@link Address.FavoriteType} based on the string representation of the type.
     *
     * @param type Defines the type of a favorite
     * @return FavoriteType Enum of type Address.FavoriteType, NONE if nothing matches
     */
    public static FavoriteType translateFavoriteType(String type) {
        FavoriteType favoriteType = FavoriteType.NONE;

        FavoriteType[] favoriteTypeValues = FavoriteType.values();
        for (FavoriteType tempType : favoriteTypeValues) {
            // Matches the constant's toString() exactly and case-sensitively; a null or unknown
            // type leaves NONE.
            if (tempType.toString().equals(type)) {
                favoriteType = tempType;
                break;
            }
        }
        return favoriteType;
    }
}

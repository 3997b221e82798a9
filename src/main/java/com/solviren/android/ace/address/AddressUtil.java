package com.solviren.android.ace.address;

import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressUtil {

    /**
     * When both addresses carry a non-empty id query, that id alone decides equivalence and every
     * other field is ignored; otherwise all field checks must pass.
     */
    public static boolean addressesAreEquivalent(Address a, Address b) {
        if (StringUtils.isNotEmpty(a.getIdQuery()) && StringUtils.isNotEmpty(b.getIdQuery())) {
            return a.getIdQuery().equals(b.getIdQuery());
        }

        return ExtendedStringUtils.equals(a.getStreet(), b.getStreet())
                && ExtendedStringUtils.equals(a.getLocality(), b.getLocality())
                && countiesAreEquivalent(a.getCounty(), b.getCounty())
                && ExtendedStringUtils.equals(a.getRegionCode(), b.getRegionCode())
                && countriesAreEquivalent(a.getCountryCode(), b.getCountryCode())
                && postalCodesAreEquivalent(a.getPostalCode(), b.getPostalCode())
                && namesAreEquivalent(a, b);
    }

    /**
     * Copies user specific properties (name, user input, favorite type) from one address
     * to another. The display geo point is only copied if the "to" address has none.
     */
    public static void copyUserSpecificPropertiesFromAddress(Address from, Address to) {
        // Both addresses are required here, unlike setAddressName, which quietly ignores a null
        // address.
        if (from == null || to == null) {
            throw new IllegalArgumentException("Null addresses are not valid for copyUserSpecificPropertiesFromAddress");
        }

        // Only the name is copied from the data, and only when the source data is non-empty; an
        // empty source never clears the target's name.
        if (!from.getData().isEmpty()) {
            to.getData().setName(from.getData().getName());
        }
        if (StringUtils.isNotEmpty(from.getUserInput())) {
            to.setUserInput(from.getUserInput());
        }
        if (from.getFavoriteType() != null) {
            to.setFavoriteType(from.getFavoriteType());
        }
        // An existing display point on the target is kept; the source point is copied only to fill
        // a missing one, even if the source point is itself null.
        if (to.getDisplayGeoPoint() == null) {
            to.setDisplayGeoPoint(from.getDisplayGeoPoint());
        }
    }

    /**
     * Copies user-specific properties from each address in the fromAddresses collection
     * to the corresponding address in the toAddresses collection.  The two collections must have
     * the same cardinality and must be ordered identically.
     */
    public static void copyUserSpecificPropertiesFromAddresses(List<Address> fromAddresses, List<Address> toAddresses) {
        ParamUtil.validateParamNotNull("fromAddresses is required.", fromAddresses);
        ParamUtil.validateParamNotNull("toAddresses is required.", toAddresses);
        // Items are paired by index, so a size mismatch is rejected before anything is copied and
        // the target list is left untouched.
        if (fromAddresses.size() != toAddresses.size()) {
            throw new IllegalArgumentException("fromAddresses and toAddresses must be of equal size when calling " +
                    "copyUserSpecificPropertiesFromAddresses().  Sizes were " + fromAddresses.size() + " and " +
                    toAddresses.size() + ", repsectively.");
        }
        if (fromAddresses.isEmpty()) {
            return;
        }
        for (int i = 0; i < fromAddresses.size(); i++) {
            copyUserSpecificPropertiesFromAddress(fromAddresses.get(i), toAddresses.get(i));
        }
    }

    /**
     * An empty or missing county on either side counts as a match, so "Foo County" equals "Foo"
     * and also equals "".
     */
    private static boolean countiesAreEquivalent(String a, String b) {
        if (ExtendedStringUtils.equals(a, b)) {
            return true;
        }
        if (StringUtils.isEmpty(a) || StringUtils.isEmpty(b)) {
            return true;
        }
        // It may be that one has county "Foo County" and the other has "Foo".
        if (ExtendedStringUtils.equals(a + " County", b) || ExtendedStringUtils.equals(b + " County", a)) {
            return true;
        }
        return false;
    }

    /**
     * A blank country matches any country, so "US" and "" are treated as the same.
     */
    private static boolean countriesAreEquivalent(String a, String b) {
        if (ExtendedStringUtils.equals(a, b)) {
            return true;
        }
        // It may be that one has country "US" and the other has "".
        if (StringUtils.isEmpty(a) || StringUtils.isEmpty(b)) {
            return true;
        }
        return false;
    }

    /**
     * Rounds to three decimals, for example 39.73912, -104.98456 gives "39.739, -104.985"; the
     * display point must be set first.
     */
    private static String createNameFromLatLng(Address address) {
        return String.format("%.3f, %.3f",
                address.getDisplayGeoPoint().getLatitude(),
                address.getDisplayGeoPoint().getLongitude());
    }

    /**
     * Creates a deep copy of the supplied addresses - i.e. invokes the copy constructor on each contained address.
     */
    public static List<Address> deepCopy(List<Address> addresses) {
        List<Address> deepCopy = new ArrayList<Address>(addresses.size());
        for (Address address : addresses) {
            deepCopy.add(new Address(address));
        }
        return deepCopy;
    }

    public static AddressData getAddressData(Address address) {
        if (address == null) {
            return null;
        }
        AddressData result = address.getData();
        return result;
    }

    /**
     *
     * @param ratingOutOfTen rating of zero thru 10, inclusive
     * @return corresponding 5 star rating
     */
    public static float getStarRating(double ratingOutOfTen) {
        // clamp to the range 0 to 10
        ratingOutOfTen = Math.min(10.0f, Math.max(0.0f, ratingOutOfTen));
        // round to nearest full integer and convert to float
        double rating = Math.round(ratingOutOfTen);
        // half the rating, as we want it on a scale of 5
        rating = rating / 2.0f;
        return (float)rating;
    }

    /**
     * Only a 5-character code against a 10-character code sharing its prefix qualifies, for
     * example "12345" and "12345-6789".
     */
    private static boolean isSubPostalCodeOf(String superCode, String subCode) {
        return (superCode.length() == 5 && subCode.length() == 10 && subCode.startsWith(superCode));
    }

    public static Address makeAddressFromLatLng(LatLng latLng) {
        Address address = new Address();
        address.setDisplayGeoPoint(latLng);
        // A point-only address is marked with ZIP geo quality.
        address.setGeoQuality(Address.GeoQuality.ZIP);
        return address;
    }

    /**
     * A missing name on either side counts as a match; when both have names they must be exactly
     * equal.
     */
    private static boolean namesAreEquivalent(Address a, Address b) {
        if (!a.hasName() || !b.hasName()) {
            return true;
        }
        if (a.hasName() && b.hasName() && a.getData().getName().equals(b.getData().getName())) {
            return true;
        }
        return false;
    }

    /**
     * Creates a deep copy of the supplied addresses - i.e. invokes copy constructor on each
     * cloneable object - as well as purging any null values from the passed in list. Similar
     * to the deepCopy(...) method above, with the addition of purging nulls.
     * @return newly copied list, without null values
     */
    public static List<Address> nullPurgedDeepCopy(List<Address> addresses) {
        List<Address> deepCopy = new ArrayList<Address>(addresses.size());

        for (Address address : addresses) {
            if (address != null){
                deepCopy.add(new Address(address));
            }
        }
        return deepCopy;
    }

    private static boolean postalCodesAreEquivalent(String a, String b) {
        if (ExtendedStringUtils.equals(a, b)) {
            return true;
        }
        // A 5-character postal code also matches a 10-character postal code that starts with it.
        if (a == null || b == null) {
            return false;
        }
        if (isSubPostalCodeOf(a, b) || isSubPostalCodeOf(b, a)) {
            return true;
        }
        return false;
    }

    public static void setAddressName(Address address, String name) {
        if (address != null) {
            address.getData().setName(name);
        }
    }

    /**
     * Matches on the enum's toString text; null or unknown input gives NONE.
     */
    public static Address.FavoriteType translateFavoriteType(String favoriteTypeStr) {
        Address.FavoriteType favoriteType = Address.FavoriteType.NONE;
        for (Address.FavoriteType type : Address.FavoriteType.values()) {
            if (type.toString().equals(favoriteTypeStr)) {
                favoriteType = type;
                break;
            }
        }
        return favoriteType;
    }
}

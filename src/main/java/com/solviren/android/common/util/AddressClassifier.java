/*
 * Classifies an Address as lat/lng-only, stubbed, point of interest or plain place/address. Each
 * public test validates non-null input and builds on hasSomeAddressInfo, which holds when
 * AddressSpecificity finds any non-blank part. isPoi then requires, in order, an MqId on the data,
 * a part below region level, and a name that is not blank, not lat/lng text and not just a repeat
 * of the address. isPlaceOrAddress covers the remaining addresses that have parts.
 */
package com.solviren.android.common.util;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.util.ParamUtil;

public class AddressClassifier {

    /**
     * String.matches needs the whole text to fit: a signed number with exactly three decimals, a
     * comma and a space, then another. For example "-12.345, 67.890" matches but "12.3456, 1.000"
     * does not. This is the shape AddressDisplayUtil.getLatLngAsString produces.
     */
    private static final String LAT_LNG_REGEX = "\\-?\\d+\\.\\d{3}, \\-?\\d+\\.\\d{3}";

    /**
     * Checks whether the address name is more than a lat/lng or a repeat of its address parts
     */
    private static boolean hasNontrivialBusinessName(Address address) {
        // A blank name is never a business name; from here on the name is non-blank.
        if (org.apache.commons.lang3.StringUtils.isBlank(address.getData().getName())) {
            return false;
        }
        if (isLatLngString(address.getData().getName())) {
            return false;
        }

        // Only the comparison for the most specific part runs, ignoring case. For example, with
        // street "Main St" and locality "Springfield", the name "Springfield" is compared only
        // with the street, so it passes this stage.
        AddressSpecificity specificity = AddressSpecificity.determineSpecificity(address);

        if (specificity == AddressSpecificity.STREET_ADDRESS) {
            if (address.getData().getName().equalsIgnoreCase(address.getStreet())) {
                return false;
            }
        }

        if (specificity == AddressSpecificity.NEIGHBORHOOD) {
            if (address.getData().getName().equalsIgnoreCase(address.getNeighborhood())) {
                return false;
            }
        }

        if (specificity == AddressSpecificity.POSTAL_CODE) {
            if (address.getData().getName().equalsIgnoreCase(address.getPostalCode())) {
                return false;
            }
        }

        if (specificity == AddressSpecificity.LOCALITY) {
            if (address.getData().getName().equalsIgnoreCase(address.getLocality())) {
                return false;
            }
        }

        if (specificity == AddressSpecificity.COUNTY) {
            if (address.getData().getName().equalsIgnoreCase(address.getCounty())) {
                return false;
            }
        }

        if (specificity == AddressSpecificity.REGION) {
            // Region is compared with the region code, not the full region name.
            if (address.getData().getName().equalsIgnoreCase(address.getRegionCode())) {
                return false;
            }
        }

        /*
            Compare with whitespace and punctuation removed, so that names which merely
            repeat the address in a differently spaced or punctuated form are not treated
            as business names.
         */

        String normalizedName = StringUtils.removeWhitespaceAndPunctuation(address.getData().getName());
        // Rejects a name whose normalized form contains the normalized street, locality and region
        // code back to back in that order. This check runs whatever the specificity is.
        if (normalizedName.contains(StringUtils.removeWhitespaceAndPunctuation(address.getStreet())
                + StringUtils.removeWhitespaceAndPunctuation(address.getLocality())
                + StringUtils.removeWhitespaceAndPunctuation(address.getRegionCode()))) {
            return false;
        }

        // Only when a postal code exists: rejects names containing postal code, locality and
        // region, or postal code and region, normalized and joined.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getPostalCode())) {
            String postalCodeLocalityRegion =
                    StringUtils.removeWhitespaceAndPunctuation(address.getPostalCode())
                            + StringUtils.removeWhitespaceAndPunctuation(address.getLocality())
                            + StringUtils.removeWhitespaceAndPunctuation(address.getRegionCode());
            String postalCodeRegion =
                    StringUtils.removeWhitespaceAndPunctuation(address.getPostalCode())
                            + StringUtils.removeWhitespaceAndPunctuation(address.getRegionCode());

            if (normalizedName.contains(postalCodeLocalityRegion)
                    || normalizedName.contains(postalCodeRegion)) {
                return false;
            }
        }

        /*
            All else fails, going with its POI!
           */
        return true;

    }

    /**
     * @return true if the Address has some data in addition to the lat/lng
     */
    public static boolean hasSomeAddressInfo(Address address) {
        // Name, id and coordinates do not count; only street through country code do.
        ParamUtil.validateParamNotNull(address);
        return !AddressSpecificity.NOT_APPLICABLE.equals(AddressSpecificity.determineSpecificity(address));
    }

    /**
     * @return true if the Address has ONLY lat/lng data
     */
    public static boolean isLatLngOnlyAddress(Address address) {
        ParamUtil.validateParamNotNull(address);
        // Needs no address parts and a non-null display point; an address with neither gives
        // false.
        return (!hasSomeAddressInfo(address) && (address.getDisplayGeoPoint() != null));
    }

    /**
     * @return true if the given text matches the LatLng regular expression
     */
    private static boolean isLatLngString(String text) {
        return (text != null) ? text.matches(LAT_LNG_REGEX) : false;
    }

    public static boolean isPlaceOrAddress(Address address) {
        ParamUtil.validateParamNotNull(address);
        return hasSomeAddressInfo(address) && !isPoi(address);
    }

    public static boolean isPoi(Address address) {
        ParamUtil.validateParamNotNull(address);
        if (!hasSomeAddressInfo(address)) {
            return false;
        }

        if (!address.getData().hasMqId()) {
            return false;
        }

        if (!isSpecificEnoughForBusiness(address)) {
            return false;
        }

        return hasNontrivialBusinessName(address);

    }

    private static boolean isSpecificEnoughForBusiness(Address address) {
        // Only the five parts below region are checked, so an address with just a region or
        // country can never be a POI.
        return StringUtils.areNotAllBlank(
                address.getNeighborhood(),
                address.getCounty(),
                address.getPostalCode(),
                address.getStreet(),
                address.getLocality());
    }

    public static boolean isStubbedAddress(Address address) {
        ParamUtil.validateParamNotNull(address);
        // No address parts, but a name, an id and location info; AddressDisplayUtil shows such an
        // address by its name.
        return (!hasSomeAddressInfo(address) && address.hasName() && address.hasId() && address.hasLocationInfo());
    }

}

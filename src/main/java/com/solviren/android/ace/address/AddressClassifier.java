package com.solviren.android.ace.address;

import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

/**
 * Utilities for determining which class of address something is.
 */
public class AddressClassifier {

    /**
     * The representation of a latitude longitude.
     */
    private static final String LAT_LNG_REGEX = "\\-?\\d+\\.\\d{3}, \\-?\\d+\\.\\d{3}";

    /**
     * Returns true only when the business name says more than the address parts do.
     */
    private static boolean hasNontrivialBusinessName(final Address address) {

        // no name is the same as having a trivial name
        if (StringUtils.isEmpty(address.getData().getName())) {
            return false;
        }

        // a lat lng name is just a formatted LatLng value; ignore that
        if (AddressClassifier.isLatLngString(address.getData().getName())) {
            return false;
        }

        // if any part (specificity) of the address matches the name, then the name is trivial
        AddressSpecificity specificity = AddressSpecificity.determineSpecificity(address);

        // specific tests before the subsumption test below
        if (specificity == AddressSpecificity.STREET_ADDRESS && address.getData().getName().equalsIgnoreCase(address.getStreet())) {
            return false;
        }
        if (specificity == AddressSpecificity.NEIGHBORHOOD && address.getData().getName().equalsIgnoreCase(address.getNeighborhood())) {
            return false;
        }
        if (specificity == AddressSpecificity.POSTAL_CODE && address.getData().getName().equalsIgnoreCase(address.getPostalCode())) {
            return false;
        }
        if (specificity == AddressSpecificity.LOCALITY && address.getData().getName().equalsIgnoreCase(address.getLocality())) {
            return false;
        }
        if (specificity == AddressSpecificity.COUNTY && address.getData().getName().equalsIgnoreCase(address.getCounty())) {
            return false;
        }
        if (specificity == AddressSpecificity.REGION && address.getData().getName().equalsIgnoreCase(address.getRegionCode())) {
            return false;
        }

        // Whitespace and punctuation are stripped so that "1 Main St, Denver CO" can be compared
        // in compact form.
        final String addressWithDataNameRemoved =
                ExtendedStringUtils.removeWhitespaceAndPunctuation(address.getData().getName());

        // The name is treated as trivial if it contains street, locality and region run together.
        if (addressWithDataNameRemoved.contains(ExtendedStringUtils.removeWhitespaceAndPunctuation
                (address.getStreet()) +
                ExtendedStringUtils.removeWhitespaceAndPunctuation(StringUtils.normalize(address.getLocality())) +
                ExtendedStringUtils.removeWhitespaceAndPunctuation(StringUtils.normalize(address.getRegionCode())))) {
            return false;
        }

        // Also treated as trivial if it contains the postal code followed by locality and region,
        // or by the region alone.
        if (StringUtils.isNotEmpty(address.getPostalCode()) &&
                (
                        addressWithDataNameRemoved.contains(
                                ExtendedStringUtils.removeWhitespaceAndPunctuation(address.getPostalCode()) +
                                        ExtendedStringUtils.removeWhitespaceAndPunctuation(StringUtils.normalize(address.getLocality())) +
                                        ExtendedStringUtils.removeWhitespaceAndPunctuation(StringUtils.normalize(address.getRegionCode()))) ||
                                addressWithDataNameRemoved.contains(
                                        ExtendedStringUtils.removeWhitespaceAndPunctuation(address.getPostalCode()) +
                                        ExtendedStringUtils.removeWhitespaceAndPunctuation(StringUtils.normalize(address.getRegionCode()))))) {
            return false;
        }

        return true;
    }

    /**
     * Tests whether an address has enough of any address information to be shown on maps and places lists. Most
     * importantly, the data name alone is not sufficient.  A set of latitude longitude is also not sufficient.
     *
     * @param address the input address
     * @return {@code true} if it has any at any level address components; {@code false}, if not.
     */
    public static boolean hasSomeAddressInfo(final Address address) {
        ParamUtil.validateParamNotNull(address);
        AddressSpecificity addressSpecificity = AddressSpecificity.determineSpecificity(address);
        // NOT_APPLICABLE means no address component was found.
        return !AddressSpecificity.NOT_APPLICABLE.equals(addressSpecificity);
    }

    /**
     * Tests whether an address has no address information but only a latitude and/or a longitude.
     *
     * @param address the input address
     * @return {@code true} if it has only a lat/lng value; {@code false}, if not.
     */
    public static boolean isLatLngOnlyAddress(final Address address) {
        ParamUtil.validateParamNotNull(address);
        // True when only a point is present; it does not check whether the point is 0,0.
        return !hasSomeAddressInfo(address) && (address.getDisplayGeoPoint() != null);
    }

    /**
     * Test if a given string is in the format 0.000, 0.000
     *
     * @param potentialLatLngString to be tested
     * @return true if a latitude and longitude string
     */
    private static boolean isLatLngString(String potentialLatLngString) {
        if (potentialLatLngString != null) {
            // The pattern needs exactly three decimals and a comma followed by one space, for
            // example "41.881, -87.623".
            return potentialLatLngString.matches(LAT_LNG_REGEX);
        }
        return false;
    }

    /**
     * Returns {@code true} if an address is a real place or an address, but not a POI.
     *
     * @param address the input address
     * @return {@code true} if it is a non-POI place or address; {@code false}, if not.
     */
    public static boolean isPlaceOrAddress(final Address address) {
        ParamUtil.validateParamNotNull(address);
        return hasSomeAddressInfo(address) && !isPoi(address);
    }

    /**
     * Returns {@code true} if an address is a POI.
     *
     * @param address the input address
     * @return {@code true} if it is a POI; {@code false}, if not.
     */
    public static boolean isPoi(final Address address) {
        ParamUtil.validateParamNotNull(address);
        if (!hasSomeAddressInfo(address)) { return false; }
        // Only addresses with an Mq id can be POIs.
        if (!address.getData().hasMqId()) { return false; }
        if (!isSpecificEnoughForBusiness(address)) { return false; }
        return hasNontrivialBusinessName(address);
    }

    /**
     * A convenience helper method allowing us to test if there is sufficient level of address specificity to be
     * recognized as a POI.
     *
     * @param address the address to test
     * @return {@code true} if a specific enough POI, {@code false} otherwise.
     */
    private static boolean isSpecificEnoughForBusiness(final Address address) {
        // The region and country alone are not specific enough for a business.
        return ExtendedStringUtils.areNotAllBlank(address.getNeighborhood(),
                address.getCounty(),
                address.getPostalCode(),
                address.getStreet(),
                address.getLocality());
    }

    /**
     * True when the address has a name, an id and location data, but none of it counts as an
     * address component for classification.
     */
    public static boolean isStubbedAddress(final Address address) {
        ParamUtil.validateParamNotNull(address);
        return !hasSomeAddressInfo(address) &&
                address.hasName() &&
                address.hasId() &&
                address.hasLocationInfo();
    }

}

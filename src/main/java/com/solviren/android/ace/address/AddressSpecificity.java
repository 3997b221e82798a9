package com.solviren.android.ace.address;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the various levels of specificity for an address.
 */
public enum AddressSpecificity {
    STREET_ADDRESS,
    NEIGHBORHOOD,
    POSTAL_CODE,
    LOCALITY,
    COUNTY,
    REGION,
    COUNTRY,
    NOT_APPLICABLE;

    /**
     * Determines the specificity of the address by using the most specific present field.
     *
     * @param address Address to check for specificity, must not be null.
     * @return The specificity of the address, never null.
     */
    public static AddressSpecificity determineSpecificity(Address address) {
        // The checks run from most to least specific, and the first field with text decides the
        // result. Reordering them changes the classification.
        ParamUtil.validateParamNotNull(address);
        if (StringUtils.hasText(address.getStreet())) {
            return STREET_ADDRESS;
        } else if (StringUtils.hasText(address.getNeighborhood())) {
            return NEIGHBORHOOD;
        } else if (StringUtils.hasText(address.getPostalCode())) {
            return POSTAL_CODE;
        } else if (StringUtils.hasText(address.getLocality())) {
            return LOCALITY;
        } else if (StringUtils.hasText(address.getCounty())) {
            return COUNTY;
        } else if (StringUtils.hasText(address.getRegionCode())) {
            return REGION;
        } else if (StringUtils.hasText(address.getCountryCode())) {
            return COUNTRY;
        } else {
            return NOT_APPLICABLE;
        }
    }

    /**
     * Filters a list of addresses to all addresses that do not represent a street address.
     *
     * @param addresses List of addresses to filter, must not be null.
     * @return A List of all non street addresses, may be empty but never null.
     */
    public static List<Address> getAllNonSpecificAddresses(List<Address> addresses) {
        ParamUtil.validateParamNotNull(addresses);
        List<Address> nonSpecificAddresses = new ArrayList<Address>();
        for (Address address : addresses) {
            // Street addresses and addresses with no usable fields are both left out, so only
            // NEIGHBORHOOD through COUNTRY are kept.
            if (!determineSpecificity(address).equals(STREET_ADDRESS) && !determineSpecificity(address).equals(NOT_APPLICABLE)) {
                nonSpecificAddresses.add(address);
            }
        }
        return nonSpecificAddresses;
    }
}

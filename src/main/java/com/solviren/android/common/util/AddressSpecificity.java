/*
 * Ranks address parts from street, the most specific, down to country. It reports the most
 * specific non-blank part an address has, which AddressClassifier and AddressDisplayUtil use to
 * pick their checks and text.
 */
package com.solviren.android.common.util;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

public enum AddressSpecificity {

    /**
     * Declaration order runs from most to least specific, the same order determineSpecificity
     * tests. NOT_APPLICABLE means no part is non-blank.
     */
    STREET_ADDRESS, NEIGHBORHOOD, POSTAL_CODE, LOCALITY, COUNTY, REGION, COUNTRY, NOT_APPLICABLE;

    /**
     * Determines the most specific part the address has.
     *
     * @param address the address to be checked
     * @return the specificity of the most specific non-blank part, or NOT_APPLICABLE if none
     */
    public static AddressSpecificity determineSpecificity(Address address) {
        ParamUtil.validateParamNotNull(address);
        // Returns at the first non-blank part. For example, neighborhood and locality set without
        // a street give NEIGHBORHOOD.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getStreet())) {
            return STREET_ADDRESS;
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getNeighborhood())) {
            return NEIGHBORHOOD;
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getPostalCode())) {
            return POSTAL_CODE;
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getLocality())) {
            return LOCALITY;
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getCounty())) {
            return COUNTY;
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getRegionCode())) {
            return REGION;
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank(address.getCountryCode())) {
            return COUNTRY;
        }
        return NOT_APPLICABLE;
    }

    public static List<Address> getAllNonSpecificAddresses(List<Address> addresses) {
        ParamUtil.validateParamNotNull(addresses);
        List<Address> nonSpecificAddresses = new ArrayList<Address>();
        for (Address address : addresses) {
            // Keeps, in input order, addresses whose best part lies between neighborhood and
            // country. Street addresses and addresses with no parts are dropped.
            if (!(determineSpecificity(address).equals(STREET_ADDRESS)) && !determineSpecificity(address)
                    .equals(NOT_APPLICABLE)) {
                nonSpecificAddresses.add(address);
            }
        }
        return nonSpecificAddresses;
    }
}

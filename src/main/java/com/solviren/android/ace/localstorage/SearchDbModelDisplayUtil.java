/*
 * Builds the primary display line for an address classified as a place or street address. The
 * public entry point finds the address's specificity and dispatches to a private formatter for
 * that level. Each formatter starts with the level's main field and adds coarser fields through
 * ExtendedStringUtils.appendIfNotBlank with a separator. Country codes are added only for
 * international addresses, except in the state format, which always passes the country code.
 */
package com.solviren.android.ace.localstorage;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressSpecificity;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;

import org.apache.commons.lang3.StringUtils;

public class SearchDbModelDisplayUtil {

    /**
     * Locality, then region code, then the country code only for international addresses, so a
     * domestic city reads like Austin, TX.
     */
    private static String getPrimaryDisplayStringForCityAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        sb.append(address.getLocality());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getRegionCode());
        if (address.isInternational()) {
            ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getCountryCode());
        }
        return sb.toString();
    }

    /**
     * Prefers the full country name and uses the code only when the name is blank.
     */
    private static String getPrimaryDisplayStringForCountryAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotBlank(address.getCountryFullName())) {
            sb.append(address.getCountryFullName());
        } else {
            sb.append(address.getCountryCode());
        }
        return sb.toString();
    }

    /**
     * Same shape as the city format, but led by the county name.
     */
    private static String getPrimaryDisplayStringForCountyAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        sb.append(address.getCounty());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getRegionCode());
        if (address.isInternational()) {
            ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getCountryCode());
        }
        return sb.toString();
    }

    /**
     * Neighborhood, locality, region code and, for international addresses, country code, each
     * joined by a comma and space.
     */
    private static String getPrimaryDisplayStringForNeighborhoodAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        sb.append(address.getNeighborhood());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getLocality());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getRegionCode());
        if (address.isInternational()) {
            ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getCountryCode());
        }
        return sb.toString();
    }

    public static String getPrimaryDisplayStringForPlaceAddress(Address address) {
        String displayPrimary;
        AddressSpecificity addressToDisplay = AddressSpecificity.determineSpecificity(address);
        switch (addressToDisplay) {
            case STREET_ADDRESS:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForStreetAddress(address);
                break;
            case NEIGHBORHOOD:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForNeighborhoodAddress(address);
                break;
            case POSTAL_CODE:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForPostalCodeAddress(address);
                break;
            case LOCALITY:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForCityAddress(address);
                break;
            case COUNTY:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForCountyAddress(address);
                break;
            case REGION:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForStateAddress(address);
                break;
            case COUNTRY:
                displayPrimary = SearchDbModelDisplayUtil.getPrimaryDisplayStringForCountryAddress(address);
                break;
            default:
                // A specificity with no formatter here is logged together with the address text,
                // and the address name is shown instead.
                ErrorConditionLogger.logException(new ErrorLoggingException("Address classified as place/address but no specificity"), address.toString());
                displayPrimary = address.getData().getName();
                break;
        }
        return displayPrimary;
    }

    private static String getPrimaryDisplayStringForPostalCodeAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        sb.append(address.getPostalCode());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getLocality());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getRegionCode());
        if (address.isInternational()) {
            ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getCountryCode());
        }
        return sb.toString();
    }

    /**
     * Prefers the region's full name over its code and, unlike the other formats, passes the
     * country code whether or not the address is international.
     */
    private static String getPrimaryDisplayStringForStateAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotBlank(address.getRegionFullName())) {
            sb.append(address.getRegionFullName());
        } else {
            sb.append(address.getRegionCode());
        }
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getCountryCode());
        return sb.toString();
    }

    /**
     * Locality and region are joined with a comma, but the postal code and country code with a
     * single space, giving 100 Main St, Austin, TX 78701 for a domestic address.
     */
    private static String getPrimaryDisplayStringForStreetAddress(Address address) {
        StringBuilder sb = new StringBuilder();
        sb.append(address.getStreet());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getLocality());
        ExtendedStringUtils.appendIfNotBlank(sb, ", ", address.getRegionCode());
        ExtendedStringUtils.appendIfNotBlank(sb, " ", address.getPostalCode());
        if (address.isInternational()) {
            ExtendedStringUtils.appendIfNotBlank(sb, " ", address.getCountryCode());
        }
        return sb.toString();
    }
}

/*
 * Turns an Address or search-ahead result into short display strings: a primary line, a secondary
 * line, a title and single-line forms. The static helpers build text by appending non-blank parts
 * in a fixed order. The instance methods add the home and work labels, which are read once. Which
 * parts appear depends first on favorite type and on the classifier checks for stubbed,
 * lat/lng-only and POI addresses, then on the address specificity. Instances come from
 * forResources, which caches one shared instance in a static field.
 */
package com.solviren.android.ace.util;

import android.content.res.Resources;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressClassifier;
import com.solviren.android.ace.address.AddressSpecificity;
import com.solviren.android.ace.searchahead.SearchAheadResult;
import com.solviren.android.common.R;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

public class AddressDisplayUtil {

    /**
     * Created on the first forResources call and returned by every later call, whatever Resources
     * are passed then.
     */
    private static AddressDisplayUtil sInstance;

    /**
     * Label returned as the primary string for a HOME favorite; mWorkString plays the same role
     * for WORK.
     */
    private String mHomeString;

    private String mWorkString;

    /**
     * Full country name when it is not blank, else the country code; regionPreferFull does the
     * same for regions.
     */
    private static String countryPreferFull(Address address) {
        return StringUtils.defaultIfBlank(address.getCountryFullName(), address.getCountryCode());
    }

    public static AddressDisplayUtil forResources(Resources resources) {
        ParamUtil.validateParamNotNull(resources);
        if ( sInstance == null ) {
            sInstance = new AddressDisplayUtil(resources);
        }
        return sInstance;
    }

    /**
     * Single line without the county; see the two-argument overload for the order of parts.
     */
    public static String getAddressAsSingleLine(Address address) {
        ParamUtil.validateParamNotNull(address);
        return getAddressAsSingleLine(address, false);
    }

    /**
     * Secondary text for airports, landmarks and POIs: street, locality and region code, plus the
     * country code only for international addresses, e.g. "1 Main St, Springfield, IL".
     */
    public static String getAirportLandmarkPoiSecondaryString(Address address) {
        ParamUtil.validateParamNotNull(address);
        StringBuilder strBuilder = new StringBuilder();
        ExtendedStringUtils.appendIfNotBlank(strBuilder, address.getStreet());
        ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", address.getLocality());
        ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", address.getRegionCode());
        if ( address.isInternational() ) {
            ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", address.getCountryCode());
        }
        return strBuilder.toString();
    }

    /**
     * Rounds each coordinate to three decimals using the default locale, so 41.88123, -87.62979
     * becomes "41.881, -87.630".
     */
    public static String getLatLngAsString(LatLng latLng) {
        ParamUtil.validateParamNotNull(latLng);
        return String.format("%.3f, %.3f", latLng.getLatitude(), latLng.getLongitude());
    }

    /**
     * Secondary line shown under the primary string; for each specificity its parts complement
     * what getPrimaryStringInfoOnlyFormat shows as the primary text.
     */
    public static String getSecondaryStringInfoOnlyFormat(Address address) {
        ParamUtil.validateParamNotNull(address);

        // Favorites, latlng only, and POIs don't use unique secondary string formats.
        if ( address.getFavoriteType() != Address.FavoriteType.NONE || AddressClassifier.isLatLngOnlyAddress(address)
                                                                                      || AddressClassifier.isPoi(address) ) {
            // These cases show the whole address, counties included, as the secondary line.
            return getAddressAsSingleLine(address, true);
        }

        StringBuilder strBuilder = new StringBuilder();
        // COUNTRY and any other unlisted specificity append nothing, so the result is an empty
        // string.
        switch ( AddressSpecificity.determineSpecificity(address) ) {
            // A domestic street address with locality Chicago, region IL and postal code 60622
            // gives "Chicago, IL 60622"; international ones use the full region name and add the
            // country.
            case STREET_ADDRESS:
            case NEIGHBORHOOD:
                ExtendedStringUtils.appendIfNotBlank(strBuilder, address.getLocality());
                ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", regionPreferFullForInternational(address));
                ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", address.getPostalCode());

                if ( address.isInternational() ) {
                    ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", countryPreferFull(address));
                }
                break;
            // The postal code is already the primary string here, so it is not repeated.
            case POSTAL_CODE:
                ExtendedStringUtils.appendIfNotBlank(strBuilder, address.getLocality());
                ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", regionPreferFullForInternational(address));

                if ( address.isInternational() ) {
                    ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", countryPreferFull(address));
                }
                break;
            // The primary string already holds locality, region and postal code, so this line
            // shows the county and postal code instead.
            case LOCALITY:
                ExtendedStringUtils.appendIfNotBlank(strBuilder, address.getCounty());
                ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", address.getPostalCode());

                if ( address.isInternational() ) {
                    ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", countryPreferFull(address));
                }
                break;
            case COUNTY:
                // Below a county the region is shown with its full name, even for domestic
                // addresses.
                ExtendedStringUtils.appendIfNotBlank(strBuilder, regionPreferFull(address));
                if ( address.isInternational() ) {
                    ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", countryPreferFull(address));
                }
                break;
            case REGION:
                // Only the country is left to show below a region.
                ExtendedStringUtils.appendIfNotBlank(strBuilder, countryPreferFull(address));
                break;
        }

        return strBuilder.toString();
    }

    /**
     * True only when the street is non-blank and the name includes it, e.g. name "Joe's Pizza, 100
     * Oak Ave" with street "100 Oak Ave".
     */
    private static boolean nameContainsStreetAddress(Address address) {
        return StringUtils.isNotBlank(address.getStreet()) && address.hasName()
                       && address.getData().getName().contains(address.getStreet());
    }

    private static String regionPreferFull(Address address) {
        return StringUtils.defaultIfBlank(address.getRegionFullName(), address.getRegionCode());
    }

    /**
     * Domestic addresses keep the short region code; international ones prefer the full name.
     */
    private static String regionPreferFullForInternational(Address address) {
        return address.isInternational() ? regionPreferFull(address) : address.getRegionCode();
    }

    /**
     * Reads the home and work labels once and keeps them as fixed strings.
     */
    protected AddressDisplayUtil(Resources resources) {
        ParamUtil.validateParamsNotNull(resources);
        mHomeString = resources.getString(R.string.home);
        mWorkString = resources.getString(R.string.work);
    }

    /**
     * Allows injection of custom mHomeString and mWorkString Strings.
     */
    protected AddressDisplayUtil(String homeFavoriteString, String workFavoriteString) {
        // Both labels must be non-null.
        ParamUtil.validateParamsNotNull(homeFavoriteString, workFavoriteString);

        mHomeString = homeFavoriteString;
        mWorkString = workFavoriteString;
    }

    /**
     * The SearchAheadResult goal is to show address info that closely matches a user text input
     * (ie. "123 W" will return search aheads like "123 West Street"). Address goal is to show
     * info that resembles how you would reference a location on a map
     */
    public String getAddressPrimaryString(SearchAheadResult searchAheadResult) {
        // Uses the address-based primary string when an address is present and gives non-blank
        // text. Otherwise it falls back to the result's display string, with null turned into an
        // empty string.
        if ( searchAheadResult.getAddress() != null &&
                     !StringUtils.isBlank(getPrimaryStringInfoOnlyFormat(searchAheadResult.getAddress())) ) {
            return getPrimaryStringInfoOnlyFormat(searchAheadResult.getAddress());
        } else {
            return StringUtils.defaultIfEmpty(searchAheadResult.getDisplayString(), "");
        }
    }

    /**
     * @return the name or user input of the address, or an empty string if it repeats the address itself.
     */
    public String getAddressTitle(Address address) {
        ParamUtil.validateParamNotNull(address);
        String addressTitle = "";
        // The stored name wins over the user input; with neither, the title starts empty.
        if ( address.hasName() ) {
            addressTitle = address.getData().getName();
        } else if ( address.getUserInput() != null ) {
            addressTitle = address.getUserInput();
        }

        // Scenarios to omit addresses from headers:
        // 1. ("123 Main St", "123 Main St., Chicago, IL, 60622")
        // 2. ("123 Main St", "123 Main St.")
        if ( getAddressAsSingleLine(address).contains(addressTitle) ||
                     (address.getStreet() != null && addressTitle.contains(address.getStreet())) ) {
            // This is reached for an empty title too, since every string contains "". A name such
            // as "Main" is also dropped whenever it appears anywhere in the single line.
            addressTitle = "";
        }

        return addressTitle;
    }

    /**
     * Joins locality, region code and postal code, skipping blank parts and adding a separator
     * only after earlier text. For example, a blank locality with region IL and postal code 60622
     * gives "IL 60622". The address is not null-checked.
     */
    public String getCityStatePart(Address address) {
        String cityStateZipcode = "";
        if ( StringUtils.isNotBlank(address.getLocality()) ) {
            cityStateZipcode += address.getLocality();
        }
        if ( StringUtils.isNotBlank(address.getRegionCode()) ) {
            if ( !cityStateZipcode.isEmpty() ) {
                cityStateZipcode += ", ";
            }
            cityStateZipcode += address.getRegionCode();
        }
        if ( StringUtils.isNotBlank(address.getPostalCode()) ) {
            if ( !cityStateZipcode.isEmpty() ) {
                cityStateZipcode += " ";
            }
            cityStateZipcode += address.getPostalCode();
        }
        return cityStateZipcode;
    }

    public String getDisplayString(SearchAheadResult searchAheadResult) {
        // Non-POI results show their own display string when it is not blank; POIs, and results
        // with no display string, go through getAddressPrimaryString.
        if ( searchAheadResult.getTaxonomyType() != SearchAheadResult.TaxonomyType.POI
                     && !StringUtils.isBlank(searchAheadResult.getDisplayString()) ) {
            return searchAheadResult.getDisplayString();
        } else {
            return getAddressPrimaryString(searchAheadResult);
        }
    }

    /**
     * Requires a non-null locality, which starts the builder; e.g. Chicago, IL, 60622 gives
     * "Chicago, IL 60622", while an international address shows the full region name.
     */
    public String getLocalityString(Address address) {
        ParamUtil.validateParamNotNull(address);
        ParamUtil.validateParamTrue("Must have locality", address.getLocality() != null);

        StringBuilder strBuilder = new StringBuilder(address.getLocality());
        ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", regionPreferFullForInternational(address));
        ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", address.getPostalCode());
        return strBuilder.toString();
    }

    /**
     * Checks run in a fixed priority and the first match returns: home and work labels, stubbed
     * name, lat/lng text, a favorite's differing user input, the street when the name contains it,
     * a POI name, then a part picked by specificity.
     */
    public String getPrimaryStringInfoOnlyFormat(Address address) {
        ParamUtil.validateParamNotNull(address);

        if ( address.getFavoriteType() == Address.FavoriteType.HOME ) {
            return mHomeString;
        }
        if ( address.getFavoriteType() == Address.FavoriteType.WORK ) {
            return mWorkString;
        }

        if ( AddressClassifier.isStubbedAddress(address) ) {
            return address.getData().getName();
        }

        if ( AddressClassifier.isLatLngOnlyAddress(address) ) {
            return getLatLngAsString(address.getDisplayGeoPoint());
        }

        // A favorite whose user input differs from its stored name shows the input rather than the
        // name.
        if ( StringUtils.isNotBlank(address.getUserInput()) &&
                     !address.getUserInput().equals(address.getData().getName()) &&
                     address.getFavoriteType() == Address.FavoriteType.FAVORITE ) {
            return address.getUserInput();
        }

        // Secondary fuzzy matching. Ensure that we are not only showing Primary String info
        // (ie. street address), but Secondary String info as well (ie. City, State, PostalCodes)
        if ( nameContainsStreetAddress(address) ) {
            // Showing just the street leaves city, region and postal code for the secondary
            // string.
            return address.getStreet();
        } else if ( AddressClassifier.isPoi(address) ) {
            return address.getData().getName();
        }

        // Take care of the normal locality results.
        AddressSpecificity specificity = AddressSpecificity.determineSpecificity(address);
        String primaryString;
        // LOCALITY is the only case that combines several parts; each other case returns one
        // field, which may be null.
        switch ( specificity ) {
            case STREET_ADDRESS:
                primaryString = address.getStreet();
                break;
            case NEIGHBORHOOD:
                primaryString = address.getNeighborhood();
                break;
            case POSTAL_CODE:
                primaryString = address.getPostalCode();
                break;
            case LOCALITY:
                primaryString = getLocalityString(address);
                break;
            case COUNTY:
                primaryString = address.getCounty();
                break;
            case REGION:
                primaryString = regionPreferFull(address);
                break;
            case COUNTRY:
                primaryString = countryPreferFull(address);
                break;
            default:
                // A user text input that does not closely resemble a known address, poi, locality,
                // or region will show up as a search ahead poi or address type result.
                if ( StringUtils.isNotBlank(address.getUserInput()) ) {
                    // With no non-blank user input the primary string is empty.
                    primaryString = address.getUserInput();
                } else {
                    primaryString = "";
                }
                break;
        }

        return primaryString;
    }

    /**
     * Parts appear in order: street, locality, optional county, region code, postal code, then the
     * country code for international addresses, e.g. "123 Main St, Chicago, IL 60622".
     */
    public static String getAddressAsSingleLine(Address address, boolean appendCounties) {
        ParamUtil.validateParamNotNull(address);
        StringBuilder strBuilder = new StringBuilder();

        String street, city, regionCode;
        street = address.getStreet();
        city = address.getLocality();
        regionCode = address.getRegionCode();

        // Starts with a street address if available.
        ExtendedStringUtils.appendIfNotBlank(strBuilder, street);
        ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", city);
        if ( appendCounties ) {
            ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", address.getCounty());
        }
        ExtendedStringUtils.appendIfNotBlank(strBuilder, ", ", regionCode);
        ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", address.getPostalCode());

        if ( address.isInternational() ) {
            ExtendedStringUtils.appendIfNotBlank(strBuilder, " ", address.getCountryCode());
        }

        // Ensure that we default to something and don't have an empty address.
        if ( strBuilder.length() == 0 ) {
            // Reached only when no part was appended. It falls back to the country code, then to
            // the user input even if blank, and otherwise returns an empty string.
            if ( StringUtils.isNotBlank(address.getCountryCode()) ) {
                strBuilder.append(address.getCountryCode());
            } else if ( address.getUserInput() != null ) {
                strBuilder.append(address.getUserInput());
            }
        }
        return strBuilder.toString();
    }
}

/*
 * Builds the primary (title) and secondary (detail) text lines for an Address or a search-ahead
 * result. The primary line takes the first matching case: home or work label, stubbed name,
 * formatted lat/lng, favorite user input, street, POI name, then the most specific part found by
 * AddressSpecificity. The secondary line adds the less specific parts beneath that part.
 * Favorites, lat/lng-only addresses and POIs get instead the full single line with county. Static
 * methods need no instance; instance methods need the home and work labels, held by the singleton
 * from forResources.
 */
package com.solviren.android.common.util;

import android.content.res.Resources;

import com.solviren.android.common.R;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.search.SearchAheadResult;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * {@link Address} display
 */
public class AddressDisplayUtil {

    // / / /      Static      / / //
    private static AddressDisplayUtil sInstance;
    /**
     * Returned as the primary string for HOME favorites; mWorkString is returned for WORK.
     */
    private String mHomeString;
    private String mWorkString;

    /**
     * Reads both localized labels once from the resources.
     */
    protected AddressDisplayUtil(Resources resources) {
        ParamUtil.validateParamsNotNull(resources);
        this.mHomeString = resources.getString(R.string.home);
        this.mWorkString = resources.getString(R.string.work);
    }

    /**
     * Takes the labels directly, so no Resources are needed; both must be non-null.
     */
    protected AddressDisplayUtil(String homeString, String workString) {
        ParamUtil.validateParamsNotNull(homeString, workString);
        this.mHomeString = homeString;
        this.mWorkString = workString;
    }

    /**
     * Full country name when non-blank, else the country code, which may itself be blank.
     */
    private static String countryPreferFull(Address address) {
        return org.apache.commons.lang3.StringUtils.defaultIfBlank(address.getCountryFullName(), address.getCountryCode());
    }

    /**
     * Gets singleton instance. Saves space by reusing String resources.
     */
    public static AddressDisplayUtil forResources(Resources resources) {
        ParamUtil.validateParamNotNull(resources);
        // The first Resources passed fixes the labels; later calls return that same instance
        // whatever Resources they pass.
        if (sInstance == null) {
            sInstance = new AddressDisplayUtil(resources);
        }
        return sInstance;
    }

    /**
     * Single line address without the county.
     */
    public static String getAddressAsSingleLine(Address address) {
        ParamUtil.validateParamNotNull(address);
        return getAddressAsSingleLine(address, false);
    }

    /**
     * Street, city state
     *
     * @return secondary address string for airport landmarks
     */
    public static String getAirportLandmarkPoiSecondaryString(Address address) {
        ParamUtil.validateParamNotNull(address);
        StringBuilder builder = new StringBuilder();
        // Order is street, locality and region code, then the country code for international
        // addresses only.
        StringUtils.appendIfNotBlank(builder, address.getStreet());
        StringUtils.appendIfNotBlank(builder, ", ", address.getLocality());
        StringUtils.appendIfNotBlank(builder, ", ", address.getRegionCode());
        if (address.isInternational()) {
            StringUtils.appendIfNotBlank(builder, " ", address.getCountryCode());
        }
        return builder.toString();
    }

    /**
     * Formats as "latitude, longitude" with three decimals each.
     */
    public static String getLatLngAsString(LatLng latLng) {
        ParamUtil.validateParamNotNull(latLng);
        // Converting to Float and formatting with %.3f gives three decimals. For example, 40.71278
        // and -74.00597 become "40.713, -74.006".
        return String.format("%.3f, %.3f",
                Float.valueOf(latLng.getLatitude()),
                Float.valueOf(latLng.getLongitude()));
    }

    /**
     * If it's a favorite, a lat/lng only address or a PoI, dump everything, else,
     * as you get more specific with the address, add more to the secondary string.
     *
     * @return secondary address string
     */
    public static String getSecondaryStringInfoOnlyFormat(Address address) {
        ParamUtil.validateParamNotNull(address);
        String out = "";

        // Any favorite type other than NONE, a lat/lng-only address or a POI takes the else
        // branch.
        if (address.getFavoriteType() == Address.FavoriteType.NONE
                && !AddressClassifier.isLatLngOnlyAddress(address)
                && !AddressClassifier.isPoi(address)) {

            StringBuilder builder = new StringBuilder();
            // Each case adds only parts less specific than the one the primary line shows. COUNTRY
            // and NOT_APPLICABLE match no case, so they leave an empty string.
            switch (AddressSpecificity.determineSpecificity(address)) {
                case STREET_ADDRESS:
                case NEIGHBORHOOD:
                    StringUtils.appendIfNotBlank(builder, address.getLocality());
                    // Domestic addresses get the region code here; international ones prefer the
                    // full region name.
                    StringUtils.appendIfNotBlank(builder, ", ", regionPreferFullForInternational(address));
                    StringUtils.appendIfNotBlank(builder, " ", address.getPostalCode());
                    if (address.isInternational()) {
                        StringUtils.appendIfNotBlank(builder, " ", countryPreferFull(address));
                    }
                    break;
                case POSTAL_CODE:
                    StringUtils.appendIfNotBlank(builder, address.getLocality());
                    StringUtils.appendIfNotBlank(builder, ", ", regionPreferFullForInternational(address));
                    if (address.isInternational()) {
                        StringUtils.appendIfNotBlank(builder, ", ", countryPreferFull(address));
                    }
                    break;
                case LOCALITY:
                    // The primary line for LOCALITY comes from getLocalityString, so this line
                    // adds county and postal code.
                    StringUtils.appendIfNotBlank(builder, address.getCounty());
                    StringUtils.appendIfNotBlank(builder, " ", address.getPostalCode());
                    if (address.isInternational()) {
                        StringUtils.appendIfNotBlank(builder, ", ", countryPreferFull(address));
                    }
                    break;
                case COUNTY:
                    StringUtils.appendIfNotBlank(builder, regionPreferFull(address));
                    if (address.isInternational()) {
                        StringUtils.appendIfNotBlank(builder, ", ", countryPreferFull(address));
                    }
                    break;
                case REGION:
                    StringUtils.appendIfNotBlank(builder, countryPreferFull(address));
                    break;
            }
            out = builder.toString();

        } else {
            // Otherwise return the full address including county
            out = getAddressAsSingleLine(address, true);
        }
        return out;
    }

    /**
     * True when the street is non-blank and the name contains it verbatim. The primary line then
     * shows just the street.
     */
    private static boolean nameContainsStreetAddress(Address address) {
        return StringUtils.isNotBlank(address.getStreet())
                && address.hasName()
                && address.getData().getName().contains(address.getStreet());
    }

    private static String regionPreferFull(Address address) {
        return org.apache.commons.lang3.StringUtils.defaultIfBlank(address.getRegionFullName(), address.getRegionCode());
    }

    /**
     * Domestic addresses use the region code; international ones use regionPreferFull, so the full
     * name when it is non-blank.
     */
    private static String regionPreferFullForInternational(Address address) {
        String out = "";
        if (address.isInternational()) {
            out = regionPreferFull(address);
        } else {
            out = address.getRegionCode();
        }
        return out;
    }

    public String getAddressPrimaryString(SearchAheadResult result) {
        // Prefers the address's primary string when the result has an address and that string is
        // non-blank. Otherwise it uses the result's display string, or "" when that is blank.
        if (result.getAddress() != null
                && !StringUtils.isBlank(getPrimaryStringInfoOnlyFormat(result.getAddress()))) {
            return getPrimaryStringInfoOnlyFormat(result.getAddress());
        }
        return (String) org.apache.commons.lang3.StringUtils.defaultIfBlank((CharSequence) result.getDisplayString(),
                (CharSequence) "");
    }

    /**
     * Returns the name (or else the user input), unless it is already part of the single line
     * address or contains the street, in which case an empty string is returned.
     */
    public String getAddressTitle(Address address) {
        // An empty title is contained in any string, so an address with no name and no user input
        // gives "". With street "Main St", the name "Main St Cafe" also gives "".
        ParamUtil.validateParamNotNull(address);

        String title = "";
        if (address.hasName()) {
            title = address.getData().getName();
        } else if (address.getUserInput() != null) {
            title = address.getUserInput();
        }

        return ((getAddressAsSingleLine(address).contains(title)
                || (address.getStreet() != null && title.contains(address.getStreet())))) ? "" : title;
    }

    public String getCityStatePart(Address address) {
        // Separators are added only after an earlier part. For example, a blank locality with
        // region "IL" and postal code "62701" gives "IL 62701".
        String str = "";
        str += org.apache.commons.lang3.StringUtils.isNotBlank((CharSequence) address.getLocality())
                ? address.getLocality() : "";
        if (org.apache.commons.lang3.StringUtils.isNotBlank((CharSequence) address.getRegionCode())) {
            str += str.isEmpty() ? "" : ", ";
            str += address.getRegionCode();
        }
        if (org.apache.commons.lang3.StringUtils.isNotBlank((CharSequence) address.getPostalCode())) {
            str += str.isEmpty() ? "" : " ";
            str += address.getPostalCode();
        }
        return str;
    }

    public String getDisplayString(SearchAheadResult result) {
        // Non-POI results with a non-blank display string show it as is; POI results and blank
        // ones go through getAddressPrimaryString.
        return (result.getTaxonomyType() != SearchAheadResult.TaxonomyType.POI
                && !StringUtils.isBlank(result.getDisplayString()))
                ? result.getDisplayString()
                : getAddressPrimaryString(result);
    }

    /**
     * Locality, region and postal code; the address must have a locality.
     */
    public String getLocalityString(Address address) {
        ParamUtil.validateParamNotNull(address);
        // Locality starts the line. The LOCALITY case in getPrimaryStringInfoOnlyFormat only
        // reaches here with a non-blank locality.
        ParamUtil.validateParamTrue("Must have locality", address.getLocality() != null);

        StringBuilder builder = new StringBuilder(address.getLocality());
        StringUtils.appendIfNotBlank(builder, ", ", regionPreferFullForInternational(address));
        StringUtils.appendIfNotBlank(builder, " ", address.getPostalCode());
        return builder.toString();
    }

    /**
     * The title line shown for a route's destination.
     */
    public String getPrimaryString(Address address) {
        return getPrimaryStringInfoOnlyFormat(address);
    }

    /**
     * The detail line under {@link #getPrimaryString(Address)}.
     */
    public static String getSecondaryString(Address address) {
        return getSecondaryStringInfoOnlyFormat(address);
    }

    public String getPrimaryStringInfoOnlyFormat(Address address) {
        ParamUtil.validateParamNotNull(address);
        // The first matching case wins, so a HOME favorite shows its label even if it would
        // classify as a POI. The FAVORITE user-input case applies only when the input differs from
        // the name.
        if (address.getFavoriteType() == Address.FavoriteType.HOME) {
            return mHomeString;
        } else if (address.getFavoriteType() == Address.FavoriteType.WORK) {
            return mWorkString;
        } else if (AddressClassifier.isStubbedAddress(address)) {
            return address.getData().getName();
        } else if (AddressClassifier.isLatLngOnlyAddress(address)) {
            return getLatLngAsString(address.getDisplayGeoPoint());
        } else if (StringUtils.isNotBlank(address.getUserInput())
                && !address.getUserInput().equals(address.getData().getName())
                && address.getFavoriteType() == Address.FavoriteType.FAVORITE) {
            return address.getUserInput();
        } else if (nameContainsStreetAddress(address)) {
            return address.getStreet();
        } else if (AddressClassifier.isPoi(address)) {
            return address.getData().getName();
        } else {

            // LOCALITY returns the fuller getLocalityString. The default covers NOT_APPLICABLE
            // without coordinates, falling back to user input or "".
            switch (AddressSpecificity.determineSpecificity(address)) {
                case STREET_ADDRESS:
                    return address.getStreet();
                case NEIGHBORHOOD:
                    return address.getNeighborhood();
                case POSTAL_CODE:
                    return address.getPostalCode();
                case LOCALITY:
                    return getLocalityString(address);
                case COUNTY:
                    return address.getCounty();
                case REGION:
                    return regionPreferFull(address);
                case COUNTRY:
                    return countryPreferFull(address);
                default:
                    if (StringUtils.isNotBlank(address.getUserInput())) {
                        return address.getUserInput();
                    } else {
                        return "";
                    }
            }

        }
    }

    /**
     * Street, city state OR street city
     */
    public static String getAddressAsSingleLine(Address address, boolean includeCounty) {
        ParamUtil.validateParamNotNull(address);

        StringBuilder builder = new StringBuilder();

        String street = address.getStreet();
        String locality = address.getLocality();
        String region = address.getRegionCode();

        // Order is street, locality, optional county, region code, postal code, then the country
        // code for international addresses.
        StringUtils.appendIfNotBlank(builder, street);
        StringUtils.appendIfNotBlank(builder, ", ", locality);
        if (includeCounty) {
            StringUtils.appendIfNotBlank(builder, ", ", address.getCounty());
        }
        StringUtils.appendIfNotBlank(builder, ", ", region);
        StringUtils.appendIfNotBlank(builder, " ", address.getPostalCode());
        if (address.isInternational()) {
            StringUtils.appendIfNotBlank(builder, " ", address.getCountryCode());
        }

        // When nothing was appended, the country code is used, else the user input, else "". A
        // domestic address with only a country code is shown here, since the code is appended
        // above only for international addresses.
        if (builder.length() == 0) {
            if (StringUtils.isNotBlank(address.getCountryCode())) {
                builder.append(address.getCountryCode());
            } else if (address.getUserInput() != null) { // Fail safe
                builder.append(address.getUserInput());
            }
        }

        return builder.toString();
    }

}

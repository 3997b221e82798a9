/*
 * Models a geocoded location as public address fields plus an optional place record and a geocode
 * quality, and turns these into display lines, a JSON-like string and comparisons. Display text
 * comes from createPrimaryAndSecondaryStrings, which picks the most specific field present and
 * caches both lines; getPrimaryString reads that cache, while getSecondaryString() rebuilds it on
 * every call. Geocode quality is set from a result-code prefix, from a quality name, or from which
 * fields are present, and each quality carries a map zoom level. Gas price lookups read the price
 * list held in the place record.
 */
package com.solviren.android.model;

import com.solviren.android.maps.GeoPoint;
import com.solviren.android.common.util.GeoUtil;
import com.solviren.android.common.util.StringUtils;

public class Address implements Cloneable {

    public String userInput;
    public String street;
    public String locality;
    public String region;
    public String postalCode;
    public String county;
    public String country;
    public String type;
    public GeoPoint geoPoint;
    public AddressData data;
    public GeoQuality geoQuality;
    public String sideOfStreet;
    public String phone;
    public String mapUrl;
    public boolean isFavorite;
    public GeoPoint displayGeoPoint;

    /**
     * Geocode precision levels, each paired with a zoom level for showing a result of that
     * precision; finer results zoom closer, from 5 for a country up to 16 for an address.
     */
    public enum GeoQuality {
        UNKNOWN(15),
        SIDEOFSTREET(16),
        ADDRESS(16),
        STREET(15),
        INTERSECTION(15),
        ZIP(13),
        CITY(12),
        COUNTY(9),
        STATE(7),
        COUNTRY(5);

        private final int zoomLevel;

        GeoQuality(int zoom) {
            this.zoomLevel = zoom;
        }

        /**
         * The narrowing cast loses nothing because every level declared here lies between 5 and
         * 16.
         */
        public byte getZoomLevel() {
            return (byte) zoomLevel;
        }
    }

    /**
     * Cached display lines, null until createPrimaryAndSecondaryStrings first runs.
     */
    private String primaryString;
    private String secondaryString;

    /**
     * An address counts as resolved once it has a geoPoint, whatever its text fields hold.
     */
    public boolean isResolved() {
        boolean status = false;
        if (geoPoint != null) {
            status = true;
        }
        return status;
    }

    /**
     * Starts at UNKNOWN so that geoQuality is never null on a newly built address.
     */
    public Address() {
        this.geoQuality = GeoQuality.UNKNOWN;
    }

    public String getPrimaryString() {
        return getPrimaryString(false);
    }

    /**
     * showCounty is not used here. The line is built only on the first call and then cached, so
     * later field changes appear only after getSecondaryString() rebuilds the cache.
     */
    private String getPrimaryString(boolean showCounty) {
        if (primaryString == null)
            createPrimaryAndSecondaryStrings();
        return primaryString;
    }

    /**
     * Takes the primary line from the first non-blank source in this order: place name, street,
     * locality, region, country, userInput. The secondary line is filled from the next coarser
     * fields. For example, with no place name, street "1 Main St", locality "Denver", region "CO"
     * and postal code "80202", primary is "1 Main St" and secondary is "Denver, CO 80202". When
     * nothing is set, both lines become empty strings.
     */
    private void createPrimaryAndSecondaryStrings() {
        StringBuilder primary = new StringBuilder();
        StringBuilder secondary = new StringBuilder();
        // If PlaceName is present
        if (data != null && data.name != null && StringUtils.isNotBlank(data.name)) {
            primary.append(data.name);
            // And we have streetname, spit out streetname
            if (StringUtils.isNotBlank(street)) {
                secondary.append(street);
            }
            // If we have locality
            else if (StringUtils.isNotBlank(locality)) {
                secondary.append(locality);
                if (StringUtils.isNotBlank(region))
                    secondary.append(", " + region);
                if (StringUtils.isNotBlank(postalCode))
                    secondary.append(" " + postalCode);
            }
            // Just use the Region
            else if (StringUtils.isNotBlank(region)) {
                secondary.append(region);
                if (StringUtils.isNotBlank(postalCode))
                    secondary.append(postalCode);
            }
            // Fallback to country
            else if (StringUtils.isNotBlank(country)) {
                secondary.append(country);
            }
        }
        // Else try for streetname for the primary string
        else if (StringUtils.isNotBlank(street)) {
            primary.append(street);
            // add locality if available
            if (StringUtils.isNotBlank(locality))
                secondary.append(locality);
            // add region if available
            if (StringUtils.isNotBlank(region)) {
                // The comma is written only when locality has already started the line, so a
                // region on its own gets no leading separator.
                if (secondary.length() > 0)
                    secondary.append(", ");
                secondary.append(region);
            }
            if (StringUtils.isNotBlank(postalCode))
                secondary.append(" " + postalCode);
        }
        // Else try for locality
        else if (StringUtils.isNotBlank(locality)) {
            primary.append(locality);
            if (StringUtils.isNotBlank(region))
                primary.append(", " + region);
            if (StringUtils.isNotBlank(postalCode))
                primary.append(" " + postalCode);

            // Nothing is ever written to secondary earlier in this branch, so an address outside
            // US and CA always gets its country as the second line.
            if (secondary.length() == 0 && isInternational())
                secondary.append(country);

        }
        // Else just use region
        else if (StringUtils.isNotBlank(region)) {
            primary.append(region);
            // A postal code takes the second line. The country is used only when there is no
            // postal code and the address is international.
            if (StringUtils.isNotBlank(postalCode)) {
                secondary.append(postalCode);
            } else {
                if (isInternational()) {
                    secondary.append(country);
                }
            }
        }
        // Else just use country
        else if (StringUtils.isNotBlank(country)) {
            primary.append(country);
        }
        // Else just use userinput
        else if (StringUtils.isNotBlank(userInput)) {
            primary.append(userInput);
        }

        // and cache it
        this.primaryString = primary.toString();
        this.secondaryString = secondary.toString();
    }

    /**
     * Returns the primary line and appends the county-aware secondary line only when the street is
     * non-blank.
     */
    public String getAmbiguityString(boolean showCounty) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(getPrimaryString(showCounty));
        if (street != null && StringUtils.isNotBlank(street)) {
            buffer.append(this.getSecondaryString(showCounty));
        }

        return buffer.toString();
    }

    /**
     * Rebuilds both cached lines on every call before returning the second one, which also
     * refreshes what getPrimaryString returns afterwards.
     */
    public String getSecondaryString() {
        createPrimaryAndSecondaryStrings();
        return secondaryString;
    }

    /**
     * Builds a secondary line from scratch without touching the cache, using the first case that
     * matches. A place name with a street gives the street. No place name but a street gives
     * locality, then county if showCounty is set, then region and postal code. A place name
     * without a street gives locality, region and postal code. Otherwise it gives the region when
     * locality is blank, the county for a named place, or the country when the address is
     * international.
     */
    public String getSecondaryString(boolean showCounty) {
        StringBuilder buffer = new StringBuilder();

        // If PlaceName is present
        if (data != null && data.name != null && StringUtils.isNotBlank(data.name) && StringUtils.isNotBlank(street)) {
            buffer.append(street);
        } else if ((data == null || StringUtils.isBlank(data.name)) && StringUtils.isNotBlank(street)) {
            buffer.append(locality);
            if (showCounty && StringUtils.isNotBlank(county)) {
                buffer.append(", " + county);
            }
            if (StringUtils.isNotBlank(region)) {
                buffer.append(", " + region);
            }
            if (StringUtils.isNotBlank(postalCode)) {
                // Postal codes on this line follow two spaces, not the single space used by
                // createPrimaryAndSecondaryStrings.
                buffer.append("  " + postalCode);
            }
        } else if (data != null && StringUtils.isNotBlank(data.name) && StringUtils.isBlank(street)) {
            if (StringUtils.isNotBlank(locality)) {
                buffer.append(locality);
            }
            if (StringUtils.isNotBlank(region)) {
                buffer.append(", " + region);
            }
            if (StringUtils.isNotBlank(postalCode)) {
                buffer.append("  " + postalCode);
            }
        } else if ((data == null || StringUtils.isBlank(data.name)) && StringUtils.isNotBlank(street)) {
            if (StringUtils.isNotBlank(locality)) {
                buffer.append(locality);
            }
            if (StringUtils.isNotBlank(region)) {
                buffer.append(", " + region);
            }
            if (StringUtils.isNotBlank(postalCode)) {
                buffer.append("  " + postalCode);
            }
        } else if ((locality == null || StringUtils.isBlank(locality)) && StringUtils.isNotBlank(region)) {
            buffer.append(region);
        } else if (data != null && StringUtils.isNotBlank(data.name) && StringUtils.isNotBlank(county)) {
            buffer.append(county);
        } else if (this.isInternational()) {
            buffer.append(country);
        }

        // The county fallback applies only when showCounty is set and no earlier case wrote
        // anything.
        if (buffer.length() == 0 && showCounty && StringUtils.isNotBlank(county)) {
            buffer.append(county);
        }
        return buffer.toString();
    }

    public String getAddressAsSingleLine() {

        StringBuilder dispLoc = new StringBuilder();

        String addressLine = this.street;
        String city = this.locality;
        String state = this.region;
        String country = this.country;

        if (StringUtils.isNotBlank(addressLine)) {
            StringBuilder restOfLoc = new StringBuilder(250);

            if (StringUtils.isNotBlank(city))
                restOfLoc.append(city);

            if (StringUtils.isNotBlank(state))
                restOfLoc.append(state);

            dispLoc.append(addressLine).append(appendCommaIfNotBlank(restOfLoc.toString()));

        }
        if (StringUtils.isNotBlank(city)) {

            dispLoc.append(city).append(appendCommaIfNotBlank(state));
        }

        if (StringUtils.isNotBlank(state)) {
            dispLoc.append(state);
        }

        String postalCode = this.postalCode;
        // The postal code is joined with a space only when something already precedes it.
        if (StringUtils.isNotBlank(postalCode)) {
            if (dispLoc.length() > 0) {
                dispLoc.append(" ");
            }
            dispLoc.append(postalCode);
        }

        // Country, then userInput, are used only when no street, city, state or postal code was
        // written.
        if (dispLoc.length() == 0) {
            if (StringUtils.isNotBlank(country)) {
                dispLoc.append(country);
            } else if (this.userInput != null) {
                dispLoc.append(this.userInput);
            }
        }

        return dispLoc.toString();

    }

    /**
     * Returns only the separator: ", " for a non-blank argument and "" otherwise. Callers append
     * the argument itself.
     */
    public static String appendCommaIfNotBlank(String str) {
        return StringUtils.isNotBlank(str) ? ", " : "";
    }

    /**
     * Maps a geocoder result code to a quality by its leading characters, tested in order so the
     * first matching prefix wins; for example a code starting "A5" gives CITY and one starting
     * "Z1" gives ZIP. resultCode must not be null, and an unmatched prefix leaves UNKNOWN.
     */
    public void setGeoQuality(String resultCode) {
        GeoQuality quality = GeoQuality.UNKNOWN;

        if (resultCode.startsWith("A1")) {
            quality = GeoQuality.COUNTRY;
        } else {
            if (resultCode.startsWith("A3") || resultCode.startsWith("XX"))
                quality = GeoQuality.STATE;

            else {
                if (resultCode.startsWith("A4"))
                    quality = GeoQuality.COUNTY;
                else if (resultCode.startsWith("A5"))
                    quality = GeoQuality.CITY;
                else if (resultCode.startsWith("Z1") || resultCode.startsWith("ZIP"))
                    quality = GeoQuality.ZIP;
                else if (resultCode.startsWith("L1") || resultCode.startsWith("P1") || resultCode.startsWith("DB"))
                    quality = GeoQuality.ADDRESS;
                else if (resultCode.startsWith("P1"))
                    quality = GeoQuality.SIDEOFSTREET;
                else if (resultCode.startsWith("I1"))
                    quality = GeoQuality.INTERSECTION;
                else if (resultCode.startsWith("B") || resultCode.startsWith("Z2") || resultCode.startsWith("Z3"))
                    quality = GeoQuality.STREET;
            }
        }

        this.geoQuality = quality;
    }

    /**
     * Derives the quality from which fields are non-null, and each later check overwrites the
     * earlier ones, so the finest field present wins. Country, region and locality set with no
     * postal code or street gives CITY, and any non-null street gives ADDRESS. Fields are tested
     * for null, not blankness, so an empty string still counts.
     */
    public void setGeoQuality() {
        GeoQuality quality = GeoQuality.UNKNOWN;
        if (country != null)
            quality = GeoQuality.COUNTRY;
        if (region != null)
            quality = GeoQuality.STATE;
        if (county != null)
            quality = GeoQuality.COUNTY;
        if (locality != null)
            quality = GeoQuality.CITY;
        if (postalCode != null)
            quality = GeoQuality.ZIP;
        if (street != null)
            quality = GeoQuality.ADDRESS;
        this.geoQuality = quality;
    }

    public static final String COMMA = ",";
    public static final String BEGIN_OBJECT = "{";
    public static final String END_OBJECT = "}";
    public static final String QUOTE = "\"";

    /**
     * Writes an object with unquoted keys. It starts with latLng in decimal degrees converted from
     * the E6 values, then each non-null text field in quotes. An address that holds only userInput
     * becomes just that quoted string.
     */
    public String toJson() {
        if (hasOnlyUserInput()) {
            return QUOTE + this.userInput + QUOTE;
        }
        StringBuilder sb = new StringBuilder();

        sb.append("{");
        if (geoPoint != null) {
            sb.append("latLng:");
            sb.append("{");
            sb.append("lat:").append(GeoUtil.from1E6(this.geoPoint.getLatitudeE6())).append(COMMA);
            sb.append("lng:").append(GeoUtil.from1E6(this.geoPoint.getLongitudeE6()));
            sb.append("}");
        }
        // Each text field is written with a leading comma. When latLng was left out, the first of
        // these commas lands directly after the opening brace.
        if (street != null)
            sb.append(COMMA).append("street:").append(QUOTE).append(this.street).append(QUOTE);
        if (locality != null)
            sb.append(COMMA).append("city:").append(QUOTE).append(this.locality).append(QUOTE);
        if (region != null)
            sb.append(COMMA).append("state:").append(QUOTE).append(this.region).append(QUOTE);
        if (county != null)
            sb.append(COMMA).append("county:").append(QUOTE).append(this.county).append(QUOTE);
        if (postalCode != null)
            sb.append(COMMA).append("postalCode:").append(QUOTE).append(this.postalCode).append(QUOTE);
        if (country != null)
            sb.append(COMMA).append("country:").append(QUOTE).append(this.country).append(QUOTE);
        if (type != null)
            sb.append(COMMA).append("type:").append(QUOTE).append(this.type).append(QUOTE);

        sb.append("}");

        // Removes that stray comma: an address holding only street "Elm" builds {,street:"Elm"},
        // which becomes {street:"Elm"}.
        return sb.toString().replace("{,", "{");
    }

    /**
     * True when userInput is non-empty and no location field, geoPoint or place record is set.
     * toJson then writes userInput alone.
     */
    public boolean hasOnlyUserInput() {
        boolean truth = false;
        if (userInput != null && !"".equals(userInput) && hasNoLocationInfo() && data == null) {
            truth = true;
        }
        return truth;
    }

    /**
     * Checks the location fields, geoPoint, phone and type for null. userInput, data and
     * displayGeoPoint are not considered.
     */
    public boolean hasNoLocationInfo() {
        return (country == null && county == null && geoPoint == null && locality == null && phone == null
                && postalCode == null && region == null && street == null && type == null);

    }

    /**
     * Returns the cached primary line, so it shows the most specific field available.
     */
    public String toString() {
        String result = "";
        result += getPrimaryString();
        return result;
    }

    /**
     * Object.clone copies every field by reference. geoPoint is then replaced by a new GeoPoint
     * with the same E6 coordinates, so the copy does not share that object, while data and
     * displayGeoPoint stay shared. Address implements Cloneable, so super.clone does not throw
     * here.
     */
    public Address clone() {
        Address newAddress = null;
        try {
            newAddress = (Address) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (this.geoPoint != null) {
            newAddress.geoPoint = new GeoPoint(this.geoPoint.getLatitudeE6(), this.geoPoint.getLongitudeE6());
        }
        return newAddress;
    }

    /**
     * Unlike hasNoLocationInfo, this counts userInput and ignores geoPoint. A data object counts
     * as empty when its own isEmpty says so.
     */
    public boolean isEmpty() {
        return (userInput == null && country == null && county == null && locality == null && phone == null
                && postalCode == null && region == null && street == null && type == null && (this.data == null || this.data.isEmpty()));
    }

    /**
     * Compares only the fields that are non-null on this object, so a null field here matches any
     * value in o; for example, an address with only street "Elm" equals any address whose street
     * is "Elm". Place records match when both are absent, or both are present and their names are
     * equal or both null.
     */
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Address))
            return false;

        Address addr = (Address) o;

        if (!((geoPoint == null || (addr.geoPoint != null
                && this.geoPoint.getLatitudeE6() == addr.geoPoint.getLatitudeE6() && this.geoPoint
                .getLongitudeE6() == addr.geoPoint.getLongitudeE6()))
                && (this.country == null || country.equals(addr.country))
                && (this.county == null || county.equals(addr.county))
                && (locality == null || locality.equals(addr.locality))
                && (phone == null || phone.equals(addr.phone))
                && (postalCode == null || postalCode.equals(addr.postalCode))
                && (region == null || region.equals(addr.region))
                && (this.street == null || street.equals(addr.street))
                && (this.type == null || type.equals(addr.type))))
            return false;

        if (this.data != null) {
            if (addr.data == null || (this.data.name == null && addr.data.name != null)
                    || (this.data.name != null && addr.data.name == null))
                return false;
            // Reached only when both names are null or both are non-null. With both null, equals
            // throws a NullPointerException, which is caught, so the records count as equal.
            try {
                if (!this.data.name.equals(addr.data.name))
                    return false;
            } catch (Exception e) {
                // both names are null
            }
        } else if (addr.data != null) {
            return false;
        }
        return true;
    }

    /**
     * Translate the supplied geo-quality name into a GeoQuality for this address.
     * 
     * @param text
     *            text that is the geo-quality type.
     * @return the internal representation of the geo quality specified. If text is not recognized, UNKNOWN will be
     *         given.
     */
    public static GeoQuality translateGeoQuality(String text) {
        // Matching is exact and case-sensitive, so "city" gives UNKNOWN, and a null text throws.
        GeoQuality quality = GeoQuality.UNKNOWN;

        if (text.equals("COUNTRY")) {
            quality = GeoQuality.COUNTRY;
        } else if (text.equals("STATE")) {
            quality = GeoQuality.STATE;
        } else if (text.equals("COUNTY")) {
            quality = GeoQuality.COUNTY;
        } else if (text.equals("CITY")) {
            quality = GeoQuality.CITY;
        } else if (text.equals("ZIP")) {
            quality = GeoQuality.ZIP;
        } else if (text.equals("ADDRESS")) {
            quality = GeoQuality.ADDRESS;
        } else if (text.equals("SIDEOFSTREET")) {
            quality = GeoQuality.SIDEOFSTREET;
        } else if (text.equals("INTERSECTION")) {
            quality = GeoQuality.INTERSECTION;
        } else if (text.equals("STREET")) {
            quality = GeoQuality.STREET;
        }

        return quality;
    }

    /**
     * A null country is not international. Only the exact codes "US" and "CA" count as domestic.
     */
    public boolean isInternational() {
        return this.country != null && !"US".equals(country) && !"CA".equals(country) ? true : false;

    }

    public boolean hasGasPriceData() {
        return this.data != null && this.data.gasPrices != null && this.data.gasPrices.size() > 0 ? true : false;
    }

    /**
     * Starts from a new GasPrice with amount 999 and keeps each entry lower than the current best,
     * so for amounts 3.49, 3.19 and 3.19 it returns the first 3.19 entry. If no entry is below
     * 999, that placeholder is returned with a null type and a zero timestamp. With no price list
     * the result is null.
     */
    public GasPrice getLowGasPrice() {
        GasPrice low = null;
        if (this.data != null && this.data.gasPrices != null && this.data.gasPrices.size() != 0) {
            low = new GasPrice();
            low.amount = 999;
            for (GasPrice gp : this.data.gasPrices) {
                if (gp.amount < low.amount) {
                    low = gp;
                }
            }
        }
        return low;
    }

    /**
     * type must be a translated key such as "regular". Each entry's label is passed through
     * GasPrice.translateType, and the last matching entry wins.
     */
    public GasPrice getGasPriceByType(String type) {
        GasPrice price = null;
        if (type != null && this.data != null && this.data.gasPrices != null && this.data.gasPrices.size() != 0) {
            for (GasPrice gp : this.data.gasPrices) {
                if (type.equals(GasPrice.translateType(gp.type)))
                    price = gp;
            }
        }
        return price;

    }
}

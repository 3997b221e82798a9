/*
 * Holds one location as mutable text fields, a single geographic point and an AddressData object
 * that carries the name, id and gas price data. Callers fill it through setters: the string forms
 * of setGeoQuality, setNotExact and setNonNavigable turn geocoder quality codes into the
 * GeoQuality value and two flags, while the no-argument setGeoQuality infers quality from which
 * fields are filled. The copy constructor copies each field, building a new LatLng and a copied
 * AddressData. The has and is queries read the same fields to tell whether the address is empty,
 * resolved or holds only user input.
 */
package com.solviren.android.common.model;

import com.solviren.android.ace.address.GasPrice;
import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.model.LatLng;

import java.util.regex.Pattern;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Address
        implements Cloneable {

    /**
     * Used with matches(), so the whole code must fit, as in 12345-6789; a code with text around
     * that pattern does not match.
     */
    private static final Pattern USA_EXTENDED_ZIP_CODE = Pattern.compile("\\d{5}-\\d{4}");

    /**
     * Precision of a geocoded address, each paired with a map zoom level; STREET_NOT_EXACT carries
     * the highest value, 17, and COUNTRY the lowest, 5.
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
        COUNTRY(5),
        STREET_NOT_EXACT(17);

        private final int mZoomLevel;

        private GeoQuality(int zoomLevel) {
            mZoomLevel = zoomLevel;
        }

        /**
         * Every value set here lies between 5 and 17, so narrowing to byte keeps it unchanged.
         */
        public byte getZoomLevel() {
            return (byte)mZoomLevel;
        }
    }

    /**
     * valueOf matches the constant name exactly and case-sensitively, so "ZIP" gives ZIP but "zip"
     * gives UNKNOWN; input that StringUtils.isBlank reports as blank also gives UNKNOWN.
     */
    public static GeoQuality translateGeoQuality(String geoQuality) {
        GeoQuality result = GeoQuality.UNKNOWN;
        if (!StringUtils.isBlank(geoQuality)) {
            try {
                result = GeoQuality.valueOf(geoQuality);
            } catch (IllegalArgumentException e) {
                // do nothing as result is already set to UNKNOWN
            }
        }
        return result;
    }

    /**
     * Each constant has a one-letter code that getAddressType looks up.
     */
    public enum AddressType {

        // FIXME: where is unknown type? Why use NULL for this?
        STOP("s"),
        VIA("v");

        private final String mValue;

        private AddressType(String value) {
            mValue = value;
        }

        /**
         * Linear search over the constants; equals is called on the constant's code, so a null
         * argument is allowed and, like any unmatched code, yields null.
         */
        public static AddressType getAddressType(String value) {
            AddressType[] types = AddressType.values();
            for (AddressType addrType : types) {
                if (addrType.mValue.equals(value)) {
                    return addrType;
                }
            }
            return null;
        }

        public String getValue() {
            return mValue;
        }

    }

    /**
     * NONE is the default set by the no-argument constructor and is what hasFavoriteType tests
     * against.
     */
    public enum FavoriteType {

        NONE(1),
        FAVORITE(2),
        HOME(3),
        WORK(4);

        private final int mFavoriteType;

        FavoriteType(int favoriteType) {
            mFavoriteType = favoriteType;
        }

        public byte getFavoriteType() {
            return (byte)mFavoriteType;
        }
    }

    private boolean mDetailsLoaded;

    private FavoriteType mFavType;
    private GeoQuality mGeoQuality;
    /**
     * The single point this address keeps; the display and the plain geo point getters and setters
     * all read and write this one field.
     */
    private LatLng mDisplayOrActualGeoPoint;
    private String mPhone;
    private String mSideOfStreet;
    private String mLocality;
    private String mCounty;
    private String mRegionFullName;
    private String mRegionCode;
    private String mStreet;
    private String mPostalCode;
    private String mCountryCode;
    private String mCountryFullName;
    private String mNeighborhood;
    private AddressType mType;
    private String mMapUrl;
    private String mUserInput;
    private boolean mNotExact;
    private boolean mNonNavigable;
    private boolean mShowingCounty;
    /**
     * Stays -1 until setLeg is called; the copy constructor carries it over.
     */
    private int mLeg = -1;
    private String mRecordType;

    /**
     * Public, so callers may replace it directly; the constructors and setData never leave it
     * null, and isEmpty, hasId, hasName and equals dereference it without a check.
     */
    public AddressData mData;

    /**
     * All strings, the point and the type start null; only quality, favorite type and data get
     * defaults.
     */
    public Address() {
        mGeoQuality = GeoQuality.UNKNOWN;
        mFavType = FavoriteType.NONE;
        mShowingCounty = false;
        mData = new AddressData();
    }

    /**
     * The source must not be null. Strings and enums are shared, the point is rebuilt with new
     * LatLng from the source's point, and the data comes from mData.copy().
     */
    public Address(Address address) {

        mUserInput = address.mUserInput;
        mSideOfStreet = address.mSideOfStreet;
        mStreet = address.mStreet;
        mLocality = address.mLocality;
        mRegionFullName = address.mRegionFullName;
        mRegionCode = address.mRegionCode;
        mCounty = address.mCounty;
        mPostalCode = address.mPostalCode;
        mCountryFullName = address.mCountryFullName;
        mCountryCode = address.mCountryCode;
        mPhone = address.mPhone;
        mGeoQuality = address.mGeoQuality;
        mNeighborhood = address.getNeighborhood();
        mType = address.mType;
        mMapUrl = address.mMapUrl;
        mDisplayOrActualGeoPoint = (address.mDisplayOrActualGeoPoint == null) ?
                null : new LatLng(address.mDisplayOrActualGeoPoint);
        mShowingCounty = address.mShowingCounty;
        mNotExact = address.mNotExact;
        mNonNavigable = address.mNonNavigable;
        mDetailsLoaded = address.mDetailsLoaded;
        mFavType = address.mFavType;
        mLeg = address.mLeg;
        mRecordType = address.mRecordType;

        mData = address.mData.copy();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof Address)) {
            return false;
        }

        Address addr = (Address) o;
        // A field is compared only when this object's value is non-null, so a null field here
        // matches anything in the other address; the name alone is compared null-safely on both
        // sides. For example, an address with only locality "Springfield" equals any address with
        // that locality and the same name. User input, side of street, map URL, quality, favorite
        // type, leg and the flags are not compared.
        return ((mDisplayOrActualGeoPoint == null || mDisplayOrActualGeoPoint.equals(addr.getDisplayGeoPoint())) &&
                (mNeighborhood == null || mNeighborhood.equals(addr.mNeighborhood)) &&
                (mCountryFullName == null || mCountryFullName.equals(addr.mCountryFullName)) &&
                (mCounty == null || mCounty.equals(addr.mCounty)) &&
                (mCountryCode == null || mCountryCode.equals(addr.mCountryCode)) &&
                (mLocality == null || mLocality.equals(addr.mLocality)) &&
                (mPhone == null || mPhone.equals(addr.mPhone)) &&
                (mPostalCode == null || mPostalCode.equals(addr.mPostalCode)) &&
                (mRecordType == null || mRecordType.equals(addr.mRecordType)) &&
                (mRegionFullName == null || mRegionFullName.equals(addr.mRegionFullName)) &&
                (mRegionCode == null || mRegionCode.equals(addr.mRegionCode)) &&
                (mStreet == null || mStreet.equals(addr.mStreet)) &&
                (mType == null || mType.equals(addr.mType)) &&
                (org.apache.commons.lang3.StringUtils.equals(mData.getName(), addr.mData.getName())));
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCountryFullName() {
        return mCountryFullName;
    }

    public String getCounty() {
        return mCounty;
    }

    public AddressData getData() {
        return mData;
    }

    public LatLng getDisplayGeoPoint() {
        return mDisplayOrActualGeoPoint;
    }

    /**
     * The address keeps one point, the display point where there is one and otherwise the actual
     * one: this is the same point as {@link #getDisplayGeoPoint()}.
     */
    public LatLng getGeoPoint() {
        return mDisplayOrActualGeoPoint;
    }

    public FavoriteType getFavoriteType() {
        return mFavType;
    }

    public GeoQuality getGeoQuality() {
        return mGeoQuality;
    }

    /**
     * The data's id query is returned only when hasId holds; otherwise an empty string.
     */
    public String getIdQuery() {
        return hasId() ? mData.getIdQuery() : "";
    }
    public int getLeg() {
        return mLeg;
    }

    public String getLocality() {
        return mLocality;
    }

    /**
     * Null when the data reports no gas price data.
     */
    public GasPrice getLowGasPrice() {

        if (hasGasPriceData()) {
            return mData.getLowestGasPrice();
        }

        return null;
    }

    public String getMapUrl() {
        return mMapUrl;
    }

    public String getNeighborhood() {
        return mNeighborhood;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getRecordType() {
        return mRecordType;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public String getRegionFullName() {
        return mRegionFullName;
    }

    /**
     * Drops the four-digit extension from a full code, so 12345-6789 gives 12345; any other
     * non-null code, such as 12345 or a non-US code, comes back as it is.
     */
    public String getShortPostalCode() {

        if (mPostalCode == null) {
            return null;
        }

        if (USA_EXTENDED_ZIP_CODE.matcher(mPostalCode).matches()) {
            return mPostalCode.substring(0, 5);
        }

        return mPostalCode;
    }

    public String getSideOfStreet() {
        return mSideOfStreet;
    }

    public String getStreet() {
        return mStreet;
    }

    public AddressType getType() {
        return mType;
    }

    public String getUserInput() {
        return mUserInput;
    }

    public boolean hasCity() {
        return StringUtils.isNotBlank(mLocality);
    }

    public boolean hasCountry() {
        return StringUtils.isNotBlank(mCountryCode);
    }

    public boolean hasCounty() {
        return StringUtils.isNotBlank(mCounty);
    }

    public boolean hasFavoriteType() {
        return mFavType != FavoriteType.NONE;
    }

    public boolean hasGasPriceData() {

        return mData.hasGasPriceData();
    }

    public boolean hasId() {
        // True when the data has an mq id, or when its id passes
        // AddressQueryUtil.isValidNonTrivialQuery.
        return mData.hasMqId() || AddressQueryUtil.isValidNonTrivialQuery(mData.getId());
    }

    public boolean hasLocationInfo() {

        // True when StringUtils.areNotAllBlank holds for these eight strings, when a type is set,
        // or when a point exists and differs from (0, 0); user input and the full country and
        // region names are not checked.
        return StringUtils.areNotAllBlank(new String[] {
                mNeighborhood,
                mCountryCode,
                mCounty,
                mPhone,
                mPostalCode,
                mRegionCode,
                mStreet,
                mLocality}) ||
                mType != null ||
                (mDisplayOrActualGeoPoint != null && !mDisplayOrActualGeoPoint.equals(new LatLng(0f, 0f)));
    }

    public boolean hasName() {
        return StringUtils.isNotBlank(mData.getName());
    }

    public boolean hasNeightboorhood() {
        return StringUtils.isNotBlank(mNeighborhood);
    }

    public boolean hasOnlyUserInput() {

        // User input only: input is present, hasLocationInfo is false and the data is empty.
        return StringUtils.isNotBlank(mUserInput) && !hasLocationInfo() && mData.isEmpty();
    }

    public boolean hasPostalCode() {
        return StringUtils.isNotBlank(mPostalCode);
    }

    public boolean hasState() {
        return StringUtils.isNotBlank(mRegionCode);
    }

    public boolean isDetailsLoaded() {
        return mDetailsLoaded;
    }

    public boolean isEmpty() {

        // Tests for null only, so a field set to an empty string makes the address non-empty; the
        // point, quality, favorite type and flags are not consulted.
        return mUserInput == null &&
                mNeighborhood == null &&
                mCountryCode == null &&
                mCounty == null &&
                mLocality == null &&
                mPhone == null &&
                mPostalCode == null &&
                mRegionCode == null &&
                mStreet == null &&
                mType == null &&
                mData.isEmpty();
    }

    public boolean isInternational() {
        // A null country code counts as domestic; any code other than exactly "US" counts as
        // international, so "us" would as well.
        return mCountryCode != null && !"US".equals(mCountryCode);
    }

    public boolean isNonNavigable() {
        return mNonNavigable;
    }

    public boolean isNotExact() {
        return mNotExact;
    }

    public boolean isResolved() {
        // Resolved means a point exists and is not exactly (0, 0); a point with one zero
        // coordinate, such as latitude 0 and longitude 10, still counts.
        return mDisplayOrActualGeoPoint != null
                && (mDisplayOrActualGeoPoint.getLatitude() != 0f || mDisplayOrActualGeoPoint.getLongitude() != 0f);
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public void setCountryFullName(String name) {
        mCountryFullName = name;
    }

    public void setCounty(String county) {
        mCounty = county;
    }

    public void setData(AddressData data) {
        // Null is replaced by a new AddressData so this setter never leaves mData null.
        mData = (data == null) ? new AddressData() : data;
    }

    public void setDetailsLoaded(boolean loaded) {
        mDetailsLoaded = loaded;
    }

    public void setDisplayGeoPoint(LatLng latLng) {
        // Writes the same field as setGeoPoint, so whichever is called last wins.
        mDisplayOrActualGeoPoint = latLng;
    }

    public void setGeoPoint(LatLng latLng) {
        mDisplayOrActualGeoPoint = latLng;
    }

    public void setFavoriteType(FavoriteType type) {
        mFavType = type;
    }

    public void setGeoQuality(String quality) {
        // The code must not be null. Prefixes are tested in the order written and the first match
        // wins; for example "XX" gives STATE, "B2" gives STREET and a code matching no prefix,
        // such as "Q9", gives UNKNOWN.
        GeoQuality result = GeoQuality.UNKNOWN;
        /* Parse geoqualityCode
         * A1 = country
         * A3, XX = state
         * A4 = county
         * A5 = city
         * Z1, ZIP = zip
         * L1, P1, DB = address
         * B*, Z2, Z3 = street
         * I1 = intersection (cross streets)
         */
        if (quality.startsWith("A1")) {
            result = GeoQuality.COUNTRY;
        } else if (quality.startsWith("A3") || quality.startsWith("XX")) {
            result = GeoQuality.STATE;
        } else if (quality.startsWith("A4")) {
            result = GeoQuality.COUNTY;
        } else if (quality.startsWith("A5")) {
            result = GeoQuality.CITY;
        } else if (quality.startsWith("Z1") || quality.startsWith("ZIP")) {
            result = GeoQuality.ZIP;
        } else if (quality.startsWith("L1") || quality.startsWith("P1") || quality.startsWith("DB")) {
            result = GeoQuality.ADDRESS;
        } else if (quality.startsWith("P1")) {
            result = GeoQuality.SIDEOFSTREET;
        } else if (quality.startsWith("I1")) {
            result = GeoQuality.INTERSECTION;
        } else if (quality.startsWith("B") || quality.startsWith("Z2") || quality.startsWith("Z3")) {
            result = GeoQuality.STREET;
        }
        mGeoQuality = result;
    }

    public void setGeoQuality(GeoQuality quality) {
        mGeoQuality = quality;
    }

    public void setId(String mqId) {
        // A blank id is ignored, so an id already held in the data is kept rather than cleared.
        if (!StringUtils.isBlank(mqId)) {
            mData.setId(mqId);
        }
    }

    public void setLeg(int leg) {
        mLeg = leg;
    }

    public void setLocality(String city) {
        mLocality = city;
    }

    public void setMapUrl(String url) {
        mMapUrl = url;
    }

    public void setNeighborhood(String neighborhood) {
        mNeighborhood = neighborhood;
    }

    public void setNonNavigable(String nonNavigable) {
        // Codes must match exactly; a match sets the flag true and any other code leaves it as it
        // was, so this method never clears it. A null argument throws NullPointerException.
        if (nonNavigable.equals("Z2") || nonNavigable.equals("Z1") || nonNavigable.equals("A5") || nonNavigable.equals("A3")) {
            mNonNavigable = true;
        }
    }

    public void setNotExact(String notExact) {
        // Same rule as setNonNavigable: an exact match sets the flag true, nothing here resets it,
        // and a null argument throws NullPointerException.
        if (notExact.equals("B1") || notExact.equals("B2") || notExact.equals("B3") || notExact.equals("Z3")) {
            mNotExact = true;
        }
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setPostalCode(String postal) {
        mPostalCode = postal;
    }

    public void setRecordType(String recordType) {
        mRecordType = recordType;
    }

    public void setRegionCode(String state) {
        mRegionCode = state;
    }

    public void setRegionFullName(String stateName) {
        mRegionFullName = stateName;
    }

    public void setSideOfStreet(String sideOfStreet) {
        mSideOfStreet = sideOfStreet;
    }
    public void setStreet(String street) {
        mStreet = street;
    }


    public void setType(AddressType type) {
        mType = type;
    }

    public void setUserInput(String userInput) {
        mUserInput = userInput;
    }

    @Override
    public String toString() {
        // Commons Lang lists every field by reflection, with the nested AddressData shown through
        // its own toString.
        return ToStringBuilder.reflectionToString(this);
    }

    public void setGeoQuality() {

        // Picks the most precise non-blank field, testing street first and country full name last;
        // for example, a locality and postal code with no street gives ZIP. Region and country
        // codes are not consulted, only their full names.
        if (StringUtils.isNotBlank(mStreet)) {
            mGeoQuality = GeoQuality.ADDRESS;
        } else if (StringUtils.isNotBlank(mPostalCode)) {
            mGeoQuality = GeoQuality.ZIP;
        } else if (StringUtils.isNotBlank(mLocality)) {
            mGeoQuality = GeoQuality.CITY;
        } else if (StringUtils.isNotBlank(mCounty)) {
            mGeoQuality = GeoQuality.COUNTY;
        } else if (StringUtils.isNotBlank(mRegionFullName)) {
            mGeoQuality = GeoQuality.STATE;
        } else if (StringUtils.isNotBlank(mCountryFullName)) {
            mGeoQuality = GeoQuality.COUNTRY;
        } else {
            mGeoQuality = GeoQuality.UNKNOWN;
        }
    }
}

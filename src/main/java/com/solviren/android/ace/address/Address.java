package com.solviren.android.ace.address;

import com.solviren.android.common.util.AddressQueryUtil;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.model.LatLng;

import com.solviren.android.common.util.StringUtils;

import java.util.regex.Pattern;

public class Address implements Cloneable {

    /**
     * Describes the kind of geocode that was applied to obtain this address, such as the city-center or actual street address.
     */
    public enum GeoQuality {

        /**
         * Each constant carries a map zoom level; coarser matches such as COUNTRY get smaller
         * numbers, so the map shows a wider area.
         */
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
        /**
         * Kept last so the ordinal of every earlier constant stays as it is.
         */
        STREET_NOT_EXACT(17);

        private final int mZoomLevel;

        GeoQuality(int ZoomLevel) {
            mZoomLevel = ZoomLevel;
        }

        /**
         * Narrowed to byte; every value in use fits in the range 5 to 17.
         */
        public byte getZoomLevel() {
            return (byte) mZoomLevel;
        }
    }

    /**
     * The kind of favorite represented in the address.  If the address is a non-favorite, then NONE is used.
     */
    public enum FavoriteType {
        /**
         * The numbers start at 1, not at the ordinal, so a stored byte value never depends on
         * declaration order.
         */
        NONE(1),
        FAVORITE(2),
        HOME(3),
        WORK(4);

        private final int mFavoriteType;

        FavoriteType(final int favoriteType) {
            mFavoriteType = favoriteType;
        }

        public byte getFavoriteType() {
            return (byte) mFavoriteType;
        }
    }

    public enum AddressType {
        STOP("s"),
        VIA("v");

        private final String mValue;

        AddressType(String value) {
            mValue = value;
        }

        /**
         * Returns null for an unknown or null value rather than throwing.
         */
        public static AddressType getAddressType(String value) {
            for (AddressType type : AddressType.values()) {
                if (type.mValue.equals(value)) {
                    return type;
                }
            }

            return null;
        }

        public String getValue() {
            return mValue;
        }
    }

    /**
     * Regular expression for matching USA extended zipcodes e.g. 44122-4321
     */
    private static final Pattern USA_EXTENDED_ZIP_CODE = Pattern.compile("\\d{5}-\\d{4}");

    /**
     * The same thing the user typed in to create this address.
     */
    private String mUserInput;

    /**
     * The leg in the trip that this address is intended for.
     */
    private int mLeg = -1;

    /**
     * The house number and street name.
     */
    private String mStreet;

    /**
     * The city. Example: "Chicago"
     */
    private String mLocality;

    /**
     * The long-form name of the region.
     */
    private String mRegionFullName;

    /**
     * The state, sometimes called 'subdivision' Example: "IL"
     */
    private String mRegionCode;

    /**
     * The county, sometimes called 'municipality subdivision' or 'district'. Example: "Cook"
     */
    private String mCounty;

    /**
     * The zip or postal code Example: "60602"
     */
    private String mPostalCode;

    /**
     * The long-form name of the country.
     */
    private String mCountryFullName;

    /**
     * The country, sometimes called 'nation'. Example: "US"
     */
    private String mCountryCode;

    /**
     * The telephone number for the address.
     */
    private String mPhone;

    /**
     * The neighborhood.
     */
    private String mNeighborhood;

    /**
     * The geo-quality, or location resolution, for this address.
     */
    private GeoQuality mGeoQuality = GeoQuality.UNKNOWN;

    /**
     * The {@link AddressData} that contains business information for the address.
     */
    public AddressData mData;

    /**
     * The address type.
     */
    private AddressType mType;

    /**
     * The {@link FavoriteType} of the address.
     */
    private FavoriteType mFavType = FavoriteType.NONE;

    /**
     * The URL for a single-address map.
     */
    private String mMapUrl;

    /**
     * The geopoint in decimal latitude-longitude.
     */
    private LatLng mDisplayOrActualGeoPoint;

    /**
     * This flag is set when the details have been loaded.
     */
    private boolean mDetailsLoaded = false;

    /**
     * This type refers to the type of the record in the service database.
     */
    private String mRecordType;

    /**
     * Whether the county is shown instead of the locality.
     */
    private boolean mShowingCounty = false;

    /**
     * mData is never null after construction, and the copy constructor and setData rely on that.
     */
    public Address() {
        mData = new AddressData();
    }

    /**
     * The geopoint and data are copied, while strings and enums are shared because they cannot
     * change.
     */
    public Address(final Address source) {
        mUserInput = source.mUserInput;
        mStreet = source.mStreet;
        mLocality = source.mLocality;
        mRegionFullName = source.mRegionFullName;
        mRegionCode = source.mRegionCode;
        mCounty = source.mCounty;
        mPostalCode = source.mPostalCode;
        mCountryFullName = source.mCountryFullName;
        mCountryCode = source.mCountryCode;
        mPhone = source.mPhone;
        mGeoQuality = source.mGeoQuality;
        mNeighborhood = source.getNeighborhood();
        mType = source.mType;
        mMapUrl = source.mMapUrl;
        mDisplayOrActualGeoPoint = (source.mDisplayOrActualGeoPoint == null) ? null
                : new LatLng(source.mDisplayOrActualGeoPoint);
        mShowingCounty = source.mShowingCounty;
        mDetailsLoaded = source.mDetailsLoaded;
        mFavType = source.mFavType;
        mLeg = source.mLeg;
        mRecordType = source.mRecordType;
        mData = source.mData.copy();
    }

    /**
     * Translates a string into a {@link GeoQuality} object.
     *
     * @param geoQuality the string of the enum name to try to build.
     */
    public static GeoQuality translateGeoQuality(String geoQuality) {

        // start with the default
        GeoQuality outQuality = GeoQuality.UNKNOWN;

        // and if we got a non-empty string
        if (!StringUtils.isEmpty(geoQuality)) {

            // valueOf is case-sensitive and throws on unknown names, so "address" falls back to
            // UNKNOWN.
            try {

                // try to translate the string to a code
                outQuality = GeoQuality.valueOf(geoQuality);

            } catch (IllegalArgumentException e) {

                // not a known name, so keep the default
            }
        }

        return outQuality;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Address)) {return false;}

        // Equality is delegated, and hashCode is not overridden alongside it here.
        return AddressUtil.addressesAreEquivalent(this, (Address) obj);
    }

    @SuppressWarnings("unused")
    public String getIdQuery() {
        // Returns an empty string, not null, when there is no id.
        return hasId() ? mData.getIdQuery() : "";
    }

    /**
     * Returns the lowest gas price in the {@link AddressData}, or null if there is no gas price data.
     *
     * @return The lowest gasPrice, or null if unable to find one.
     */
    public GasPrice getLowGasPrice() {
        if (hasGasPriceData()) {
            return mData.getLowestGasPrice();
        } else {
            return null;
        }
    }

    /**
     * @return the short form postal code, ex. 44122
     */
    public String getShortPostalCode() {
        // if it exists and looks like an extended USA one, chop it down
        if (mPostalCode == null) {
            return null;
        } else {
            // Only the 5+4 form is trimmed; for example "44122-4321" becomes "44122", and any
            // other format is returned unchanged.
            if (USA_EXTENDED_ZIP_CODE.matcher(mPostalCode).matches()) {
                return mPostalCode.substring(0, 5);
            }
        }
        return mPostalCode;
    }

    public boolean hasCity() { return StringUtils.isNotEmpty(mLocality); }

    public boolean hasCountry() { return StringUtils.isNotEmpty(mCountryCode); }

    public boolean hasCounty() { return StringUtils.isNotEmpty(mCounty); }

    public boolean hasFavoriteType() { return (mFavType != FavoriteType.NONE); }

    public boolean hasGasPriceData() {
        return mData.hasGasPriceData();
    }

    /**
     * An address counts as having an id when there is either an Mq id or a query id that is not
     * trivial.
     */
    public boolean hasId() { return mData.hasMqId() || AddressQueryUtil.isValidNonTrivialQuery(mData.getId()); }

    /**
     * Whitespace-only fields do not count, and a point at 0,0 is treated as unset.
     */
    public boolean hasLocationInfo() { return ExtendedStringUtils.areNotAllBlank(
            mNeighborhood, mCountryCode, mCounty, mPhone, mPostalCode, mRegionCode, mStreet, mLocality) ||
            mType != null ||
            (mDisplayOrActualGeoPoint != null && !mDisplayOrActualGeoPoint.equals(new LatLng(0.0f, 0.0f))); }

    public boolean hasName() { return StringUtils.isNotEmpty(mData.getName()); }

    public boolean hasNeightboorhood() { return StringUtils.isNotEmpty(mNeighborhood); }

    @SuppressWarnings("unused")
    public boolean hasOnlyUserInput() {
        return StringUtils.isNotEmpty(mUserInput) && !hasLocationInfo() && mData.isEmpty();
    }

    public boolean hasPostalCode() { return StringUtils.isNotEmpty(mPostalCode); }

    public boolean hasState() { return StringUtils.isNotEmpty(mRegionCode); }

    public boolean hasStreet() { return StringUtils.isNotEmpty(mStreet); }

    public boolean isEmpty() {
        // Unlike hasLocationInfo, this checks for null only, so an empty string makes the address
        // non-empty; the geopoint is ignored.
        return (mUserInput == null) &&
                (mNeighborhood == null) &&
                (mCountryCode == null) &&
                (mCounty == null) &&
                (mLocality == null) &&
                (mPhone == null) &&
                (mPostalCode == null) &&
                (mRegionCode == null) &&
                (mStreet == null) &&
                (mType == null) &&
                mData.isEmpty();
    }


    public boolean isInternational() {
        // A missing country is treated as domestic.
        return mCountryCode != null && !"US".equals(mCountryCode);
    }

    public boolean isResolved() {
        // A point at exactly 0,0 counts as unresolved.
        return mDisplayOrActualGeoPoint != null &&
                (mDisplayOrActualGeoPoint.getLatitude() != 0.0f || mDisplayOrActualGeoPoint.getLongitude() != 0.0f);
    }

    public void setData(final AddressData data) {
        // Null is replaced with an empty data object to keep mData non-null.
        mData = (data == null) ? new AddressData() : data;
    }

    public void setGeoQuality(GeoQuality value) {
        mGeoQuality = value;
    }

    /**
     * Sets the id, unless the given value is empty.
     *
     * @param newId the new id
     */
    public void setId(final String newId) {
        // Empty or null ids are ignored, so an existing id cannot be cleared through this method.
        if (!StringUtils.isEmpty(newId)) {
            mData.setId(newId);
        }
    }

    @Override
    public String toString() {
        return org.apache.commons.lang3.builder.ToStringBuilder.reflectionToString(this);
    }

    /**
     * Sets the geoquality according to the specified code.
     *
     * @param rawCode the raw cada code
     */
    public void setGeoQuality(String rawCode) {

        GeoQuality quality = GeoQuality.UNKNOWN;

        // Expects a non-null code and throws on null. The prefixes are tested in order and the
        // first match wins.
        if (rawCode.startsWith("A1")) {
            quality = GeoQuality.COUNTRY;
        } else if (rawCode.startsWith("A3") || rawCode.startsWith("XX")) {
            quality = GeoQuality.STATE;
        } else if (rawCode.startsWith("A4")) {
            quality = GeoQuality.COUNTY;
        } else if (rawCode.startsWith("A5")) {
            quality = GeoQuality.CITY;
        } else if (rawCode.startsWith("Z1") || rawCode.startsWith("ZIP")) {
            quality = GeoQuality.ZIP;
        } else if (rawCode.startsWith("L1") || rawCode.startsWith("P1") || rawCode.startsWith("DB")) {
            // Because "P1" already matches here, codes starting with "P1" map to ADDRESS, not
            // SIDEOFSTREET.
            quality = GeoQuality.ADDRESS;
        } else if (rawCode.startsWith("P1")) {
            quality = GeoQuality.SIDEOFSTREET;
        } else if (rawCode.startsWith("I1")) {
            quality = GeoQuality.INTERSECTION;
        } else if (rawCode.startsWith("B") || rawCode.startsWith("Z2") || rawCode.startsWith("Z3")) {
            quality = GeoQuality.STREET;
        }

        mGeoQuality = quality;
    }

    /**
     * Sets the geo-quality according to available parts of the address.
     */
    public void setGeoQuality() {

        // very rough.  this could be improved.
        if (StringUtils.isNotEmpty(mStreet)) {
            mGeoQuality = GeoQuality.ADDRESS;
        } else if (StringUtils.isNotEmpty(mPostalCode)) {
            mGeoQuality = GeoQuality.ZIP;
        } else if (StringUtils.isNotEmpty(mLocality)) {
            mGeoQuality = GeoQuality.CITY;
        } else if (StringUtils.isNotEmpty(mCounty)) {
            mGeoQuality = GeoQuality.COUNTY;
        } else if (StringUtils.isNotEmpty(mRegionFullName)) {
            mGeoQuality = GeoQuality.STATE;
        } else if (StringUtils.isNotEmpty(mCountryFullName)) {
            mGeoQuality = GeoQuality.COUNTRY;
        } else {
            mGeoQuality = GeoQuality.UNKNOWN;
        }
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

    public FavoriteType getFavoriteType() {
        return mFavType;
    }

    public GeoQuality getGeoQuality() {
        return mGeoQuality;
    }

    public int getLeg() {
        return mLeg;
    }

    public String getLocality() {
        return mLocality;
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

    public String getStreet() {
        return mStreet;
    }

    public AddressType getType() {
        return mType;
    }

    public String getUserInput() {
        return mUserInput;
    }

    public boolean isDetailsLoaded() {
        return mDetailsLoaded;
    }

    public void setCountryCode(final String value) {
        mCountryCode = value;
    }

    public void setCountryFullName(final String value) {
        mCountryFullName = value;
    }

    public void setCounty(final String value) {
        mCounty = value;
    }

    public void setDetailsLoaded(final boolean value) {
        mDetailsLoaded = value;
    }

    public void setDisplayGeoPoint(final LatLng value) {
        mDisplayOrActualGeoPoint = value;
    }

    public void setFavoriteType(final FavoriteType value) {
        mFavType = value;
    }

    public void setLeg(final int value) {
        mLeg = value;
    }

    public void setLocality(final String value) {
        mLocality = value;
    }

    public void setMapUrl(final String value) {
        mMapUrl = value;
    }

    public void setNeighborhood(final String value) {
        mNeighborhood = value;
    }

    public void setPhone(final String value) {
        mPhone = value;
    }

    public void setPostalCode(final String value) {
        mPostalCode = value;
    }

    public void setRecordType(final String value) {
        mRecordType = value;
    }

    public void setRegionCode(final String value) {
        mRegionCode = value;
    }

    public void setRegionFullName(final String value) {
        mRegionFullName = value;
    }

    public void setStreet(final String value) {
        mStreet = value;
    }

    public void setType(final AddressType value) {
        mType = value;
    }

    public void setUserInput(final String value) {
        mUserInput = value;
    }
}

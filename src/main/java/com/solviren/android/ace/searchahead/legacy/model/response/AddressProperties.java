/*
 * Holds one record's address fields as immutable strings, created only through the nested Builder
 * because the constructor is private. The Builder takes the type and country code up front and
 * passes them to ParamUtil.validateParamsNotNull. Every other field is optional: it is set by a
 * chained setter and left null if that setter is never called. build() hands all ten values to the
 * constructor in a fixed order, and the built object cannot change afterwards because every field
 * is final.
 */
package com.solviren.android.ace.searchahead.legacy.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * AddressProperties
 */
public class AddressProperties {

    /**
     * The type of record.
     */
    private final String mType;
    /**
     * These fields may be null, since the Builder only fills them when their setters are called.
     */
    private final String mCountryCode;
    private final String mCountry;
    private final String mState;
    private final String mStateCode;
    private final String mCounty;
    private final String mCity;
    private final String mNeighborhood;
    private final String mPostalCode;
    private final String mStreet;

    /**
     * Returns a String representation of this object.
     *
     * @return
     */
    @Override
    public String toString() {
        // ToStringBuilder prints each field by name, so unset optional fields still appear, shown
        // as null values.
        return new ToStringBuilder(this)
                .append("mType", mType)
                .append("mCountryCode", mCountryCode)
                .append("mCountry", mCountry)
                .append("mState", mState)
                .append("mStateCode", mStateCode)
                .append("mCounty", mCounty)
                .append("mCity", mCity)
                .append("mNeighborhood", mNeighborhood)
                .append("mPostalCode", mPostalCode)
                .append("mStreet", mStreet)
                .toString();
    }

    /**
     * AddressProperties contains all address related fields.
     *
     * @param type
     * @param countryCode
     * @param country
     * @param state
     * @param stateCode
     * @param county
     * @param city
     * @param neighborhood
     * @param postalCode
     * @param street
     */
    private AddressProperties(String type,String countryCode, String country, String state, String stateCode, String county, String city, String neighborhood, String postalCode, String street) {
        // Values are assigned by position. Builder.build() must pass them in the same order,
        // because every parameter is a String and a swapped pair would still compile.
        mType = type;
        mCountryCode = countryCode;
        mCountry = country;
        mState = state;
        mStateCode = stateCode;
        mCounty = county;
        mCity = city;
        mNeighborhood = neighborhood;
        mPostalCode = postalCode;
        mStreet = street;
    }

    /** the city */
    public String getCity() {
        return mCity;
    }

    /** the full name of the country */
    public String getCountry() {
        return mCountry;
    }

    /**
     * Comes from the Builder's required constructor argument rather than from an optional setter.
     */
    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCounty() {
        return mCounty;
    }

    public String getNeighborhood() {
        return mNeighborhood;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getState() {
        return mState;
    }

    public String getStateCode() {
        return mStateCode;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getType() {
        return mType;
    }

    /**
     * The two required values are final and fixed at construction. The rest start null and can be
     * overwritten any number of times before build(), and the last call wins.
     */
    public static class Builder {

        private final String mType;
        private final String mCountryCode;
        private String mCountry;
        private String mState;
        private String mStateCode;
        private String mCounty;
        private String mCity;
        private String mNeighborhood;
        private String mPostalCode;
        private String mStreet;

        /**
         * Set the required fields in constructor
         * @param type
         * @param countryCode
         */
        public Builder(String type, String countryCode) {
            // Validation runs before anything is stored, so a rejected argument fails here rather
            // than at build().
            ParamUtil.validateParamsNotNull(type, countryCode);
            mType = type;
            mCountryCode = countryCode;
        }

        /**
         * Each call creates a new AddressProperties from the builder's current values. For
         * example, city("A").build() followed by city("B").build() gives two objects that differ
         * only in city.
         */
        public AddressProperties build(){
            return new AddressProperties(mType, mCountryCode, mCountry, mState, mStateCode, mCounty, mCity, mNeighborhood, mPostalCode, mStreet);
        }

        /**
         * Each setter stores its value as given, null included, and returns this so calls can be
         * chained.
         */
        public Builder city(String city) {
            mCity = city;
            return this;
        }

        public Builder country(String country){
            mCountry = country;
            return this;
        }

        public Builder county(String county){
            mCounty = county;
            return this;
        }

        public Builder neighborhood(String neighborhood) {
            mNeighborhood = neighborhood;
            return this;
        }

        public Builder postalCode(String postalCode){
            mPostalCode = postalCode;
            return this;
        }

        public Builder state(String state){
            mState = state;
            return this;
        }

        public Builder stateCode(String stateCode) {
            mStateCode = stateCode;
            return this;
        }

        public Builder street(String street){
            mStreet = street;
            return this;
        }
    }
}

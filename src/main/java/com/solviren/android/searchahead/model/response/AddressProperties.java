/*
 * Holds the address parts of a search result as immutable strings. Only the nested Builder can
 * create an instance: its constructor takes the type and country code, the only fields it checks,
 * and every other part is set through a chainable setter and stays null if never set. build passes
 * the builder's current values to the private constructor, so calling it again after more setters
 * gives a separate instance with the newer values.
 */
package com.solviren.android.searchahead.model.response;

import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class AddressProperties {

    private final String mCity;
    private final String mCountry;
    private final String mCountryCode;
    private final String mCounty;
    private final String mNeighborhood;
    private final String mPostalCode;
    private final String mState;
    private final String mStateCode;
    private final String mStreet;
    private final String mType;

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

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

    @Override
    public String toString() {
        ToStringBuilder toStringBuilder = new ToStringBuilder(this);
        toStringBuilder.append("mType", mType);
        toStringBuilder.append("mCountryCode", mCountryCode);
        toStringBuilder.append("mCountry", mCountry);
        toStringBuilder.append("mState", mState);
        toStringBuilder.append("mStateCode", mStateCode);
        toStringBuilder.append("mCounty", mCounty);
        toStringBuilder.append("mCity", mCity);
        toStringBuilder.append("mNeighborhood", mNeighborhood);
        toStringBuilder.append("mPostalCode", mPostalCode);
        toStringBuilder.append("mStreet", mStreet);
        return toStringBuilder.toString();
    }

    /**
     * The parameters run type, country code, country, state, state code, county, city,
     * neighborhood, postal code, street. All are strings, so swapping two arguments still
     * compiles, and build must keep this exact order.
     */
    private AddressProperties(String type, String countryCode, String country, String state, String stateCode, String county, String city, String neighborhood, String postalCode, String street) {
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

    public static class Builder {

        /**
         * Type and country code are final because only the constructor assigns them; they cannot
         * change once the builder exists.
         */
        private final String mCountryCode;
        private final String mType;
        private String mCity;
        private String mCountry;
        private String mCounty;
        private String mNeighborhood;
        private String mPostalCode;
        private String mState;
        private String mStateCode;
        private String mStreet;

        /**
         * Both arguments pass through ParamUtil.validateParamsNotNull before they are stored;
         * every other field starts as null.
         */
        public Builder(String type, String countryCode) {
            ParamUtil.validateParamsNotNull(type, countryCode);
            mType = type;
            mCountryCode = countryCode;
        }

        /**
         * The builder keeps its state after build, so it can be reused, with each call producing a
         * new instance.
         */
        public AddressProperties build() {
            return new AddressProperties(mType, mCountryCode, mCountry, mState, mStateCode, mCounty, mCity, mNeighborhood, mPostalCode, mStreet);
        }


        /**
         * The setters do no checking, so null or empty strings reach the built instance. Each
         * returns this for chaining, as in new Builder("address",
         * "US").city("Springfield").build().
         */
        public Builder city(String city) {
            mCity = city;
            return this;
        }

        public Builder country(String country) {
            mCountry = country;
            return this;
        }

        public Builder county(String county) {
            mCounty = county;
            return this;
        }

        public Builder neighborhood(String neighborhood) {
            mNeighborhood = neighborhood;
            return this;
        }

        public Builder postalCode(String postalCode) {
            mPostalCode = postalCode;
            return this;
        }

        public Builder state(String state) {
            mState = state;
            return this;
        }

        public Builder stateCode(String stateCode) {
            mStateCode = stateCode;
            return this;
        }

        public Builder street(String street) {
            mStreet = street;
            return this;
        }

    }

}

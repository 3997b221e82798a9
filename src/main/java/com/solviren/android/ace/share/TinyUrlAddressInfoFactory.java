/*
 * Builds TinyUrlAddressInfo values from either a full Address or a bare LatLng. fromAddress
 * requires a display geopoint and wraps the Address so that every getter reads from it on each
 * call. fromLatLng wraps only the point and returns null for every text field and for getData.
 * Readers of the result therefore have to handle nulls when the source was a LatLng.
 */
package com.solviren.android.ace.share;

import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

public class TinyUrlAddressInfoFactory {

    public static TinyUrlAddressInfo fromAddress(Address address) {
        ParamUtil.validateParamsNotNull(address);
        // The display geopoint is required because the wrapper's getGeoPoint returns it.
        ParamUtil.validateParamNotNull("Address must contain a display geopoint", address.getDisplayGeoPoint());
        return new TinyUrlAddressInfoImpl(address);
    }

    public static TinyUrlAddressInfo fromLatLng(LatLng latLng) {
        ParamUtil.validateParamsNotNull(latLng);
        return new TinyUrlLatLngAddressInfo(latLng);
    }

    public static class TinyUrlAddressInfoImpl implements TinyUrlAddressInfo {

        /**
         * Kept by reference, so the getters reflect the Address's state at the time each one is
         * called.
         */
        private final Address mAddress;

        public TinyUrlAddressInfoImpl(Address address) {
            mAddress = address;
        }

        @Override
        public String getCountry() {
            // Country and region come from the Address's code fields.
            return mAddress.getCountryCode();
        }

        @Override
        public Data getData() {
            return mAddress.getData();
        }

        @Override
        public LatLng getGeoPoint() {
            return mAddress.getDisplayGeoPoint();
        }

        @Override
        public String getLocality() {
            return mAddress.getLocality();
        }

        @Override
        public String getPostalCode() {
            return mAddress.getPostalCode();
        }

        @Override
        public String getRegion() {
            return mAddress.getRegionCode();
        }

        @Override
        public String getStreet() {
            return mAddress.getStreet();
        }
    }

    /**
     * Info built from a point only: getGeoPoint returns the LatLng, and every other getter returns
     * null.
     */
    public static class TinyUrlLatLngAddressInfo implements TinyUrlAddressInfo {

        private final LatLng mLatLng;

        public TinyUrlLatLngAddressInfo(LatLng latLng) {
            mLatLng = latLng;
        }

        @Override
        public String getCountry() {
            return null;
        }

        @Override
        public Data getData() {
            return null;
        }

        @Override
        public LatLng getGeoPoint() {
            return mLatLng;
        }

        @Override
        public String getLocality() {
            return null;
        }

        @Override
        public String getPostalCode() {
            return null;
        }

        @Override
        public String getRegion() {
            return null;
        }

        @Override
        public String getStreet() {
            return null;
        }
    }

}

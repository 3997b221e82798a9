package com.solviren.android.common.model.tinyurl;

import com.solviren.android.common.model.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Builds TinyUrlAddressInfo either from a full Address or from a bare geopoint.
 */
public class TinyUrlAddressInfoFactory {

    /**
     * Adapts an {@link Address} to a {@link TinyUrlAddressInfo}.
     *
     * @param address the address, never {@code null}
     *
     * @return the address info
     */
    public static TinyUrlAddressInfo fromAddress(Address address) {
        ParamUtil.validateParamsNotNull(address);
        // A display geopoint is required because getGeoPoint on the result returns it directly.
        ParamUtil.validateParamNotNull("Address must contain a display geopoint",
                address.getDisplayGeoPoint());
        // The result keeps a reference to the Address and reads it on each call, so later changes
        // to the address show through.
        return new TinyUrlAddressInfoImpl(address);
    }

    /**
     * Adapts a {@link LatLng} to a {@link TinyUrlAddressInfo}.
     * <p/>
     * The geopoint is the only thing you can store, but the other geopoint properties might be
     * inferred later.
     *
     * @param latLng the geopoint to adapt, never {@code null}
     *
     * @return the address info
     */
    public static TinyUrlAddressInfo fromLatLng(LatLng latLng) {
        ParamUtil.validateParamsNotNull(latLng);
        return new TinyUrlLatLngAddressInfo(latLng);
    }

    /**
     * Delegates each getter to the wrapped Address on every call.
     */
    public static class TinyUrlAddressInfoImpl implements TinyUrlAddressInfo {

        private final Address mAddress;

        public TinyUrlAddressInfoImpl(Address address) {
            mAddress = address;
        }

        @Override
        public String getCountry() {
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
     * Carries only a geopoint; every other getter always returns null.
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

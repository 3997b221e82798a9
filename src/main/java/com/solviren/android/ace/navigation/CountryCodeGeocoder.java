/*
 * Resolves the country code for a coordinate by reverse geocoding it through a caching geocoder.
 * The result goes to the caller's callbacks as either the address's country code or a not-found
 * result. A failed request and an address without a country both end as onCountryCodeNotFound, so
 * each geocoder response produces exactly one of the two callbacks.
 */
package com.solviren.android.ace.navigation;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.geocoding.AddressCachingGeocoder;
import com.solviren.android.ace.geocoding.GeocodePerformer;
import com.solviren.android.ace.util.GeocodePerformerFactory;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.here.CountryCodeFinder;

public class CountryCodeGeocoder implements CountryCodeFinder {

    private AddressCachingGeocoder mAddressCachingGeocoder;

    public CountryCodeGeocoder(EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(endpointProvider);
        // The caching geocoder is built once per instance, so its cache is shared by every
        // determineCountryCode call on this object. The 5 is passed to AddressCachingGeocoder as
        // given.
        mAddressCachingGeocoder = new AddressCachingGeocoder(GeocodePerformerFactory.create(endpointProvider), 5);
    }

    @Override
    public void determineCountryCode(LatLng latLng, Callbacks callbacks) {
        mAddressCachingGeocoder.reverseGeocode(latLng, new GeocodePerformer.GeocodeCallbacks() {
            @Override
            public void onFailure(RequestErrorInfo errorInfo) {
                // The request error is not passed on; the caller only learns that no code was
                // found.
                callbacks.onCountryCodeNotFound();
            }

            @Override
            public void onSuccess(Address address) {
                // The country code is read only when the address reports having a country.
                if (address.hasCountry()) {
                    callbacks.onCountryCodeFound(address.getCountryCode());
                } else {
                    callbacks.onCountryCodeNotFound();
                }
            }
        });
    }
}

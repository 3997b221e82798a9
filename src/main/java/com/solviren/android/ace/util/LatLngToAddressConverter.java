package com.solviren.android.ace.util;

import com.solviren.android.ace.ServiceErrorPublishingUtil;
import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.ace.address.ReverseGeocodedAddress;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.favorites.FavoritesAddressSync;
import com.solviren.android.ace.geocoding.BasicGeocoder;
import com.solviren.android.ace.geocoding.GeocodePerformer;
import com.solviren.android.ace.geocoding.Geocoder;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Helper class to convert from a {@link LatLng} position to an {@link Address} using the appropriate
 * reverse geocoding api.
 */
public class LatLngToAddressConverter {

    /**
     * Always non-null after construction, so the null check in cleanupAddress never fails.
     */
    private final FavoritesAddressSync mFavoriteSync;
    private final Geocoder mGeocoder;

    /**
     * Both arguments are required; null throws through ParamUtil.
     */
    public LatLngToAddressConverter(FavoritesAddressSync favoriteSync, Geocoder geocoder) {
        ParamUtil.validateParamsNotNull(favoriteSync, geocoder);
        mGeocoder = geocoder;
        mFavoriteSync = favoriteSync;
    }

    /**
     * Create a converter which should be used for converting the current location's position to an {@link Address}.
     * Uses the app's caching geocoder.
     *
     * @return The current location converter to use.
     */
    public static LatLngToAddressConverter forConvertingCurrentLocation(FavoritesAddressSync favoriteSync) {
        // Uses the app-wide caching geocoder, so repeated current-location lookups can reuse
        // earlier results.
        return new LatLngToAddressConverter(favoriteSync, App.app.getCachingGeocoder());
    }

    /**
     * Create a converter which should be used for converting general user selected locations' positions to an {@link Address}.
     *
     * @param favoriteSync used to sync the resulting addresses with favorites
     * @return The general map location converter to use.
     */
    public static LatLngToAddressConverter forConvertingGeneralLocations(FavoritesAddressSync favoriteSync) {
        // A new uncached geocoder is built on each call, so general locations are always looked up
        // fresh.
        return new LatLngToAddressConverter(favoriteSync,
                new BasicGeocoder(GeocodePerformerFactory.create(EndpointProvider.getInstance(App.app))));
    }

    /**
     * Wrap the reverse geocoded address together with the position that was reverse geocoded.
     *
     * @return a {@link ReverseGeocodedAddress} for the given position and address, synced with favorites.
     */
    private ReverseGeocodedAddress getReverseGeocodedAddress(LatLng latLng, Address address) {
        // Keeps the queried position next to the geocoded address, because the result's own point
        // can differ from it.
        ReverseGeocodedAddress reverseGeoAddress = new ReverseGeocodedAddress(latLng, address);
        // Enforce that all reverse geocoded addresses get cleaned up and synced
        cleanupAddress(reverseGeoAddress);
        return reverseGeoAddress;
    }

    private void trackReverseGeocodeError(RequestErrorInfo errorInfo) {
        ServiceErrorPublishingUtil.reportError(AceEventAction.REVERSE_GEOCODE_FAIL, errorInfo);
    }

    /**
     * Sets the favorite type of the given address from the favorites sync, if any.
     *
     * @param address the address to update
     * @return the same address
     */
    public Address cleanupAddress(Address address) {
        // Make sure to sync everything that we can with favorites
        if (mFavoriteSync != null) {
            // Changes the given address in place and also returns it for chaining.
            address.setFavoriteType(mFavoriteSync.lookupAddressFavoriteType(address));
        }
        return address;
    }

    public Address createAddressFromPosition(LatLng position) {
        // Builds an approximate address directly from the position
        return cleanupAddress(AddressUtil.makeAddressFromLatLng(position));
    }

    /**
     * Request an Address representing the specified position asynchronously.
     *
     * @param position The position to reverse geocode to an approximate address.
     * @param listener The listener to notify when the address is reverse geocoded.
     */
    public void reverseGeocodeAddressFromPosition(final LatLng position, final LatLngToAddressListener listener) {
        // Both checks happen before the request, so a null throws at once instead of inside a
        // callback.
        ParamUtil.validateParamsNotNull(position, listener);

        mGeocoder.reverseGeocode(position, new GeocodePerformer.GeocodeCallbacks() {

            @Override
            public void onSuccess(Address reverseGeocodedAddress) {
                listener.onSuccess(LatLngToAddressConverter.this.getReverseGeocodedAddress(position, reverseGeocodedAddress));
            }

            @Override
            public void onFailure(RequestErrorInfo error) {
                // The error is reported before the listener is told, so it is tracked even if the
                // listener throws.
                trackReverseGeocodeError(error);
                listener.onFailure(error.getRequestFailureReason());
            }
        });
    }

    public interface LatLngToAddressListener {

        void onSuccess(Address searchResult);

        void onFailure(VolleyErrorClassifier.RequestFailureReason errorReason);
    }
}

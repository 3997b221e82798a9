package com.solviren.android.ace.geocoding;

import com.solviren.android.ace.address.Address;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Geocoder that keeps only the most recent reverse-geocoding result and reuses it while the
 * requested point stays within the configured distance of the point that produced it.
 */
public class AddressCachingGeocoder implements Geocoder {

    /**
     * Default value for determining whether the last reverse geocoding result is still valid if the location has changed
     */
    public static final float CURRENT_LOC_LOOKUP_MAX_CHANGE_BEFORE_RECOMPUTE_METERS = 1f;

    private final GeocodePerformer mGeocodePerformer;
    private final float mMaxLocationChangeBeforeRecomputeMeters;

    private Address mLastGeocodingResult;
    private LatLng mLastGeocodedLatLng;

    /**
     * @param locationChangeDistanceInMeters maximum change in location before a cached geocoding result should be
     *                                       considered no longer valid
     */
    public AddressCachingGeocoder(GeocodePerformer geocodePerformer, float locationChangeDistanceInMeters) {
        ParamUtil.validateParamNotNull(geocodePerformer);
        // Zero is accepted, so the message's "positive" covers zero too; with 0 the cache is used
        // only for a point at distance 0.
        ParamUtil.validateParamTrue("location change distance must be positive", locationChangeDistanceInMeters >= 0);
        mGeocodePerformer = geocodePerformer;
        mMaxLocationChangeBeforeRecomputeMeters = locationChangeDistanceInMeters;
    }

    @Override
    public void reverseGeocode(LatLng latLng, GeocodePerformer.GeocodeCallbacks callbacks) {
        ParamUtil.validateParamsNotNull(latLng, callbacks);

        // A cache hit calls back synchronously, on the caller's thread, with no request made.
        if (lastGeocodingResultAcceptableForLocation(latLng)) {
            callbacks.onSuccess(mLastGeocodingResult);
        } else {
            performReverseGeocode(latLng, callbacks);
        }
    }

    /**
     * Return a cached Address for the given LatLng.  If a cached Address is not available for the LatLng
     * null is returned.  In other words, you must be able to handle null results from this method: normal calls
     * to reverseGeocode will perform a reverse geocoding request if needed.  This method is useful for using a cached
     * result immediately if available but not waiting for a lookup when it is needed.
     *
     * @return an Address if it is cached, or null.
     */
    public Address getCachedReverseGeocode(LatLng latLng) {
        // Never starts a request, and returns null whenever the cache would not be used.
        if (lastGeocodingResultAcceptableForLocation(latLng)) {
            return mLastGeocodingResult;
        } else {
            return null;
        }
    }

    private boolean lastGeocodingResultAcceptableForLocation(LatLng location) {
        // Nothing is cached until the first success, so this is false until then. Example: with
        // the 1 m default, a point 0.8 m away reuses the result and one 1.5 m away does not.
        return (mLastGeocodedLatLng != null && GeoUtil.distanceTo(mLastGeocodedLatLng, location) <= mMaxLocationChangeBeforeRecomputeMeters);
    }

    private void performReverseGeocode(final LatLng latLng,
                                       final GeocodePerformer.GeocodeCallbacks callbacks) {
        // Any earlier request still in flight is cancelled first, so only the newest request can
        // fill the cache.
        mGeocodePerformer.cancelGeocodeRequest();
        mGeocodePerformer.makeGeocodeRequest(latLng, new GeocodePerformer.GeocodeCallbacks() {

            @Override
            public void onSuccess(Address result) {
                // The cache is updated only on success; a failure keeps the previous result and
                // its location.
                mLastGeocodedLatLng = latLng;
                mLastGeocodingResult = result;
                callbacks.onSuccess(result);
            }

            @Override
            public void onFailure(RequestErrorInfo failureInfo) {
                // Failures are passed straight through and nothing is cached.
                callbacks.onFailure(failureInfo);
            }

        });
    }

}

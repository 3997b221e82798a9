/*
 * Turns the device's last known location into coarse country and region strings by sending a
 * geocode request and reading the returned address. The outcome of the latest completed request,
 * success or failure, is kept in mLastGeocodeInfo, which only the request callbacks write. Each
 * getApproximateLocationInfo call uses that record to choose one of three paths: answer at once
 * from the cached result, start a new request, or report that nothing is available. Answers on the
 * first and third paths arrive synchronously. On the second path they arrive when the performer
 * calls back.
 */
package com.solviren.android.ace.tracking;

import android.os.SystemClock;

import com.solviren.android.common.geocode.GeocodePerformer;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.RequestErrorInfo;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;

import java.util.concurrent.TimeUnit;

/**
 * Performs geocodes and parses the results into coarse grained country/region information.  Also throttles
 * requests: a successful result is reused until the location moves far enough, and a failure is only
 * retried after a minimum wait.
 */
public class CoarseGrainedGeocodeService {

    public interface Callbacks {

        void onLocationInfoAvailable(CoarseLocationInfo locationInfo);

        void onNoLocationInfoAvailable();

    }

    /**
     * Either field may be null when the address carries neither a code nor a full name for it.
     */
    public static class CoarseLocationInfo {

        private final String mCountry;
        private final String mRegion;

        public String country() {
            return mCountry;
        }

        public String region() {
            return mRegion;
        }

        private CoarseLocationInfo(String country, String region) {
            mCountry = country;
            mRegion = region;
        }

    }

    private static class GeocodeInfo {

        private final CoarseLocationInfo mGeocodedInfo;
        private final Location mLocationGeocoded;
        /**
         * The time is taken when the record is built, which happens inside the geocode callback,
         * so the retry wait is counted from when the result arrived rather than from when the
         * request was sent.
         */
        private final long mTimeOfRequest = SystemClock.elapsedRealtime();

        public static GeocodeInfo failure(Location locationGeocoded) {
            return new GeocodeInfo(locationGeocoded, null);
        }

        public static GeocodeInfo success(Location locationGeocoded, CoarseLocationInfo geocodeDetails) {
            return new GeocodeInfo(locationGeocoded, geocodeDetails);
        }

        public CoarseLocationInfo getSuccessfullyGeocodedInfo() {
            if (mGeocodedInfo != null) {
                return mGeocodedInfo;
            } else {
                // Callers must check wasSuccess() first; the record of a failure holds no info to
                // return.
                throw new IllegalStateException("cannot get last geocoded info - last was not successful");
            }
        }

        public long timeSinceInMillis() {
            return SystemClock.elapsedRealtime() - mTimeOfRequest;
        }

        public boolean wasSuccess() {
            return mGeocodedInfo != null;
        }

        private GeocodeInfo(Location location, CoarseLocationInfo geocodeDetails) {
            mLocationGeocoded = location;
            mGeocodedInfo = geocodeDetails;
        }

    }

    private GeocodeInfo mLastGeocodeInfo;
    private final LocationService mLocationService;
    private final GeocodePerformer mGeocodePerformer;

    /*
     * Minimum wait after a failed geocode before another request is made.
     */
    private static final long MIN_TIME_BEFORE_RETRY_AFTER_FAILURE_MILLIS = TimeUnit.MINUTES.toMillis(5);


    /**
     * 10,000 meters, which is 10 km.
     */
    private static final int MAX_ALLOWED_METERS_BEFORE_RECOMPUTE = 10000;

    public CoarseGrainedGeocodeService(GeocodePerformer geocodePerformer, LocationService locationService) {
        ParamUtil.validateParamsNotNull(geocodePerformer, locationService);
        mGeocodePerformer = geocodePerformer;
        mLocationService = locationService;
    }

    /**
     * Codes take precedence and full names are the fallback; for example, a null region code with
     * a region full name gives that full name as the region, and if both are null the region stays
     * null.
     */
    private CoarseLocationInfo extractCoarseInfo(Address address) {
        String country = address.getCountryCode();
        if (country == null && address.getCountryFullName() != null) {
            country = address.getCountryFullName();
        }

        String region = address.getRegionCode();
        if (region == null && address.getRegionFullName() != null) {
            region = address.getRegionFullName();
        }

        return new CoarseLocationInfo(country, region);
    }

    private void makeGeocodeRequest(final Location location, final Callbacks callbacks) {
        mGeocodePerformer.makeGeocodeRequest(location, new GeocodePerformer.GeocodeCallbacks() {

            @Override
            public void onFailure(RequestErrorInfo error) {
                // Recording the failure with its time makes later calls wait five minutes before
                // retrying, instead of sending a request on every call.
                mLastGeocodeInfo = GeocodeInfo.failure(location);
                callbacks.onNoLocationInfoAvailable();
            }

            @Override
            public void onSuccess(Address address) {
                // The cached location is the one that was sent in the request, so later distance
                // checks measure from that point.
                mLastGeocodeInfo = GeocodeInfo.success(location, extractCoarseInfo(address));
                callbacks.onLocationInfoAvailable(mLastGeocodeInfo.getSuccessfullyGeocodedInfo());
            }

        });
    }

    /**
     * Decision order: with no last known location, nothing is available; with no earlier attempt,
     * a request is made. After an earlier success, the cached info is reused within 10 km and a
     * new request is made beyond that. After an earlier failure, a retry happens only once five
     * minutes have passed. Until a request completes, the earlier record still applies, so calls
     * made while a request is pending follow that record.
     */
    public void getApproximateLocationInfo(Callbacks callbacks) {
        ParamUtil.validateParamsNotNull(callbacks);
        Location lastKnown = mLocationService.getLastKnownLocation();
        if (lastKnown != null) {
            if (mLastGeocodeInfo != null) {
                // if location moved enough, then recalculate it
                if (mLastGeocodeInfo.wasSuccess()) {
                    // For example, a move of 9,999 m reuses the cached info, while a move of
                    // 10,000 m or more triggers a new request.
                    float metersDiff = GeoUtil.distanceTo(lastKnown, mLastGeocodeInfo.mLocationGeocoded);
                    if (metersDiff < MAX_ALLOWED_METERS_BEFORE_RECOMPUTE) {
                        callbacks.onLocationInfoAvailable(mLastGeocodeInfo.getSuccessfullyGeocodedInfo());
                    } else {
                        makeGeocodeRequest(lastKnown, callbacks);
                    }
                } else if (mLastGeocodeInfo.timeSinceInMillis() >= MIN_TIME_BEFORE_RETRY_AFTER_FAILURE_MILLIS) {
                    makeGeocodeRequest(lastKnown, callbacks);
                } else {
                    callbacks.onNoLocationInfoAvailable();
                }
            } else {
                makeGeocodeRequest(lastKnown, callbacks);
            }
        } else {
            callbacks.onNoLocationInfoAvailable();
        }
    }

}

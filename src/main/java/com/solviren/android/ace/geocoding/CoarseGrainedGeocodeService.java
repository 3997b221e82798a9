package com.solviren.android.ace.geocoding;

import com.solviren.android.ace.address.Address;
import com.solviren.android.common.geocoding.CoarseGrainedGeocoder;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.location.service.LocationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * {@link CoarseGrainedGeocoder} implementation that uses a {@link GeocodePerformer} for reverse geocoding
 * and a {@link LocationService} for location data. This service will cache geocode results (successful or not)
 * so the user doesn't get stuck in a scenario where this service constantly has to re-query {@link GeocodePerformer}.
 * <p/>
 * If a previous attempt to reverse geocode was unsuccessful, this service will not try another request for 5
 * minutes (to throttle attempts and preserve the user's bandwith). If a previous request was successful, this
 * service will only obtain a new result when the user's last known location has changed by more than 10 kms.
 * In all cases, the current last known location is used to calculate its "distance" to the previous location
 * queried.
 *
 * @see CoarseGrainedGeocoder
 * @see GeocodePerformer
 */
public class CoarseGrainedGeocodeService implements CoarseGrainedGeocoder {

    /**
     * Distance is in meters, as GeoUtil.distanceTo's result is compared against it directly; 10000
     * meters is the 10 km threshold described above.
     */
    private static final int MAX_ALLOWED_METERS_BEFORE_RECOMPUTE = 10000;
    /**
     * TimeUnit.MINUTES.toMillis(5) gives 300000 ms; a failure younger than this is answered with
     * no info instead of a new request.
     */
    private static final long MIN_TIME_BEFORE_RETRY_AFTER_FAILURE_MILLIS = TimeUnit.MINUTES.toMillis(5);

    private final Geocoder mGeocodeService;
    private final LocationService mLocationService;
    /**
     * Null until the first geocode completes; holds either a success or a failure for the last
     * location actually geocoded.
     */
    private GeocodeInfo mLastGeocodeInfo;

    /**
     * Guards only the in-progress flag and the waiting callbacks list, not mLastGeocodeInfo.
     */
    private final Object mLock = new Object();
    // all in threadsafe blocks
    private final Collection<CoarseGrainedGeocoder.Callbacks> mCallbacksWaitingForInProgressRequest =
            new ArrayList<Callbacks>();
    /**
     * True from the moment one caller starts a reverse geocode until its result is handled, so
     * concurrent callers join it instead of issuing duplicates.
     */
    private boolean mGeocodeRequestInProgress;


    /**
     * Creates a new geocode service object using the provided {@link Geocoder} and {@link LocationService}.
     *
     * @throws IllegalArgumentException the args are null
     */
    public CoarseGrainedGeocodeService(Geocoder geocodeService, LocationService locationService)
            throws IllegalArgumentException {
        ParamUtil.validateParamsNotNull(geocodeService, locationService);
        mGeocodeService = geocodeService;
        mLocationService = locationService;
    }

    /**
     * Prefers the short code for country and region, falling back to the full name; either field
     * stays null when the address has neither.
     */
    private CoarseGrainedGeocoder.CoarseLocationInfo extractCoarseInfo(Address address) {
        String hopefullyCountry = address.getCountryCode();
        if (hopefullyCountry == null && address.getCountryFullName() != null) {
            hopefullyCountry = address.getCountryFullName();
        }
        String hopefullyRegion = address.getRegionCode();
        if (hopefullyRegion == null && address.getRegionFullName() != null) {
            hopefullyRegion = address.getRegionFullName();
        }
        return new CoarseGrainedGeocoder.CoarseLocationInfo(hopefullyCountry, hopefullyRegion);
    }

    /**
     * There was a failure obtaining the geocoded data, so record that it failed,
     * stamp it with the current timestamp, and notify the awaiting callbacks.
     *
     * @param locationRequestedGeocoded The location that was geocoded
     */
    private void handleGeocodeFailure(Location locationRequestedGeocoded) {
        // Stored before the waiting callbacks are released, so a caller arriving after the release
        // sees the failure and its retry timer.
        mLastGeocodeInfo = CoarseGrainedGeocoder.GeocodeInfo.failure(locationRequestedGeocoded);
        for (Callbacks callbacks : recordGeocodeCompleteAndGetCallbacksToNotify()) {
            callbacks.onNoLocationInfoAvailable();
        }
    }

    /**
     * There was a success obtaining the geocoded data, so record the info,
     * stamp it with the current timestamp, and notify the awaiting callbacks.
     *
     * @param locationRequestedGeocoded The location that was geocoded
     * @param newAddress                The address resulting from the geocode
     */
    private void handleGeocodeSuccess(Location locationRequestedGeocoded, Address newAddress) {
        // Set before the waiting callbacks are taken, so they and any later caller read the same
        // result.
        mLastGeocodeInfo = CoarseGrainedGeocoder.GeocodeInfo.success(locationRequestedGeocoded,
                extractCoarseInfo(newAddress));
        for (Callbacks callbacks : recordGeocodeCompleteAndGetCallbacksToNotify()) {
            callbacks.onLocationInfoAvailable(mLastGeocodeInfo.getSuccessfullyGeocodedInfo());
        }
    }

    /**
     * Performs a request for geocoded information, or adds the {@code Callbacks} instance to the pool
     * of those waiting if a request is already in progress.
     *
     * @param locationToGeocode The location that is now being geocoded, if necessary
     * @param callbacks         The callbacks instance for notifications
     */
    private void makeOrAwaitGeocodeRequest(final Location locationToGeocode, final Callbacks callbacks) {
        // Decided under the lock but acted on outside it, so the network call and any immediate
        // callback never run while mLock is held.
        boolean shouldStartGeocode = false;
        synchronized (mLock) {
            if (!mGeocodeRequestInProgress) {
                shouldStartGeocode = true;
                mGeocodeRequestInProgress = true;
            }
            // Added in both cases, so the caller that starts the request is also notified through
            // the shared list, like everyone who joins later.
            mCallbacksWaitingForInProgressRequest.add(callbacks);
        }
        if (shouldStartGeocode) {
            // Every waiter receives the result for the location passed by the first caller, even
            // if their own last known location differs.
            mGeocodeService.reverseGeocode(locationToGeocode,
                    new GeocodePerformer.GeocodeCallbacks() {
                        @Override
                        public void onFailure(RequestErrorInfo errorInfo) {
                            handleGeocodeFailure(locationToGeocode);
                        }

                        @Override
                        public void onSuccess(Address foundAddress) {
                            handleGeocodeSuccess(locationToGeocode, foundAddress);
                        }
                    });
        }
    }

    /**
     * Record that the geocode request is no longer in progress, and return the callbacks to notify.
     */
    private Collection<CoarseGrainedGeocoder.Callbacks> recordGeocodeCompleteAndGetCallbacksToNotify() {
        Collection<CoarseGrainedGeocoder.Callbacks> callbacksToReturn;
        synchronized (mLock) {
            mGeocodeRequestInProgress = false;
            // Copied and cleared under the lock, then notified outside it; a callback that calls
            // back into this service will therefore start a fresh request rather than modify the
            // list being iterated.
            callbacksToReturn = new ArrayList<Callbacks>(mCallbacksWaitingForInProgressRequest);
            mCallbacksWaitingForInProgressRequest.clear();
        }
        return callbacksToReturn;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IllegalArgumentException if {@code callbacks} is null
     */
    @Override
    public void getApproximateLocationInfo(final CoarseGrainedGeocoder.Callbacks callbacks)
            throws IllegalArgumentException {
        ParamUtil.validateParamsNotNull(callbacks);
        final Location lastKnownLocation = mLocationService.getLastKnownLocation();
        if (lastKnownLocation != null) {
            if (mLastGeocodeInfo != null) { // geocode was performed at some point
                if (mLastGeocodeInfo.wasSuccess()) { // geocode was a success, check if we need to run again
                    // Strictly less than 10000 meters reuses the cached result; exactly 10000
                    // meters or more triggers a new geocode.
                    if (GeoUtil.distanceTo(lastKnownLocation, mLastGeocodeInfo.getLocationGeocoded())
                            < MAX_ALLOWED_METERS_BEFORE_RECOMPUTE) {
                        callbacks.onLocationInfoAvailable(mLastGeocodeInfo.getSuccessfullyGeocodedInfo());
                    } else {
                        makeOrAwaitGeocodeRequest(lastKnownLocation, callbacks);
                    }
                } else { // geocode was a failure, check if we should retry
                    // A failure is retried once 5 minutes or more have passed; until then callers
                    // get no info immediately without network use.
                    if (mLastGeocodeInfo.timeSinceInMillis() >= MIN_TIME_BEFORE_RETRY_AFTER_FAILURE_MILLIS) {
                        makeOrAwaitGeocodeRequest(lastKnownLocation, callbacks);
                    } else {
                        callbacks.onNoLocationInfoAvailable();
                    }
                }
            } else { // first time geocode
                makeOrAwaitGeocodeRequest(lastKnownLocation, callbacks);
            }
        } else { // couldn't get last known location
            // Without a last known location nothing is queried and the cache is left untouched.
            callbacks.onNoLocationInfoAvailable();
        }
    }

}

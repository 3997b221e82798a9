/*
 * Declares an asynchronous lookup of the country and region around the user, reported through
 * Callbacks, which has one method for found info and one for none. CoarseLocationInfo holds those
 * two strings. GeocodeInfo pairs a geocoded Location with that info, or with null on failure, and
 * records when it was made so callers can judge its age.
 */
package com.solviren.android.common.geocoding;

import android.os.SystemClock;

import com.solviren.android.commoncore.model.Location;

public interface CoarseGrainedGeocoder {

    interface Callbacks {

        void onLocationInfoAvailable(CoarseLocationInfo info);

        void onNoLocationInfoAvailable();

    }

    /**
     * Asynchronously returns info for the user's approximate location, with info being
     * just fine grained enough to indicate which country and state/province the user is in.
     */
    void getApproximateLocationInfo(Callbacks callbacks);

    static class CoarseLocationInfo {
        private final String mCountry;
        private final String mRegion;

        public CoarseLocationInfo(String country, String region) {
            mCountry = country;
            mRegion = region;
        }

        public String country() {
            return mCountry;
        }

        public String region() {
            return mRegion;
        }

    }

    static class GeocodeInfo {

        /**
         * Stamped at construction from the boot-relative clock, which keeps counting during sleep
         * and ignores wall-clock changes, so age measurements stay monotonic.
         */
        private final long mTimeOfRequest = SystemClock.elapsedRealtime();

        private final Location mLocationGeocoded;

        private final CoarseLocationInfo mGeocodedInfo;

        private GeocodeInfo(Location locationGeocoded, CoarseLocationInfo info) {
            mLocationGeocoded = locationGeocoded;
            mGeocodedInfo = info;
        }

        public static GeocodeInfo failure(Location locationGeocoded) {
            return new GeocodeInfo(locationGeocoded, null);
        }

        public static GeocodeInfo success(Location locationGeocoded, CoarseLocationInfo geocodedInfo) {
            return new GeocodeInfo(locationGeocoded, geocodedInfo);
        }

        /**
         * Call only after wasSuccess() returns true, because a failure result holds null and
         * throws IllegalStateException here.
         */
        public CoarseLocationInfo getSuccessfullyGeocodedInfo() {
            if (mGeocodedInfo == null) {
                throw new IllegalStateException("cannot get last geocoded info - last was not successful");
            }
            return mGeocodedInfo;
        }

        /**
         * Age of this result: created at 5000 ms and read at 65000 ms gives 60000.
         */
        public long timeSinceInMillis() {
            return SystemClock.elapsedRealtime() - mTimeOfRequest;
        }

        public Location getLocationGeocoded() {
            return mLocationGeocoded;
        }

        public boolean wasSuccess() {
            return mGeocodedInfo != null;
        }

    }

}

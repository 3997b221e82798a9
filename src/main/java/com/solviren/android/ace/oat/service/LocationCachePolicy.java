package com.solviren.android.ace.oat.service;

import com.solviren.android.ace.oat.model.OatConfiguration;
import com.solviren.android.common.oat.model.TrackingLocation;
import com.solviren.android.commoncore.model.LatLng;

/**
 * Cache policy driven by the current OatConfiguration. It refuses entrants that arrive too soon
 * after the last stored location. Entrants near both of the last two stored locations are merged
 * into the last one.
 */
public class LocationCachePolicy implements OatLocationCache$CachePolicy {

    private OatConfigurationLoader mConfigLoader;

    public LocationCachePolicy(OatConfigurationLoader configLoader) {
        mConfigLoader = configLoader;
    }

    /**
     * Determine whether all of the supplied locations are within a certain distance ({@code maximumDistance}) of the
     * supplied {@code referenceLocation}.
     * 
     * @param maximumDistance maximum distance (in meters) of the {@code referenceLocation} from any other
     *            {@code location} to qualify as "near"
     * @param referenceLocation the {@link TrackingLocation} against which to calculate distance
     * @param locations any set of {@link TrackingLocation}s which may be close to the {@code referenceLocation}
     * @return {@code true} if all of the supplied {@code locations} are within {@code maximumDistance} meters of the
     *         {@code referenceLocation}, otherwise {@code false}
     */
    private boolean areLocationsNear(double maximumDistance, TrackingLocation referenceLocation,
            TrackingLocation... locations) {
        // Returns false as soon as one location is farther than maximumDistance. A distance
        // exactly equal to the limit still counts as near. An empty locations list yields true.
        boolean areLocationsNear = false;
        final LatLng referenceLatLng = buildLatLong(referenceLocation);

        for (TrackingLocation location : locations) {
            LatLng locationLatLng = buildLatLong(location);
            final double distance = referenceLatLng.arcDistanceMeters(locationLatLng);
            if (distance > maximumDistance) {
                return areLocationsNear;
            }
        }

        areLocationsNear = true;
        return areLocationsNear;
    }

    private LatLng buildLatLong(TrackingLocation location) {
        // Coordinates pass through LatLng.toValidClamp before any distance is measured.
        return LatLng.toValidClamp(location.getLatitude(), location.getLongitude());
    }

    private long durationBetweenLocationUpdates(TrackingLocation location1, TrackingLocation location2) {
        long time1 = location1.getUtcTimeMillis();
        long time2 = location2.getUtcTimeMillis();
        // The difference is absolute, so argument order and out-of-order timestamps do not matter.
        // For example, 10000 and 4000 give 6000.
        return Math.abs(time1 - time2);
    }

    /**
     * @return the minimum amount of time (in milliseconds) that must pass between a new {@link TrackingLocation} and
     *         the previous {@link TrackingLocation}.
     */
    protected long getMinimumDurationBetweenUpdates() {
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();
        // This is read on every call, so a newly loaded configuration applies from the next
        // offered location.
        return configuration.getMinimumUpdateTimeElapsed().intValue();
    }

    /**
     * @return the maximum distance (in meters) a new {@link TrackingLocation} may be from the previous
     *         {@link TrackingLocation}s for the last location to be extended.
     */
    protected double getMinimumUpdateDistance() {
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();
        return configuration.getMinimumUpdateDistance();
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This implementation of {@code LocationCachePolicy} will determine whether the entrant {@link TrackingLocation}
     * is near enough the previous two to merit not being stored as a separate location in the cache. See
     * {@link #getMinimumUpdateDistance()} for {@link OatConfiguration} details.
     */
    @Override
    public boolean isLastLocationExtendable(TrackingLocation entrant, TrackingLocation lastLocation,
            TrackingLocation secondToLastLocation) {
        // Extending needs two stored locations. With fewer, the entrant always becomes a new
        // location.
        if (lastLocation == null || secondToLastLocation == null) {
            return false;
        }

        final double minimumUpdateDistance = getMinimumUpdateDistance();
        // The entrant must be near both the last and the second-to-last location. Being near only
        // the last one is not enough.
        return areLocationsNear(minimumUpdateDistance, entrant, lastLocation, secondToLastLocation);
    }

    /**
     * {@inheritDoc}
     * <p/>
     * This implementation of {@code LocationCachePolicy} will determine whether the difference between the UTC time
     * of the entrant location and of the last location is at least the configurable minimum update time.
     */
    @Override
    public boolean isLocationPermitted(TrackingLocation entrant, TrackingLocation lastLocation) {
        // The first location ever offered is always permitted.
        if (lastLocation == null) {
            return true;
        } else {
            long durationBetweenLocationUpdates = durationBetweenLocationUpdates(entrant,
                    lastLocation);
            // A gap equal to the minimum is permitted. With a minimum of 5000 ms, a gap of 5000 ms
            // passes and 4999 ms is refused.
            return durationBetweenLocationUpdates >= getMinimumDurationBetweenUpdates();
        }
    }
}

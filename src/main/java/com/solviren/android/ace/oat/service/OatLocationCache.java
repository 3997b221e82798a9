package com.solviren.android.ace.oat.service;

import android.content.Context;

import com.solviren.android.ace.oat.dataclient.OatDatabaseClient;
import com.solviren.android.ace.oat.model.OatConfiguration;
import com.solviren.android.common.oat.model.TrackingLocation;
import com.solviren.android.commoncore.log.L;

import java.util.List;

/**
 * The OATLocationCache is a light-weight local location cache utility.
 * <p/>
 * The OATLocationCache utilizes a cache policy to manage relationships between recorded {@code
 * TrackingLocation}s. If a newly recorded location is permissible by the policy, then it is either extended, or a new
 * geometry is started if the location is not similar to the previous several locations that have occurred. If the
 * entrant is not permitted at all, then it is discarded. The underlying policy has full control over whether a newly
 * recorded location is added to the same geometry, or extended.
 * <p/>
 * To instantiate a usable OATLocationCache, the caller must call the {@link #initialize()} method to ensure that the
 * caches most-recently cached information is loaded.
 */
public class OatLocationCache {

    private static final int DEFAULT_CACHE_SIZE = 1000;

    private OatDatabaseClient mDatabaseClient;

    protected OatLocationCache$CachePolicy mCachePolicy;

    protected boolean mInitialized;

    /**
     * In-memory copies of the two newest stored locations, kept in step with the database by
     * initialize, saveLocationToCache and extendLocation. Each is null while fewer locations are
     * stored.
     */
    protected TrackingLocation mUltimateCachedLocation;

    protected TrackingLocation mPenultimateCachedLocation;

    private OatConfigurationLoader mConfigLoader;
    /**
     * Constructs a new OATLocationCache without instantiating any backing externalities just yet. The cache must be
     * given the chance to load its latest locations.
     */
    public OatLocationCache(Context context, OatDatabaseClient databaseClient) {
        // The policy and the cache read from the same configuration loader.
        this(databaseClient, new LocationCachePolicy(OatConfigurationLoader.get(context)), OatConfigurationLoader.get(context));
    }

    /**
     * Constructs a new OATLocationCache without instantiating any backing externalities just yet. The cache must be
     * given the chance to load its latest locations.
     */
    protected OatLocationCache(OatDatabaseClient dbClient, OatLocationCache$CachePolicy locationPolicy,
                               OatConfigurationLoader configLoader) {
        mCachePolicy = locationPolicy;
        mDatabaseClient = dbClient;
        mConfigLoader = configLoader;
    }

    private static TrackingLocation getLocationOrNull(List<TrackingLocation> locations, int index) {
        // Returns null instead of throwing when the list is too short. For example, index 1 of a
        // one-element list gives null.
        return ((locations.size() > index) ? locations.get(index) : null);
    }

    private int getMaximumLocationCount() {
        OatConfiguration configuration = mConfigLoader.getCurrentConfiguration();

        // DEFAULT_CACHE_SIZE is supplied as the fallback count
        return configuration.getMaximumLocationCount(DEFAULT_CACHE_SIZE);
    }

    /**
     * Deletes location records whose timestamp is not after the supplied {@code cutoff} time (in UTC milliseconds since
     * the epoch), then reloads the most recent locations.
     * 
     * @param cutoff the cutoff time (in UTC milliseconds since the epoch). All records stamped at or before this time
     *            will be deleted.
     * @return the number of records that were deleted
     */
    public synchronized int deleteLocationsPriorToCutoff(long cutoff) {
        // Reloading is needed because the cutoff may delete the cached last locations. Without it,
        // a later extend would update a deleted row.
        int entriesDeleted = mDatabaseClient.deleteLocationsNotAfterCutoff(cutoff);
        initialize();
        return entriesDeleted;
    }

    /**
     * Extends the two logical locations into a single location, stored in the underlying persistance. The assumption is
     * made that the last recorded point is to be overwritten with the more recently received {@code
     * TrackingLocation}.
     * 
     * @param vertex that {@code TrackingLocation} that will be extended
     * @param updatedUTCTimeInMilliseconds the new time stamp of the extended {@code TrackingLocation}
     */
    protected void extendLocation(TrackingLocation vertex, long updatedUTCTimeInMilliseconds) {
        // The database row is updated before the in-memory copy so both carry the new time. The
        // vertex keeps its original position.
        mDatabaseClient.updateLocationTime(vertex.getId(), updatedUTCTimeInMilliseconds);
        vertex.setUtcTimeMillis(updatedUTCTimeInMilliseconds);
    }

    /**
     * This method initializes the {@link OatLocationCache}, which loads previous state.
     * <p/>
     * This method is idempotent: it can be invoked multiple times, each scenario of which will result in another
     * restoration of the latest {@link TrackingLocation}s which are stored.
     */
    public synchronized void initialize() {
        // The policy needs only the two newest locations. On an empty database both stay null, so
        // the first offer is saved as a new location.
        List<TrackingLocation> locations = mDatabaseClient.retrieveMostRecentLocations(2);

        mUltimateCachedLocation = getLocationOrNull(locations, 0);
        mPenultimateCachedLocation = getLocationOrNull(locations, 1);
        mInitialized = true;
    }

    protected boolean isInitialized() {
        return mInitialized;
    }

    /**
     * Offer a new {@link TrackingLocation} to the cache.
     * <p/>
     * This method is thread-safe, but it must be invoked sequentially in time, based on the timestamps associated with
     * the {@code TrackingLocation}s.
     * 
     * @param locationToOffer the location to record, if it is deemed by the policy to be worthy
     */
    public synchronized void offerLocation(TrackingLocation locationToOffer) {
        // Offering a location before initialize throws IllegalStateException.
        if (!isInitialized()) {
            throw new IllegalStateException("Cache not initialized prior to location being offered.");
        }
        // A refused entrant is only logged and nothing is written.
        if (!mCachePolicy.isLocationPermitted(locationToOffer, mUltimateCachedLocation)) {
            L.v("Entry forbidden by policy.");
        } else {
            if (mCachePolicy.isLastLocationExtendable(locationToOffer, mUltimateCachedLocation,
                    mPenultimateCachedLocation)) {
                // Extending only moves the last location's time forward. The entrant's own
                // coordinates are not stored.
                extendLocation(mUltimateCachedLocation, locationToOffer.getUtcTimeMillis());
            } else {
                // trim runs only after an insert, because an extend adds no rows.
                saveLocationToCache(locationToOffer);
                trim();
            }
        }
    }

    /**
     * @return all the locations that are currently stored in the cache
     */
    public synchronized List<TrackingLocation> retrieveLocations() {
        return mDatabaseClient.retrieveLocations();
    }

    /**
     * Persists the supplied {@code locationToRecord} to the cache through the database client.
     * 
     * @param locationToRecord the new location to make part of the public record
     */
    protected void saveLocationToCache(TrackingLocation locationToRecord) {
        // The location is persisted first, then the previous last location shifts into second
        // place.
        mDatabaseClient.createLocation(locationToRecord);
        mPenultimateCachedLocation = mUltimateCachedLocation;
        mUltimateCachedLocation = locationToRecord;
    }

    /**
     * Trim the cache to be the size defined by the application's cache size max. This will result in the oldest
     * locations known to the cache being unrecoverably discarded.
     */
    protected void trim() {
        // The limit is read from the current configuration each time, so a change applies at the
        // next insert.
        final int maxLocationCount = getMaximumLocationCount();
        mDatabaseClient.trimLocations(maxLocationCount);
    }

}

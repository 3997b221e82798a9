package com.solviren.tracking.storage;

import android.os.SystemClock;
import com.solviren.tracking.TraceManager;
import com.solviren.tracking.core.storage.LocationStore;
import com.solviren.tracking.dataclient.LocationDatabaseClient;
import com.solviren.tracking.model.TrackingLocation;

/** Keeps tracked locations in the database, each under the trace manager's current trace. */
public class PersistentLocationStore implements LocationStore<TrackingLocation> {
    private final TraceManager mTraceManager;
    private final LocationDatabaseClient mLocationDatabaseClient;
    private Long mLastLocationAcceptanceTime;

    public PersistentLocationStore(TraceManager traceManager, LocationDatabaseClient locationDatabaseClient) {
        mTraceManager = traceManager;
        mLocationDatabaseClient = locationDatabaseClient;
    }

    @Override
    public boolean hasLocations() {
        return mLocationDatabaseClient.retrieveLocationCount() > 0;
    }

    @Override
    public synchronized void offerLocation(TrackingLocation location) {
        mLocationDatabaseClient.createLocation(location, mTraceManager.getOrCreateCurrentTrace().getId());
        mLastLocationAcceptanceTime = SystemClock.elapsedRealtime();
    }

    /** The {@link SystemClock#elapsedRealtime()} of the last stored location, or null before the first. */
    @Override
    public synchronized Long getLastLocationAcceptanceTime() {
        return mLastLocationAcceptanceTime;
    }
}

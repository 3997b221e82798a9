package com.solviren.tracking.core.storage;

/**
 * Interface for a {@link LocationStore} that can persist received {@link StorageLocation}s.
 *
 * @param <StorageLocation> the type of locations to define in the implementation.
 */
public interface LocationStore<StorageLocation> {

    /** @return true if there are any locations stored in the location store. */
    boolean hasLocations();

    /**
     * Offer a location to be stored by the location store.
     *
     * @param location the location to store.
     */
    void offerLocation(StorageLocation location);

    /** @return the time of the last location acceptance. */
    Long getLastLocationAcceptanceTime();
}

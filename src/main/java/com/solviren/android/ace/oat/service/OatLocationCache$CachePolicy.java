package com.solviren.android.ace.oat.service;

import com.solviren.android.common.oat.model.TrackingLocation;

/**
 * OatLocationCache asks isLocationPermitted first and asks isLastLocationExtendable only for
 * permitted entrants. Either vertex argument is null while fewer than two locations are stored.
 * LocationCachePolicy treats a null vertex as always permitted and never extendable.
 */
public interface OatLocationCache$CachePolicy {

    /**
     * Determine whether the supplied {@code entrant} location should extend the {@code vertex} by overwriting the
     * existing {@code vertex} location, or whether the entrant location should form a new vertex. Test for "vertexhood" is based
     * on the implementation-specific concept of whether a given location is "near enough" to the vertex or perimeter locations
     * to justify extending the perimeter out to the new entrant.
     *
     * @param entrant        the location to be recorded
     * @param vertex         the most-recently recorded location
     * @param perimeter      the second-most-recently recorded location
     * @return {@code true} if the {@code vertex} should be replaced with the {@code entrant} location,
     * {@code false} if the new location is a separate location which should be recorded in the cache along with the
     * {@code vertex}.
     */
    public boolean isLastLocationExtendable(TrackingLocation entrant, TrackingLocation vertex,
                                            TrackingLocation perimeter);

    /**
     * Determines whether the supplied {@code entrant} location should be permitted to be included at all in the
     * cache at all, regardless of whether the {@code vertex} should be extended, or a separate geometry
     * should be stored.
     *
     * @param entrant   the location to be recorded
     * @param vertex    the most-recently recorded location
     * @return <code>true</code> iff the {@code entrant} should be permitted to be added to a new or
     * previous geometry in the cache.
     */
    public boolean isLocationPermitted(TrackingLocation entrant, TrackingLocation vertex);
}

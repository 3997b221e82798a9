package com.solviren.tracking.core.transformation;

import android.location.Location;

/**
 * An interface for any transformer capable of converting between an Android location and another location-like type.
 *
 * @param <StorageLocation> the type of location to which to transform an Android location.
 */
public interface LocationTransformer<StorageLocation> {

    /**
     * @param androidLocation the Android location to convert.
     * @return the equivalent location as an instance of <code>StorageLocation</code>; can be null.
     */
    StorageLocation transformLocation(Location androidLocation);
}

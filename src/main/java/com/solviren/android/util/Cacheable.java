package com.solviren.android.util;

import java.io.InputStream;

/**
 * A callback that turns a cached or downloaded stream into an object. Returning null marks the
 * data invalid, and the cache entry is then removed.
 */
public interface Cacheable {

    /**
     * Called by {@link CachedDownloader} when an item is retrieved from the cache or downloaded from the web.
     *
     * @param item The item input stream
     * @return The constructed/un-marshalled item instance
     */
    Object validate(InputStream item);

    /**
     * Returns true if the item should be downloaded to the device.
     */
    boolean download();
}

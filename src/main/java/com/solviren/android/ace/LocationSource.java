package com.solviren.android.ace;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.commoncore.model.Location;

/**
 * Source for user's current location. Clients register with the location source to receive notifications
 * of new locations. Also used to fetch the user's current location.
 */
public interface LocationSource {

    /**
     * The callback carries no data; receivers fetch the location through getLastKnownLocation.
     */
    public interface LocationCallback {
        /**
         * New location received and can be retrieved via
         * {@link LocationSource#getLastKnownLocation()}.
         */
        void onNewLocationReceived();
    }

    /**
     * Last known current location.
     *
     * @return Location our last read or best know location. May be stale or very old data.
     */
    public @Nullable Location getLastKnownLocation();

    /**
     * Registers a listener to receive location updates. Clients are responsible for unregistering
     * their listener when no longer in use.
     */
    void register(@NonNull LocationCallback callback);

    /**
     * Unregister a previously registered listener.
     *
     * @param callback Callback to unregister from receiving new location notifications.
     */
    void unregister(@NonNull LocationCallback callback);

}

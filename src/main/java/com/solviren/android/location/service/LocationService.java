package com.solviren.android.location.service;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.location.LocationListener;

import java.util.List;

/**
 * The location source the app and navigation listen to. Implementations start their backend with
 * the first listener and stop it with the last.
 */
public interface LocationService {

    /**
     * @return true if the listener was added, false if it was already registered.
     */
    boolean addListener(LocationListener locationListener);

    void removeListener(LocationListener locationListener);

    /**
     * @return the registered listeners.
     */
    List<LocationListener> getListeners();

    /**
     * @return the last location the backend reported, or null before the first one.
     */
    Location getLastKnownLocation();

    /**
     * Re-evaluates whether the backend should be listening (e.g. after a permission change).
     */
    void recheckListeningStatus();

    /**
     * Stops the backend while keeping the listeners.
     */
    void suspend();

    /**
     * Undoes {@link #suspend()}.
     */
    void restore();
}

package com.solviren.android.location;

import com.solviren.android.location.mock.LocationSimulationStrategy;
import com.solviren.android.model.Location;

import java.util.List;

/**
 * Location service interface.
 */
public interface ILocationService {
	/**
	 * Adds a location listener to the list of those notified when a location
	 * update is available.
	 * 
	 * @param listener
	 * @return True if the listener was actually added, false if it was a
	 *         duplicate.
	 */
	public boolean addListener(LocationListener listener);

	/**
	 * Removing a listener that was never added does nothing to the list.
	 */
	public void removeListener(LocationListener listener);

	public boolean hasListeners();

	/**
	 * Returns the live list, so changes made through it affect who is notified.
	 */
	public List<LocationListener> getListeners();

	/**
	 * Recording track, you could stop tracking later with
	 * stopRecording();
	 * 
	 * @param organizationalId
	 * @return id of the track being recorded
	 */
	public long startRecording(long organizationalId);

	/**
	 * Safe to call when nothing is recording, since it then has no effect.
	 */
	public void stopRecording();

	public LocationSimulationStrategy getStrategy();

	public void setStrategy(LocationSimulationStrategy strategy);

	/**
	 * Gets the last known location if it is available, otherwise null is
	 * returned.
	 * 
	 * @return Last known location if available, null otherwise.
	 */
	public Location getLastKnownLocation();

	/**
	 * Drops all listeners. Location updates are then no longer sent to anyone.
	 */
	public void stop();

}

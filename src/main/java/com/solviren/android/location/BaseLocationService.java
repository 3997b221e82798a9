package com.solviren.android.location;

import android.content.Context;
import android.util.Log;

import com.solviren.android.config.IPlatformConfiguration;
import com.solviren.android.config.PlatformApplication;
import com.solviren.android.location.mock.LocationSimulationStrategy;
import com.solviren.android.location.track.ITrackRecorder;
import com.solviren.android.location.track.TrackRecorderFactory;
import com.solviren.android.model.Location;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The base class for location provider services.
 */

public class BaseLocationService implements ILocationService {
	private static final String LOG_TAG = "mq.android.location.baselocationservice";
	private static final float MAX_USABLE_ACCURACY = 100;

	protected Location lastLocation;
	protected Context context;
	/**
	 * Copy-on-write lets listeners add or remove themselves while being notified without a
	 * ConcurrentModificationException.
	 */
	protected List<LocationListener> locationListeners = new CopyOnWriteArrayList<LocationListener>();
	private ITrackRecorder trackRecorder;
	protected LinkedList<Location> previousLocations = new LinkedList<Location>();
	private float previousBearing;
	private LocationSimulationStrategy strategy;
	protected LinkedList<Float> previousSpeeds = new LinkedList<Float>();
	private int rejectCount;
	private int goodLocationCount;
	private int badLocationCount;
	private boolean gpsStable;

	private final float priorDistanceTolerance = 10;
	private final float bearingDeltaLimit = 35;

	public BaseLocationService(Context context) {
		this.context = context;
	}

	/**
	 * Duplicates are found by equals. Null would throw when its class name is logged.
	 */
	public boolean addListener(LocationListener listener) {
		boolean wasAdded = false;
		if (!locationListeners.contains(listener)) {
			Log.d(LOG_TAG, "Adding location listener: "
					+ listener.getClass().getName() + ", "
					+ locationListeners.size());
			locationListeners.add(listener);
			wasAdded = true;
		}
		return wasAdded;
	}

	public void removeListener(LocationListener listener) {
		Log.d(LOG_TAG, "Removing location listener: "
				+ listener.getClass().getName());
		locationListeners.remove(listener);
	}

	public boolean hasListeners() {
		return locationListeners.size() != 0;
	}

	public List<LocationListener> getListeners() {
		return this.locationListeners;
	}

	/**
	 * Start recording a track.
	 * 
	 * @param organizationalId
	 *            id passed to the track recorder
	 * @return id of the track being recorded
	 */
	public long startRecording(long organizationalId) {
		// The recorder is made once and reused, so later recordings go to the same recorder
		// instance.
		if (trackRecorder == null) {
			trackRecorder = TrackRecorderFactory.getRecorder(
					0, context);
		}
		trackRecorder.startRecording(organizationalId);
		// addListener ignores duplicates, so starting twice does not register the recorder twice.
		this.addListener(trackRecorder);
		long recordingTrackId = trackRecorder.getRecordingTrackId();
		
		// This cast needs the application context to be a PlatformApplication, or it throws
		// ClassCastException.
		IPlatformConfiguration config = ((PlatformApplication) context
				.getApplicationContext()).getConfig();
		config.setRecordingTrackId(recordingTrackId);
		config.setRecording(true);
		
		return trackRecorder.getRecordingTrackId();
	}

	/**
	 * Stops recording the track if it was in recording mode.
	 */
	public void stopRecording() {
		if (trackRecorder != null) {
			trackRecorder.stopRecording();
			this.removeListener(trackRecorder);
			IPlatformConfiguration config = ((PlatformApplication) context
					.getApplicationContext()).getConfig();
			// A track id of -1 marks that no recording is running.
			config.setRecordingTrackId(-1);
			config.setRecording(false);
		}
	}

	/*
	 * Called by location subscribers on location changes.
	 */
	protected void locationChanged(Location location) {

		// The tag is only logged. Processing runs the simulation strategy first, then stability,
		// then filtering, then smoothing, so the filter and smoother see the simulated location.
		if(location.name !=null){
			Log.d(LOG_TAG,
					String.format("Location tag: %s", location.name));
		}
		
		
		if (strategy != null) {
			location = strategy.getLocation(location);
		}

		// set gps stability flag
		updateStability(location);

		location = filterLocation(location);

		location = smoothBearingAndSpeed(location);

		// Only an accepted fix becomes the last known location for the next setVectorFrom;
		// filterLocation has already recorded one accepted after repeated rejections.
		if (!location.beyondMovementLimits) {
			lastLocation = location;
		}

		// notify registered listeners
		for (LocationListener ll : locationListeners) {
			ll.onLocationChange(location);
		}
	}

	/**
	 * Links each fix to the prior one, then flags a jump of speed 54 or more once the GPS is
	 * stable. A flagged fix is still returned and broadcast, but lastLocation only moves past it
	 * after the third reject in a row, so a real change of speed is not blocked for good.
	 */
	private Location filterLocation(Location location) {
		// determine vector between this location and the one prior.
		// this will be used to eliminate bad/bouncing locations.
		// also record and speed between them.

		if (lastLocation != null) {
			location.setVectorFrom(lastLocation);
		}

		if (gpsStable) {
			// gps speed stabilization
			if (location.speed >= 54.0d) {
				location.beyondMovementLimits = true;
				rejectCount++;
			}
		}
		// accept the location unless it was rejected, or after repeated rejections
		if (!location.beyondMovementLimits || rejectCount >= 3) {
			lastLocation = location;
			rejectCount = 0;
		}
		return location;
	}

	/**
	 * Bearing is worked out from the oldest of up to three stored fixes rather than from the raw
	 * GPS value. Stored fixes are ten or more units apart and turn by no more than 35 degrees a
	 * step, so heading jitter when stopped or slow is damped.
	 */
	private Location smoothBearingAndSpeed(Location location) {
		// if the last posted location is signficantly different from the new
		// location
		// then save the new location in the queue for future bearing
		// maintenance and remove the oldest from the queue.

		if (previousLocations.isEmpty()) {
			previousLocations.add((Location) location.clone());
			previousBearing = location.bearing;
		} else if (location.distanceTo(previousLocations
				.get(previousLocations.size() - 1)) >= priorDistanceTolerance
				&& !location.beyondMovementLimits) {
			// record as significant based on distance
			location.significantChange = true;

			// handle bearing changes
			Location newLoc = (Location) location.clone();
			// The delta is a plain difference and is not wrapped, so a move from 350 to 10 reads
			// as -340 and is clamped to -35, turning the stored bearing the long way round.
			float bearingDelta = newLoc.bearing - previousBearing;

			// limit max bearing change
			bearingDelta = Math
					.max(bearingDelta, -1 * bearingDeltaLimit);
			bearingDelta = Math.min(bearingDelta, bearingDeltaLimit);
			newLoc.bearing = previousBearing + bearingDelta;

			// Wraps back into range after the clamp, for example 350 + 35 = 385 becomes 25. A
			// value of exactly 360 is left as it is.
			if (newLoc.bearing > 360) {
				newLoc.bearing -= 360;
			} else if (newLoc.bearing < 0) {
				newLoc.bearing += 360;
			}

			previousBearing = newLoc.bearing;

			previousLocations.add(newLoc);

			// Keeps the window at three stored fixes, dropping the oldest first.
			while (previousLocations.size() > 3) {
				previousLocations.remove(0);
			}
		}

		// smooth location bearing
		location.bearing = previousLocations.get(0).bearingTo(location);

		// smooth speed average
		if (!location.beyondMovementLimits) {
			previousSpeeds.add(location.speed);
		}

		while (previousSpeeds.size() > 3) {
			previousSpeeds.remove(0);
		}

		float speedSum = 0;
		for (float ps : previousSpeeds) {
			speedSum += ps;
		}

		// If the very first fix is flagged, the list is empty and this is 0/0, which gives NaN in
		// float maths.
		location.smoothSpeed = speedSum / previousSpeeds.size();

		return location;
	}

	/**
	 * Stability needs three good fixes in a row (accuracy above 0 and no more than 100) to turn on
	 * and three bad ones in a row to turn off. A fix with accuracy 0 or below changes nothing.
	 */
	private void updateStability(Location location) {
		if (location.accuracy > 0) {
			if (location.accuracy <= MAX_USABLE_ACCURACY) {
				badLocationCount = 0;
				goodLocationCount++;
				if (goodLocationCount >= 3) {
					if (!gpsStable) {
						Log.d(LOG_TAG, "GPS stable");
					}
					gpsStable = true;
				}
			} else {
				goodLocationCount = 0;
				badLocationCount++;
				if (badLocationCount >= 3) {
					if (gpsStable) {
						Log.d(LOG_TAG, "GPS no longer stable");
					}
					gpsStable = false;
				}
			}
		}
	}

	public LocationSimulationStrategy getStrategy() {
		return strategy;
	}

	public void setStrategy(LocationSimulationStrategy strategy) {
		this.strategy = strategy;
	}

	public Location getLastKnownLocation() {
		return lastLocation;
	}

	public void stop() {
		locationListeners.clear();
	}
}

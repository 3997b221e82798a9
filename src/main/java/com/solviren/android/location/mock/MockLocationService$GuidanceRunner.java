/*
 * Background task that steps a TripSimulator and publishes each location it returns to the owning
 * MockLocationService. It paces the loop from the simulator's update rate and the configured
 * speed-up factor. It reads mSimulator and mConfigProvider straight from the service, so both must
 * be set before the task executes. The loop ends when the simulator returns null or throws, when
 * stop() is called, or when the thread is interrupted.
 */
package com.solviren.android.location.mock;

import android.os.AsyncTask;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.Location;

public class MockLocationService$GuidanceRunner extends AsyncTask<Void, Location, Void> {

    final MockLocationService mService;

    private boolean keepRunning = true;

    public MockLocationService$GuidanceRunner(final MockLocationService service) {
        super();
        mService = service;
    }


    @Override
    protected Void doInBackground(Void... args) {
        while (keepRunning && !Thread.interrupted()) {

            // Delay based on the update rate and the speed-up factor
            final float delay = 1000f / TripSimulator.UPDATES_PER_SECOND / mService.mConfigProvider.getSpeedUpFactor();

            try {
                Location loc = mService.mSimulator.getNextLocation();

                if (loc != null) {
                    publishProgress(loc);
                } else {
                    // A null location ends the loop after one more sleep.
                    keepRunning = false;
                }

            } catch (Exception e) {
                L.e("Error stopping guidance.", e);
                // Any exception from the simulator ends the task at once, skipping the trailing
                // sleep.
                break;
            }
            try {
                Thread.sleep((long) delay);
            } catch (Exception e) {
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Location... locations) {
        // A missing location is forwarded as null, which the service treats as the
        // loading-finished signal.
        if (locations == null || locations[0] == null) {
            mService.locationChanged(null);
            return;
        }

        mService.locationChanged(locations[0]);
    }

    public void stop() {
        keepRunning = false;
    }
}

/*
 * Background task that publishes the same fixed coordinate, with accuracy 6, to its
 * MockLocationService about every two seconds. It keeps going until stop() is called or the thread
 * is interrupted. Each location is built on the worker thread. publishProgress hands it to
 * onProgressUpdate on the main thread, which forwards it to locationChanged.
 */
package com.solviren.android.location.mock;

import android.os.AsyncTask;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.Location;

public class MockLocationService$FixedPositionRunner extends AsyncTask<Void, Location, Void> {

    final MockLocationService mService;

    /**
     * Cleared by stop(); the loop also ends when the thread is found interrupted, as cancel(true)
     * causes.
     */
    private boolean keepRunning = true;

    public MockLocationService$FixedPositionRunner(final MockLocationService service) {
        super();
        mService = service;
    }

    @Override
    protected Void doInBackground(Void... args) {
        if (keepRunning) {
            while (keepRunning && !Thread.interrupted()) {
                L.d("FixedPositionRunner running....");

                try {
                    // The sleep comes before each publish, so the first position arrives about two
                    // seconds after the task starts.
                    Thread.sleep(2000);
                } catch (Exception e) {
                }

                Location location = new Location();
                location.setLatitude(-37.68570f);
                location.setLongitude(144.925140f);
                location.setAccuracy(6);
                publishProgress(location);
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Location... args) {
        L.d( "FixedPositionRunner.onProgressUpdate()" );

        // A null array is passed on as null, which the service's locationChanged treats as the
        // loading-finished signal rather than as a position.
        if (args == null) {
            mService.locationChanged(null);
        } else {
            mService.locationChanged(args[0]);
        }
    }

    public void stop()
    {
         keepRunning = false;
    }

}

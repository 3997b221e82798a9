/*
 * Background task that replays the static MockLocationService.sPointsToSimulate list as a series
 * of locations. getLocations copies the points into new Location objects. If there are any, it
 * stores a GPX_LOADED event holding the first and last entries on the service, then publishes null
 * progress so that the service fires that event on the main thread. doInBackground then publishes
 * each location in order with a wait between them. It stops early once stop() clears the flag.
 */
package com.solviren.android.location.mock;

import android.os.AsyncTask;

import com.solviren.android.common.event.Event;
import com.solviren.android.common.event.EventType;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.model.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MockLocationService$LocationRunner extends AsyncTask<Void, Location, Void> {

    final MockLocationService mService;

    /**
     * Checked before each point, so stop() takes effect after the current sleep finishes.
     */
    private boolean mKeepRunning = true;

    public MockLocationService$LocationRunner(final MockLocationService service) {
        super();
        mService = service;
    }

    private List<Location> getLocations() {

        // An absent or empty point list gives an empty result; then no event is stored and nothing
        // is published.
        List<Location> pathLocations = new ArrayList<Location>();

        // transform the geopoints into locations
        if (MockLocationService.sPointsToSimulate != null) {

            Iterator<LatLng> pointIterator =
                    MockLocationService.sPointsToSimulate.iterator();
            while (pointIterator.hasNext()) {

                LatLng mapquestPoint = pointIterator.next();

                pathLocations.add(new Location(mapquestPoint.getLatitude(), mapquestPoint.getLongitude()));
            }
        }

        if (pathLocations.size() > 0) {

            /**
             * Notify any listeners that we are done loading the gpx file
             */
            Location startLocation = pathLocations.get(0);
            Location endLoction = pathLocations.get(pathLocations.size() - 1);
            Event loadedEvent = new Event(EventType.GPX_LOADED);
            loadedEvent.addParam("start", startLocation);
            loadedEvent.addParam("end", endLoction);

            mService.mLoadedEvent = loadedEvent;

            // Null progress is the loading-done signal: onProgressUpdate passes it on as null, and
            // the service's locationChanged then triggers mLoadedEvent.
            publishProgress((Location[]) null);
        }

        return pathLocations;

    }

    @Override
    protected Void doInBackground(Void... args) {

        List<Location> pathLocations = getLocations();

        if (pathLocations != null) {
            int count = pathLocations.size();

            for (int i = 0; i < count && mKeepRunning; i++) {

                Location location = pathLocations.get(i);

                // Two seconds is the default gap, used for the last point and whenever either
                // neighbour lacks a positive timestamp.
                int delay = 2000;

                 // add accuracy
                if (location.getAccuracy() == 0) {
                    location.setAccuracy(10);
                }

                if (count > i + 1) {

                    Location nextLocation = pathLocations.get(i + 1);

                    // check if we have timestamp info, convert it to delay
                    if (location.mUtcTimeMillis > 0 && nextLocation.mUtcTimeMillis > 0) {
                        // With timestamps, the gap is the real time between the two points divided
                        // by the speed-up factor; for example, 5000 ms apart at factor 2.5 gives
                        // 2000 ms. A later point with an earlier time gives a negative delay,
                        // which makes Thread.sleep throw. That exception is ignored, so the next
                        // point follows at once.
                        delay = (int) ((nextLocation.mUtcTimeMillis - location.mUtcTimeMillis) /
                                mService.mConfigProvider.getSpeedUpFactor());
                    }

                }

                publishProgress(location);

                try {
                    Thread.sleep(delay);
                } catch (Exception ex) {
                    // ignore
                }

            }
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(Location... args) {
        if (args == null) {
            mService.locationChanged(null);
        } else {
            mService.locationChanged(args[0]);
        }
    }

    public void stop() {
        mKeepRunning = false;
    }

}

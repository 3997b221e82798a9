/*
 * Runs Tracker.track in an AsyncTask's background method, so the tracker's URL calls happen off
 * the calling thread.
 */
package com.solviren.android.geofencing.ads;

import android.os.AsyncTask;

public class AsyncTrackerSubmissionService implements TrackerSubmissionService {

	@Override
	public void notifyTracker(final Tracker tracker) {
		AsyncTask<Void, Void,Void> asyncTask= new AsyncTask<Void, Void,Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				tracker.track();
				return null;
			}
		};
		
		asyncTask.execute();
	}

}

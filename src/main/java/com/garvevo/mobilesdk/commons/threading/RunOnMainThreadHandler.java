package com.garvevo.mobilesdk.commons.threading;

import android.os.Handler;
import android.os.Looper;

public class RunOnMainThreadHandler extends Handler {

	public RunOnMainThreadHandler(Looper l) {
		super(l);
	}

	/**
	 * Run the runnable on the main thread
	 * 
	 * @param action
	 *            the action to run on the main thread
	 * @return true if the main thread handler is used, false otherwise
	 */
	public boolean runOnMainThread(final Runnable action) {
		boolean result = false;
		// Runs inline when already on the main thread and returns false; otherwise it posts
		// through this handler, so the Looper passed in decides which thread runs it.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			action.run();
		} else {
			post(new SafeRunnable() {

				@Override
				public void safeRun() {
					action.run();
				}
			});
			result = true;
		}
		return result;
	}
}

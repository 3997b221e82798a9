/*
 * Sends a tracking request for each URL in a list, each in the background, and only logs the
 * outcome. track logs every URL, noting whether it is a merchant-details or a carousel hit, and
 * passes it to processRequest. processRequest starts a new thread for that URL, which calls
 * executeRequest to run it through HttpUtil. No state is shared between requests, and the caller
 * never learns the result.
 */
package com.solviren.android.ace.event;

import android.util.Log;

import com.solviren.android.eventlog.Action;
import com.solviren.android.common.util.HttpUtil;

import java.util.List;

public class CarouselBrandedTracker {

    private static final String LOG_TAG = "mq.android.eventlog.carouseltracker";

    public void track(Action action, final List<String> urls) {
        // A null or empty list sends nothing; otherwise each URL gets its own thread, so three
        // URLs start three concurrent requests.
        if (urls != null && urls.size() != 0) {
            for (final String url : urls) {
                if (action == ACEAction.BIZLOC_DETAILS_MERCHANTACTION) {
                    Log.d(LOG_TAG, "Url sending to merchant details: " + url);
                } else {
                    Log.d(LOG_TAG, "Url sending to carousel tracking: " + url);
                }
                processRequest(url);
            }
        }
    }

    private void processRequest(final String url) {
        Thread runner = new Thread() {
            @Override
            public void run() {
                try {
                    executeRequest(url);
                } catch (Exception ex) {
                    Log.e(LOG_TAG, "Error executing carousel tracker: " + ex.getMessage());
                    ex.printStackTrace();
                }
            }
        };
        runner.start();
    }

    private void executeRequest(String url) {
        Log.d(LOG_TAG, "CarouselBrandedTracker.executeRequest()");
        String response = null;
        // A null response is treated as a failed request; exceptions and OutOfMemoryError are
        // logged and swallowed so the worker thread ends quietly.
        try {
            response = HttpUtil.runRequest(url);
            if (response != null) {
                Log.d(LOG_TAG, "Recevied 200 response");
            } else {
                Log.w(LOG_TAG, "HTTP " + response + " " + url);
            }
        } catch (Exception ex) {
            Log.w(LOG_TAG, "Error executing branded tracking: " + ex.getMessage());
        } catch (OutOfMemoryError oome) {
            Log.w(LOG_TAG, "Ran out of memory executing carousel tracking request: " +
                oome.getMessage());
        }
    }
}

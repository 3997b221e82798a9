/*
 * Background thread that periodically tells a TraceReporter to report, and filters incoming
 * locations by a minimum time gap. The first startCampaign starts the thread, later calls wake it,
 * and suspendCampaign makes it wait after its next cycle. It stops on interrupt or once the expiry
 * time passes, reporting one last time on the way out.
 */
package com.solviren.android.geofencing.trace;

import android.location.Location;

import com.solviren.android.commoncore.log.L;

public class TraceCampaignThread extends Thread {

    private long mExpiryTime;
    private boolean mIsRunning;
    private boolean mIsStarted;
    private Long mLastReportedLocationTimestamp;
    private int mMinimumLocationUpdateIntervalDurationMilliseconds;
    private int mMinimumReportIntervalDurationMilliseconds;
    private TraceReporter mReporter;

    /**
     * With no location recorded yet this is always true; with a 30 s interval, a fix taken 10,000
     * ms after the last one is dropped.
     */
    private boolean hasEnoughTimeElapsedSinceLastLocationUpdate(long millis) {
        return ((mLastReportedLocationTimestamp == null) || ((millis - mLastReportedLocationTimestamp.longValue()) >= ((long) mMinimumLocationUpdateIntervalDurationMilliseconds)));
    }

    public void addLocation(Location location) {
        // Uses the location's own timestamp rather than the clock, and nothing is recorded while
        // no reporter is set.
        if ((mReporter != null) && hasEnoughTimeElapsedSinceLastLocationUpdate(location.getTime())) {
            mReporter.addLocation(location);
            mLastReportedLocationTimestamp = Long.valueOf(location.getTime());
        }
    }
    
    public TraceReporter getReporter() {
        return mReporter;
    }
    
    public boolean isRunning() {
        return mIsRunning;
    }
    
    @Override
    public void run() {
        mIsStarted = true;
        while (!isInterrupted()) {
            if ((System.currentTimeMillis() < mExpiryTime)) {
                try {
                    synchronized (this) {
                        // When suspended it blocks until startCampaign notifies, then reports once
                        // before sleeping again.
                        if (!mIsRunning) {
                            wait();
                        }
                        if (mReporter != null) {
                            mReporter.report();
                        }
                    }
                    // Sleeping outside the monitor lets startCampaign and suspendCampaign acquire
                    // it during the interval.
                    TraceCampaignThread.sleep(mMinimumReportIntervalDurationMilliseconds);
                } catch (InterruptedException e) {
                    break;
                }
            } else {
                break;
            }
        }

        // Runs after an interrupt or expiry, so pending locations are flushed before the thread
        // ends.
        if (mReporter != null) {
            mReporter.report();
        }
    }
    
    public void setExpiryTime(long expiryTime) {
        mExpiryTime = expiryTime;
    }
    
    public void setMinimumLocationUpdateIntervalDuration(int seconds) {
        // For example, 30 seconds becomes 30000 ms.
        mMinimumLocationUpdateIntervalDurationMilliseconds = seconds * 1000;
    }
    
    public void setMinimumReportIntervalDuration(int seconds) {
        mMinimumReportIntervalDurationMilliseconds = seconds * 1000;
    }
    
    public void setReporter(TraceReporter reporter) {
        mReporter = reporter;
    }
    
    public synchronized void startCampaign() {
        // If the expiry was never set it stays 0, so this check fails and the thread never runs.
        if (System.currentTimeMillis() <= mExpiryTime) {
            mIsRunning = true;
            if (mIsStarted) {
                notify();
            } else {
                try {
                    start();
                } catch (IllegalThreadStateException e) {
                    L.e("TraceCampaignThread failed to start.", e);
                }
            }
        }
    }
    
    public synchronized void suspendCampaign() {
        mIsRunning = false;
        if (mReporter != null) {
            mReporter.report();
        }
    }
}

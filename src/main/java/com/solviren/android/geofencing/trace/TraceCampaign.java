/*
 * Ties a campaign's region policy to a background thread that batches location samples and reports
 * them. Every location update goes to the thread, while the thread is started or suspended only
 * when the position crosses the region boundary. The report interval, sample interval, reporter
 * and expiry are all held by the thread, so they should be set before startCampaign.
 */
package com.solviren.android.geofencing.trace;

import android.location.Location;

import com.solviren.android.geofencing.Campaign;
import com.solviren.android.geofencing.Campaign.LocationPolicy;

import java.util.Date;

public class TraceCampaign extends Campaign {

    private boolean mInside = false;
    private TraceCampaignThread mThread;
    
    /**
     * The thread is created here but only begins running on the first startCampaign call.
     */
    public TraceCampaign() {
        mThread = new TraceCampaignThread();
    }
    
    public void destroy() {
        mThread.interrupt();
    }
    
    public TraceReporter getReporter() {
        return mThread.getReporter();
    }
    
    public boolean isRunning() {
        return mThread.isRunning();
    }
    
    @Override
    public void setExpiry(Date expiryDate) {
        super.setExpiry(expiryDate);
        // Uses mExpiryTime as set by the superclass call just above, so the two statements must
        // stay in this order.
        mThread.setExpiryTime(mExpiryTime);
    }
    
    @Override
    public void setId(String id) {
        super.setId(id);
    }
    
    public void setReportFrequency(int seconds) {
        mThread.setMinimumReportIntervalDuration(seconds);
    }
    
    public void setReporter(TraceReporter reporter) {
        mThread.setReporter(reporter);
    }
    
    public void setSampleFrequency(int seconds) {
        mThread.setMinimumLocationUpdateIntervalDuration(seconds);
    }
    
    @Override
    public void startCampaign(Location location) {
        // Records the initial side of the region without any policy check, so the thread starts
        // even if the start location is outside an inside-only campaign.
        mInside = checkInside(location);
        mThread.addLocation(location);
        mThread.startCampaign();
    }
    
    @Override
    public void suspendCampaign() {
        mThread.suspendCampaign();
    }
    
    @Override
    public void updateLocation(Location location) {
        mThread.addLocation(location);
        boolean inside = checkInside(location);
        // Only a change of side acts; for example, outside with an outside policy (both false)
        // starts the thread, and moving inside then suspends it.
        if (mInside != inside) {
            mInside = inside;
            boolean inside2 = mLocationPolicies.contains(LocationPolicy.RegionInside);
            // run while the current position matches the campaign's region policy
            if ((inside && inside2) || !(inside || inside2)) {
                mThread.startCampaign();
            } else {
                mThread.suspendCampaign();
            }
        }
    }
}

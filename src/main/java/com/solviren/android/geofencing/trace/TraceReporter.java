/*
 * Collects location samples into a trace through a network client and sends it with device and
 * session identifiers. It sends only while the user has opted in to sharing. It also rotates a
 * session id kept by the adapter, replacing it once it is a day old. addLocation and report
 * synchronize on the same instance, since they are called from different threads.
 */
package com.solviren.android.geofencing.trace;

import android.location.Location;

import com.solviren.android.common.oat.model.OatTrace;
import com.solviren.android.common.oat.model.OatTrace.Mode;
import com.solviren.android.common.oat.service.OatTraceNetworkServiceClient;
import com.solviren.android.geofencing.GeofencingAdapter;

import java.net.URL;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class TraceReporter {

    /**
     * One day is 86,400,000 ms, which fits in an int.
     */
    private static final int SESSION_LENGTH_MS = (int) TimeUnit.DAYS.toMillis(1);

    private GeofencingAdapter mAdapter;
    private final OatTraceNetworkServiceClient mNetworkServiceClient;

    public TraceReporter(URL traceUrl, String appKey, GeofencingAdapter adapter) {
        mAdapter = adapter;
        mNetworkServiceClient = new OatTraceNetworkServiceClient(traceUrl, appKey, mAdapter.getPackageName(),
                mAdapter.getAppVersionCode(),
                mAdapter.getDeviceName(),
                mAdapter.getSdkVersion());
    }

    /**
     * Generates a new session id if it was never generated or if the current session is old enough
     */
    private void checkSessionId() {
        if (mAdapter.getGeoCampaignSessionId() == null || ((System.currentTimeMillis() - mAdapter.getGeoCampaignSessionStartTime()) > SESSION_LENGTH_MS)) {
            mAdapter.setGeoCampaignSessionId(UUID.randomUUID().toString());
            // Passes the new id to the client so later requests carry it, and the start time is
            // reset so the next rotation is a day away.
            mNetworkServiceClient.setGeoCampaignSessionId(mAdapter.getGeoCampaignSessionId());
            mAdapter.setGeoCampaignSessionStartTime(System.currentTimeMillis());
        }
    }

    public synchronized void addLocation(Location location) {
        // Opted-out users' locations are never added, so their trace stays empty.
        if (mAdapter.isSharingInfoOptedIn()) {
            mNetworkServiceClient.addLocation(location);
        }
    }

    protected OatTrace getTrace() {
        return mNetworkServiceClient.getTrace();
    }

    public synchronized void report() {
        // An empty trace sends nothing and leaves the session unchanged.
        if (!mNetworkServiceClient.getTrace().isEmpty()) {
            if (mAdapter.isSharingInfoOptedIn()) {
                mNetworkServiceClient.report(mAdapter.getDeviceId(), mAdapter.getDeviceIdType(),
                        mAdapter.getGeoCampaignSessionId());
            }
            // Runs after the send, so the report that triggers a rotation still carries the old
            // session id.
            checkSessionId();
        }
    }

    public void setMode(Mode mode) {
        mNetworkServiceClient.setMode(mode, mAdapter.isSharingInfoOptedIn(),
                mAdapter.getDeviceId(), mAdapter.getDeviceIdType(),
                mAdapter.getGeoCampaignSessionId());
    }

    public void setTransactionId(String sponsoredTransactionId) {
        mNetworkServiceClient.setTransactionId(sponsoredTransactionId);
    }
}

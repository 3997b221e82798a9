package com.solviren.tracking.reporting;

import android.content.Context;
import android.util.Log;
import com.solviren.tracking.TraceManager;
import com.solviren.tracking.core.reporting.LocationReporter;
import com.solviren.tracking.dataclient.LocationDatabaseClient;
import com.solviren.tracking.dataclient.TraceReceiverClient;
import com.solviren.tracking.logging.LogUtil;
import com.solviren.tracking.marshalling.LocationTraceMarshaller;
import com.solviren.tracking.model.LocationTrace;

/**
 * Uploads the stored traces to the trace receiver. The current trace is ended first, so new locations
 * go to a new trace; an uploaded trace is deleted, a failed one stays for the next report.
 */
public class TrackingLocationReporter implements LocationReporter {
    private static final String LOGGING_TAG = LogUtil.generateLoggingTag(TrackingLocationReporter.class);

    private final Context mContext;
    private final String mAccessKey;
    private final TraceReceiverClient.ForbiddenUploadListener mForbiddenUploadListener;
    private final TraceManager mTraceManager;
    private final LocationDatabaseClient mLocationDatabaseClient;
    private final TraceReceiverClient mTraceReceiverClient;

    public TrackingLocationReporter(Context context, String accessKey,
            TraceReceiverClient.ForbiddenUploadListener forbiddenUploadListener, TraceManager traceManager,
            LocationDatabaseClient locationDatabaseClient) {
        mContext = context;
        mAccessKey = accessKey;
        mForbiddenUploadListener = forbiddenUploadListener;
        mTraceManager = traceManager;
        mLocationDatabaseClient = locationDatabaseClient;
        mTraceReceiverClient = new TraceReceiverClient(LocationTraceMarshaller.INSTANCE);
    }

    @Override
    public void reportLocations() {
        mTraceManager.endCurrentTrace();
        for (final Long traceId : mLocationDatabaseClient.retrieveTraceIds()) {
            LocationTrace trace = mLocationDatabaseClient.retrieveTrace(traceId);
            if (trace == null) {
                continue;
            }
            if (trace.getLocations() == null || trace.getLocations().isEmpty()) {
                mLocationDatabaseClient.deleteTrace(traceId);
                continue;
            }
            mTraceReceiverClient.uploadLocationTrace(trace, mAccessKey, new TraceReceiverClient.UploadListener() {
                @Override
                public void onUploadSucceeded() {
                    mLocationDatabaseClient.deleteTrace(traceId);
                }

                @Override
                public void onUploadFailed(Exception e) {
                    Log.w(LOGGING_TAG, "Trace " + traceId + " not uploaded; kept for the next report.", e);
                }

                @Override
                public void onUploadForbidden() {
                    mLocationDatabaseClient.deleteTrace(traceId);
                    if (mForbiddenUploadListener != null) {
                        mForbiddenUploadListener.onUploadForbidden();
                    }
                }
            });
        }
    }
}

/*
 * Keeps one current location trace and builds it lazily from the device ID, session ID, mode,
 * tracking ID, app version, SDK level and properties, then persists it through the database
 * client. Changing the session, mode or tracking ID drops the current trace, so the next
 * getOrCreateCurrentTrace call starts a new trace with the new values. When no device ID was
 * supplied, the trace first uses the Android ID and is switched to the Play advertising ID if the
 * retriever reports one. The public state-changing methods are synchronized on the instance.
 */
package com.solviren.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.solviren.tracking.dataclient.LocationDatabaseClient;
import com.solviren.tracking.dataclient.PlayAdvertisingIdRetriever;
import com.solviren.tracking.logging.LogUtil;
import com.solviren.tracking.model.LocationTrace;

import java.util.Map;
import java.util.UUID;

/**
 * Trace manager class. Used to maintain a current trace, saving the trace to the database when
 * necessary.
 * 
 */
public class TraceManager {

    private static final String LOGGING_TAG = LogUtil.generateLoggingTag(TraceManager.class);

    private Context mContext;
    private LocationDatabaseClient mLocationDatabaseClient;

    private LocationTrace mTrace;
    private UUID mSessionId;
    private String mTrackingId;
    private LocationTrace.Mode mMode;

    private String mDeviceId;

    private Map<String, Object> mProperties;

    /**
     * Static, so the looked-up version code is cached for the process and shared across instances.
     */
    private static Integer mAppVersionCode;

    public TraceManager(Context context, String deviceId, Map<String, Object> properties,
            LocationDatabaseClient locationDatabaseClient) {
        // Traces start in passive mode until setMode is called.
        mMode = LocationTrace.Mode.PASSIVE;
        mContext = context;
        mDeviceId = deviceId;
        mProperties = properties;
        mLocationDatabaseClient = locationDatabaseClient;
    }

    /**
     * The first call after construction, or after the trace is ended, creates and persists a new
     * trace; later calls return that same trace.
     */
    public synchronized LocationTrace getOrCreateCurrentTrace() {
        if (mTrace == null) {
            mTrace = createTrace();
        }

        return mTrace;
    }

    /**
     * Only clears the reference; a trace already persisted stays in the database.
     */
    public synchronized void endCurrentTrace() {
        mTrace = null;
    }

    public synchronized void setSessionId(UUID sessionId) {
        mSessionId = sessionId;
        endCurrentTrace();
    }

    public synchronized void setMode(LocationTrace.Mode mode) {
        mMode = mode;
        endCurrentTrace();
    }

    public synchronized void setTrackingId(String trackingId) {
        mTrackingId = trackingId;
        endCurrentTrace();
    }

    private LocationTrace createTrace() {
        LocationTrace trace = new LocationTrace();

        // A null device ID means none was supplied, so the Android ID is used and marked ANDROID;
        // otherwise the supplied ID is marked USER.
        if (mDeviceId == null) {
            trace.setDeviceId(
                    Settings.Secure.getString(
                            mContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID)
            );

            trace.setDeviceIdType(LocationTrace.IdType.ANDROID);
        } else {
            trace.setDeviceId(mDeviceId);
            trace.setDeviceIdType(LocationTrace.IdType.USER);
        }

        trace.setSessionId(mSessionId);
        trace.setMode(mMode);
        trace.setTrackingId(mTrackingId);
        trace.setAppVersionCode(getAppVersionCode());
        trace.setSdkLevel(Build.VERSION.SDK_INT);
        trace.setProperties(mProperties);
        // The trace is saved before the advertising ID lookup, so the later update has a stored
        // trace to change.
        mLocationDatabaseClient.createTrace(trace);

        if (trace.getDeviceIdType() != LocationTrace.IdType.USER) {
            // device ID not explicitly supplied, retrieve Play services advertising ID if possible
            PlayAdvertisingIdRetriever.retrieveDeviceId(mContext,
                    new PlayAdvertisingIdRetriever.DeviceIdListener() {
                        @Override
                        public void onDeviceIdDetermined(String deviceId) {
                            String oldDeviceId = trace.getDeviceId();
                            LocationTrace.IdType oldDeviceIdType = trace.getDeviceIdType();
                            trace.setDeviceId(deviceId);
                            trace.setDeviceIdType(LocationTrace.IdType.PLAY_ADVERTISING);
                            // If the update fails, the old ID and type are restored, so the
                            // in-memory trace keeps matching what was stored.
                            try {
                                mLocationDatabaseClient.updateTrace(trace);
                            } catch (LocationDatabaseClient.DatabaseException e) {
                                Log.e(LOGGING_TAG, "Failed to update trace with new device id: "
                                        + trace.getDeviceId(), e);
                                trace.setDeviceId(oldDeviceId);
                                trace.setDeviceIdType(oldDeviceIdType);
                                Log.d(LOGGING_TAG, "Using previous device ID: "
                                        + trace.getDeviceId());
                            }
                        }
                    });
        }

        return trace;
    }

    public int getAppVersionCode() {
        if (mAppVersionCode == null) {
            String packageName = mContext.getPackageName();

            try {

                PackageInfo packageInfo =
                        mContext.getPackageManager().getPackageInfo(packageName, 0);
                mAppVersionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(LOGGING_TAG,
                        "Could not get package information for application: " + packageName, e);
                // A missing package caches 0, so the lookup is not retried.
                mAppVersionCode = 0;
            }
        }

        return mAppVersionCode;
    }

}

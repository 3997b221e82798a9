package com.solviren.android.ace.util;

import android.content.Context;
import android.os.AsyncTask;

import com.solviren.android.ace.config.AdConfigHolder;
import com.solviren.android.ace.config.DeviceIdConfigHolder;

/**
 * Reads the device id and the Google limit-ad-tracking setting off the main thread (both may ask
 * Play services), then hands them to the callback on the main thread.
 */
public class GoogleAdIdTask extends AsyncTask<Void, Void, Void> {

    /**
     * The device id type a DeviceIdConfigHolder reports for a Google advertising id.
     */
    private static final String DEVICE_ID_TYPE_AD = "ad";

    private final Context mContext;
    private final AdConfigHolder mAdConfigHolder;
    private final DeviceIdConfigHolder mDeviceIdConfigHolder;
    private final GoogleAdIdCallback mCallback;

    private String mDeviceId;
    private boolean mIsDeviceIdAdId;
    private boolean mLimitAdTracking = true;

    public GoogleAdIdTask(Context context, AdConfigHolder adConfigHolder,
            DeviceIdConfigHolder deviceIdConfigHolder, GoogleAdIdCallback callback) {
        mContext = context.getApplicationContext();
        mAdConfigHolder = adConfigHolder;
        mDeviceIdConfigHolder = deviceIdConfigHolder;
        mCallback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        mLimitAdTracking = mAdConfigHolder.isGoogleLimitAdTrackingEnabled(mContext);
        mDeviceId = mDeviceIdConfigHolder.getDeviceId();
        mIsDeviceIdAdId = DEVICE_ID_TYPE_AD.equals(mDeviceIdConfigHolder.getDeviceIdType());
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        mCallback.onComplete(mDeviceId, mIsDeviceIdAdId, mLimitAdTracking);
    }

    public interface GoogleAdIdCallback {
        void onComplete(String deviceId, boolean isDeviceIdAdId, boolean isLimitAdTrackingEnabled);
    }
}

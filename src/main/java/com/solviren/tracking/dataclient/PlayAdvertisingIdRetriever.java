/*
 * Fetches the advertising ID from Google Play services and caches it in a static field for the
 * rest of the process. A call either answers at once from the cache or starts a background task
 * that checks Play services availability, reads the ID, and on success stores and delivers it.
 */
package com.solviren.tracking.dataclient;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.solviren.tracking.ArgumentValidator;
import com.solviren.tracking.logging.LogUtil;

import java.io.IOException;

/** A utility class for retrieving the Android advertising ID using Google Play Services. */
public class PlayAdvertisingIdRetriever {

    private static String LOGGING_TAG = LogUtil.generateLoggingTag(PlayAdvertisingIdRetriever.class);

    private static String sDeviceId;

    /**
     * Retrieve the advertising ID asynchronously.
     *
     * @param context a {@link Context} used to connect to Google Play Services.
     * @param listener a {@link DeviceIdListener} to be notified of the device identifier upon discovery.
     */
    public static void retrieveDeviceId(Context context, DeviceIdListener listener) {
        ArgumentValidator.assertNotNull(context, "A Context is required.");
        ArgumentValidator.assertNotNull(listener, "A listener is required.");

        // With a cached ID the listener is called synchronously on the caller's thread; otherwise
        // the answer arrives later, and calls made before the first task finishes each start their
        // own task.
        if (sDeviceId == null) {
            new AdvertisingIdTask(context, listener).execute();
        } else {
            listener.onDeviceIdDetermined(sDeviceId);
        }
    }

    private static class AdvertisingIdTask extends AsyncTask<Void, Void, String> {

        private Context mContext;
        private DeviceIdListener mListener;

        public AdvertisingIdTask(Context context, DeviceIdListener listener) {
            // Holds the application context so the task does not keep the caller's component alive
            // while it runs.
            mContext = context.getApplicationContext();
            mListener = listener;
        }

        @Override
        protected String doInBackground(Void... params) {
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext);
            if (resultCode == ConnectionResult.SUCCESS) {
                try {
                    AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    // A null info or any caught failure ends as a null result, which onPostExecute
                    // ignores.
                    return advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    Log.e(LOGGING_TAG, "Play Advertising ID retrieval failed.", e);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String deviceId) {
            // Runs on the main thread; when no ID was obtained the listener is never called and
            // nothing is cached, so the next request tries again.
            if (deviceId != null) {
                sDeviceId = deviceId;
                Log.d(LOGGING_TAG, "Device ID determined: " + sDeviceId);
                mListener.onDeviceIdDetermined(sDeviceId);
            }
        }
    }

    public interface DeviceIdListener {

        /** Called when the device identifier is successfully retrieved. */
        void onDeviceIdDetermined(String deviceId);
    }
}

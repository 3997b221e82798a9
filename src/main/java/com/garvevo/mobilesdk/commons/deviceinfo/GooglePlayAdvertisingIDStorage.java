/*
 * Reads the Google Play advertising ID on a separate thread and waits at most one second for it,
 * then returns whatever DeviceID is stored. The worker writes the shared static deviceID and
 * counts down a latch in finally, so the waiting caller is released on success or failure. The
 * method is synchronized on the class, so only one caller at a time starts a worker and waits.
 */
package com.garvevo.mobilesdk.commons.deviceinfo;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.garvevo.mobilesdk.commons.log.SDKLogLevel;
import com.garvevo.mobilesdk.commons.log.SDKLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GooglePlayAdvertisingIDStorage {

    /**
     * Holds the last successful result across calls: a failed or timed-out read returns the
     * earlier value, or null if no read has ever succeeded.
     */
    static DeviceID deviceID;

    static final SDKLogger LOGGER = SDKLogger.getInstance(GooglePlayAdvertisingIDStorage.class);

    private static final String GOOGLE_PLAY_ADVERTISING_ID_STORAGE_READ_ID_THREAD = "GooglePlayAdvertisingIDStorage-ReadIDThread";
    private static final int READ_ID_TIMEOUT_IN_MILLIS = 1000;    

    public synchronized static DeviceID getAdvertiserID(final Context context) {

        long startTime = System.currentTimeMillis();
        final CountDownLatch readIdThreadLatch = new CountDownLatch(1);

        Thread readIdThread = new Thread(GOOGLE_PLAY_ADVERTISING_ID_STORAGE_READ_ID_THREAD) {
            public void run() {
                // Debug output is emitted only when the configured level is at or below D.
                if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
                    LOGGER.d("Started READ ADVERTISING ID thread.");
                }
                try {
                    final AdvertisingIdClient.Info ai = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    deviceID = new DeviceID(ai.getId(), ai.isLimitAdTrackingEnabled(), DeviceID.Source.ADVERTISING_ID);
                    if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
                        LOGGER.d("READ ADVERTISING ID thread finished.");
                    }
                } catch (final Exception e) {
                    if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
                        LOGGER.d("Started READ ADVERTISING ID failed with error.", e);
                    }
                } finally {
                    readIdThreadLatch.countDown();
                }
            }
        };
        readIdThread.start();
        try {
            // The boolean returned by await is ignored; a timeout is detected instead by checking
            // whether the worker is still alive.
            readIdThreadLatch.await(READ_ID_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS);
            if(readIdThread.isAlive()) {
                if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
                    LOGGER.d("Interrupting READ ADVERTISING ID thread.");
                }
                // Interrupt only requests a stop; a worker that finishes afterwards still writes
                // deviceID, and a later call may return that value.
                readIdThread.interrupt();
            }
        } catch (InterruptedException e) {
        }
        
        if(SDKLogger.getLogLevel().getLevel() <= SDKLogLevel.D.getLevel()) {
            LOGGER.d("Obtained Advertising id in "+ (System.currentTimeMillis() - startTime) + " ms.");
        }
        return deviceID;
    }
}

// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): no positioning server is reachable, so registration is refused, no tiles are fetched and every location request ends with WPS_ERROR_SERVER_UNAVAILABLE. Callbacks come on a worker thread, as from the SDK.
package com.skyhookwireless.wps;

import android.content.Context;

public class XPS {

    private volatile boolean aborted;

    public XPS(Context context) {
    }

    public void registerUser(WPSAuthentication registrationAuth, WPSAuthentication newAuth,
            final RegistrationCallback callback) {
        run(new Runnable() {
            @Override
            public void run() {
                callback.handleError(WPSReturnCode.WPS_ERROR_SERVER_UNAVAILABLE);
                callback.done();
            }
        });
    }

    public void setTiling(String dirPath, long maxDataSizePerSession, long maxDataSizeTotal,
            TilingListener listener) {
        // no tile server: nothing is downloaded, so the listener is never called
    }

    public void getXPSLocation(WPSAuthentication auth, int period, int desiredXpsAccuracy,
            final WPSPeriodicLocationCallback callback) {
        aborted = false;
        run(new Runnable() {
            @Override
            public void run() {
                if (!aborted) {
                    callback.handleError(WPSReturnCode.WPS_ERROR_SERVER_UNAVAILABLE);
                }
                callback.done();
            }
        });
    }

    public void abort() {
        aborted = true;
    }

    private static void run(Runnable runnable) {
        new Thread(runnable, "XPS").start();
    }
}

// Stand-in for the Wireless Registry observer SDK (not served): records whether the observer runs; it scans nothing.
package com.wirelessregistry.observersdk.policy;

import android.content.Context;

public class SimplePolicy {

    private static boolean observing;

    public static synchronized void startObserver(Context context) {
        observing = true;
    }

    public static synchronized void cancelObserver(Context context) {
        observing = false;
    }

    public static synchronized boolean isObserving() {
        return observing;
    }
}

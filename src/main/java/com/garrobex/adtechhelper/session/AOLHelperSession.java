package com.garrobex.adtechhelper.session;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton class for tracking when a period of inactivity has passed.
 */
public class AOLHelperSession {
    /**
     * Lazy creation is unsynchronized, so concurrent first calls to getInstance could create
     * separate instances.
     */
    private static  AOLHelperSession instance = null;

    // Timer fires after CHECK_DELAY ms to see if we have to notify a session was closed.
    private static final int CHECK_DELAY = 10000;

    // Callbacks.
    HashSet<AOLHelperSessionCallback> callbacks = new HashSet<AOLHelperSessionCallback>();

    // A count of sessions currently open.
    static int activeCount = 0;

    // Delay timer for tracking idle sessions.
    Timer idleTimer;

    /**
     * Private singleton constructor.
     */
    private AOLHelperSession() {
    }

    /**
     * Public access.
     */
    public static  AOLHelperSession getInstance() {
        if (instance == null) {
            instance = new AOLHelperSession();
        }
        return instance;
    }

    /**
     * Call when a tracked instance begins updating.
     */
    public synchronized void beginSession() {
        // A session only starts when nothing is open and no idle timer is pending; a begin within
        // CHECK_DELAY of the last end continues the old session silently.
        if (activeCount == 0 && idleTimer == null) {
            // New session!
            for (AOLHelperSessionCallback cb : callbacks) {
                cb.onSessionStarted();
            }
        }
        // Cancel the session timer if it's running.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        activeCount++;
    }

    /**
     * Call when a tracked instance ends updating.
     */
    public synchronized void endSession() {
        // Every endSession must pair with an earlier beginSession; an extra call drives the count
        // negative, and the idle timer then never starts.
        activeCount--;
        // Start delay timer.
        if (activeCount == 0) {
            // A pending timer is cancelled before replacing it so only one end notification can be
            // outstanding.
            if (idleTimer != null) {
                idleTimer.cancel();
            }
            idleTimer = new Timer();
            idleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer thread without the lock; the count is rechecked because a
                    // beginSession may have happened meanwhile.
                    if (activeCount == 0) {
                        for (AOLHelperSessionCallback cb : callbacks) {
                            cb.onSessionEnded();
                        }
                        idleTimer = null;
                    }
                }
            }, CHECK_DELAY);
        }
    }

    /**
     * Callback interface for receiving notifications about AOLHelperSession session events.
     */
    public interface AOLHelperSessionCallback {
        /**
         * Called when a session is being opened.
         */
        void onSessionStarted();

        /**
         * Called when a session ends.
         */
        void onSessionEnded();
    }
}

/*
 * Simulates outages that last whole intervals, using a timer thread that draws a new status 10
 * seconds after construction and then every 30 seconds. getStatus only returns the latest draw, so
 * the status stays the same between timer runs.
 */
package com.solviren.android.network;

import android.util.Log;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This simulates network failure by flipping the connection on/off indefinitely.
 */
public class RandomTimeDurationFailureStrategy implements NetworkSimulationStrategy {
    private static final String LOG_TAG = "mq.android.network";

    private static final float DEFAULT_FAILURE_PERCENTAGE = 0.5f;

    private NetworkMonitorService service;
    private Random random;
    private Float failurePercentage;

    /**
     * This is null until the first timer run, so for the first 10 seconds getStatus returns null,
     * which NetworkMonitorService.getStatus passes on without changing its own status.
     */
    NetworkStatus status;

    public RandomTimeDurationFailureStrategy() {
        if (failurePercentage == null) {
            failurePercentage = DEFAULT_FAILURE_PERCENTAGE;
        }
        random = new Random();
        Timer timer = new Timer();

        int delay = 10000; // delay for 10 sec.
        int period = 30000; // repeat every 30 sec.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                float num = random.nextFloat();
                // The task reads the field on each run, so setFailurePercentage affects later
                // draws; with the default of 0.5, each draw is even odds.
                if (num < failurePercentage) {
                    Log.d(LOG_TAG, "RandomTimeDuration status == DISCONNECTED");
                    status = NetworkStatus.DISCONNECTED;
                } else {
                    Log.d(LOG_TAG, "RandomTimeDuration status == CONNECTED");
                    status = NetworkStatus.CONNECTED;
                }
            }
        }, delay, period);
    }

    public void setFailurePercentage(Float failurePercentage) {
        this.failurePercentage = failurePercentage;
    }

    public NetworkStatus getStatus() {
        return status;
    }
}

/*
 * Simulates an unreliable connection by drawing a new random number on every status query and
 * reporting DISCONNECTED with the configured probability.
 */
package com.solviren.android.network;

import android.util.Log;

import java.util.Random;

public class RandomFailureStrategy implements NetworkSimulationStrategy {
    private static final String LOG_TAG = "mq.android.network";

    private static final float DEFAULT_FAILURE_PERCENTAGE = 0.2f;
    private Float failurePercentage;

    public void setFailurePercentage(Float failurePercentage) {
        this.failurePercentage = failurePercentage;
    }

    public NetworkStatus getStatus() {
        NetworkStatus status;
        // A null setting falls back to 0.2, which is then kept in the field.
        if (failurePercentage == null) {
            failurePercentage = DEFAULT_FAILURE_PERCENTAGE;
        }

        Random rand = new Random();
        float num = rand.nextFloat();
        Log.d(LOG_TAG, "Random failure number: " + num);
        // nextFloat is uniform in [0, 1), so with 0.2 a draw of 0.15 fails and a draw of 0.2 or
        // more succeeds; a setting of 0 never fails and 1 always fails.
        if (num < failurePercentage) {
            Log.d(LOG_TAG, "Simulated connection failure...");
            status = NetworkStatus.DISCONNECTED;
        } else {
            Log.d(LOG_TAG, "Successful connection...");
            status = NetworkStatus.CONNECTED;
        }
        return status;
    }
}

/*
 * Simulates an unreliable network by rewriting a shared status from a Timer thread. The first
 * change comes after 10 seconds and later ones every 30 seconds. On each change the status becomes
 * DISCONNECTED with the failure probability and CONNECTED otherwise.
 */
package com.solviren.android.commoncore.network;

import com.solviren.android.commoncore.log.L;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RandomTimeDurationFailureStrategy implements NetworkSimulationStrategy {
    private static final float DEFAULT_FAILURE_PERCENTAGE = .5f;
    NetworkStatus mStatus;
    Float mFailurePercentage;
    final Random mRandom;

    public RandomTimeDurationFailureStrategy() {
        // The field is always null here, so the 0.5 default always applies until
        // setFailurePercentage replaces it.
        if (mFailurePercentage == null) {
            mFailurePercentage = DEFAULT_FAILURE_PERCENTAGE;
        }
        mRandom = new Random();

        final Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // nextFloat is uniform in [0,1), so 0.5 disconnects about half the ticks, 0 never
                // does and 1 always does.
                if (mRandom.nextFloat() < mFailurePercentage) {
                    L.d("RandomTimeDuration status == DISCONNECTED");
                    mStatus = NetworkStatus.DISCONNECTED;
                } else {
                    L.d("RandomTimeDuration status == CONNECTED");
                    mStatus = NetworkStatus.CONNECTED;
                }
            }
        }, 10 * 1000, 30 * 1000);
    }

    @Override
    public NetworkStatus getStatus() {
        // Null until the first timer tick.
        return mStatus;
    }

    public void setFailurePercentage(Float failurePercentage) {
        this.mFailurePercentage = failurePercentage;
    }
}

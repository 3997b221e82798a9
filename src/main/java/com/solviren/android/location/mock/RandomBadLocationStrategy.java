/*
 * Passes location fixes through unchanged most of the time, and sometimes returns a copy shifted
 * by a random offset. The chance of a bad fix and the largest offset in degrees can be set, and
 * each falls back to its default the first time getLocation runs while it is still null. A shifted
 * fix gets a larger accuracy value, so its reported uncertainty covers the error that was added.
 */
package com.solviren.android.location.mock;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.Location;

import java.util.Random;

/**
 * {@link com.solviren.android.location.mock.LocationSimulationStrategy} that periodically returns a bad location
 * fix based on a configurable percentage and a location within a random amount of deviation
 * from the actual current location.
 */
public class RandomBadLocationStrategy implements LocationSimulationStrategy {

    private static final float DEFAULT_MAX_DEVIATION_DEGREES = 0.05f;

    private static final float DEFAULT_FAILURE_PERCENTAGE = 0.10f;

    private Float mFailurePercentage;

    private Float mMaxDeviationDegrees;

    public Float getFailurePercentage() {
        return mFailurePercentage;
    }

    @Override
    public Location getLocation(Location actualLocation) {
        // Defaults are filled in lazily, so the getters return null until the first call, and
        // setting a value back to null restores the default on the next call.
        if (mFailurePercentage == null) {
            mFailurePercentage = DEFAULT_FAILURE_PERCENTAGE;
        }
        if (mMaxDeviationDegrees == null) {
            mMaxDeviationDegrees = DEFAULT_MAX_DEVIATION_DEGREES;
        }
        Random random = new Random();
        float randomFailureNumber = random.nextFloat();
        L.d("Random failure number: " + randomFailureNumber);
        // nextFloat is in [0, 1), so the fraction works as a probability: with the default 0.10, a
        // draw of 0.07 gives a bad fix and a draw of 0.42 returns the input unchanged.
        if (randomFailureNumber < mFailurePercentage) {
            L.d("Simulated bad location");
            Location badLocation = actualLocation.clone();
            // random double [-1,1)
            double latitudeDeviation = (random.nextDouble() * 2.0) - 1.0;
            // Each axis gets its own factor in [-1, 1), scaled by the maximum deviation. For
            // example, a draw of 0.75 gives 0.5, which with the default 0.05 moves the coordinate
            // by +0.025 degrees.
            double longitudeDeviation = (random.nextDouble() * 2.0) - 1.0;
            badLocation.setLatitude(badLocation.getLatitude() + (float) latitudeDeviation * mMaxDeviationDegrees);
            badLocation.setLongitude(badLocation.getLongitude() + (float)longitudeDeviation * mMaxDeviationDegrees);
            float distanceInMeters = badLocation.arcDistanceMeters(actualLocation);
            // The arc distance between the shifted fix and the real fix is added to the existing
            // accuracy, so the larger radius still contains the true position.
            badLocation.setAccuracy(badLocation.getAccuracy() + distanceInMeters);
            return badLocation;
        }
        return actualLocation;
    }

    public Float getMaxDeviationDegrees() {
        return mMaxDeviationDegrees;
    }

    public void setFailurePercentage(Float failurePercentage) {
        mFailurePercentage = failurePercentage;
    }

    public void setMaxDeviationDegrees(Float maxDeviationDegrees) {
        mMaxDeviationDegrees = maxDeviationDegrees;
    }
}

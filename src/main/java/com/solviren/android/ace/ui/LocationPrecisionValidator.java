/*
 * Checks a Location against a maximum accuracy radius in meters and a maximum age in milliseconds
 * fixed when the validator is built. Factory methods give a standard, minimal, custom or
 * any-location preset. isPreciseLocation() returns true only for a non-null location within both
 * limits, and getBadLocationReason() lists the causes that fail it.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.Location;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LocationPrecisionValidator {

    public enum BadLocationReason {
        NO_LOCATION,
        INACCURATE,
        OUTDATED
    }

    /**
     * Standard allows 150 m and 5 minutes (300000 ms); minimal allows 10000 m and 2 days
     * (172800000 ms).
     */
    private static final float VALID_STANDARD_LOCATION_ACCURACY_THRESHOLD_METERS = 150f;
    private static final float VALID_MINIMAL_LOCATION_ACCURACY_THRESHOLD_METERS = 10000f;
    private static final long VALID_STANDARD_LOCATION_TIME_THRESHOLD = TimeUnit.MINUTES.toMillis(5);
    private static final long VALID_MINIMAL_LOCATION_TIME_THRESHOLD = TimeUnit.DAYS.toMillis(2);

    private float mAccuracy;
    private long mAge;

    private LocationPrecisionValidator(float accuracy, long age) {
        mAccuracy = accuracy;
        mAge = age;
    }

    public static LocationPrecisionValidator getAnyLocationPrecision() {
        // The maximum values make every non-null location with a comparable accuracy and age pass
        // both checks.
        return new LocationPrecisionValidator(Float.MAX_VALUE, Long.MAX_VALUE);
    }

    public static LocationPrecisionValidator getCustomLocationPrecision(float accuracyMeters, long ageMillis) {
        return new LocationPrecisionValidator(accuracyMeters, ageMillis);
    }

    public static LocationPrecisionValidator getMinimalLocationPrecision() {
        return new LocationPrecisionValidator(VALID_MINIMAL_LOCATION_ACCURACY_THRESHOLD_METERS,
                                              VALID_MINIMAL_LOCATION_TIME_THRESHOLD);
    }

    public static LocationPrecisionValidator getStandardLocationPrecision() {
        return new LocationPrecisionValidator(VALID_STANDARD_LOCATION_ACCURACY_THRESHOLD_METERS,
                                              VALID_STANDARD_LOCATION_TIME_THRESHOLD);
    }

    private boolean isWithinLocationAccuracyThreshold(Location it) {
        // Bounds are inclusive: with the standard preset, an accuracy of exactly 150 m passes,
        // while 150.1 m fails.
        return it.getAccuracy() <= mAccuracy;
    }

    private boolean isWithinLocationAgeThreshold(Location it) {
        return it.getAgeMillis() <= mAge;
    }

    public Set<BadLocationReason> getBadLocationReason(Location it) {
        Set<BadLocationReason> reasons = new HashSet<>();
        BadLocationReason reason;
        // A null location gives only NO_LOCATION; otherwise INACCURATE and OUTDATED are checked
        // separately, so both can appear together.
        if (it == null) {
            reason = BadLocationReason.NO_LOCATION;
            reasons.add(reason);
        } else {
            if (!isWithinLocationAccuracyThreshold(it)) {
                reason = BadLocationReason.INACCURATE;
                reasons.add(reason);
            }

            if (!isWithinLocationAgeThreshold(it)) {
                reason = BadLocationReason.OUTDATED;
                reasons.add(reason);
            }
        }

        // An empty set means the location was precise; this is logged as an error, but the empty
        // set is still returned.
        if (reasons.size() == 0) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Attempted to get reason for bad location, but no bad data (old location, low accuracy, or null location) found."));
        }

        return reasons;
    }

    public boolean isPreciseLocation(Location it) {
        // True exactly when getBadLocationReason() would return an empty set for the same
        // location.
        return (it != null) && isWithinLocationAccuracyThreshold(it) && isWithinLocationAgeThreshold(it);
    }

}

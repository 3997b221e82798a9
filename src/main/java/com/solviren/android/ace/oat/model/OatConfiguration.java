/*
 * Holds a set of tracking, upload, polling and location-update settings in final fields, built
 * through the nested Builder, whose build() hands every collected value to the package-private
 * constructor. The constructor checks each numeric input (positive durations and counts, 0 to 100
 * percentages) and throws IllegalStateException at the first bad one. Then, only when tracking is
 * enabled, it fills four nullable settings with defaults. Every setting other than the tracking
 * flag may be null, meaning unset; each has*() method reports that, and each getter taking a
 * default returns that default instead. buildUpon() copies an instance back into a Builder so a
 * caller can change a few values and rebuild.
 */
package com.solviren.android.ace.oat.model;

import com.solviren.android.common.model.AbstractModel;

public class OatConfiguration extends AbstractModel {

    // Defaults

    private static final float DEFAULT_MINIMUM_UPDATE_DISTANCE_METERS = 10;
    /**
     * Zero would fail validatePositiveInteger, but it is filled in only after the raw input was
     * checked, so the constructor accepts it.
     */
    private static final int DEFAULT_MINIMUM_UPDATE_ELAPSED_TIME_MILLIS = 0;
    /**
     * Like every default here, this replaces only a null input, and only when tracking is enabled.
     */
    private static final boolean DEFAULT_DISABLE_WHEN_IN_FOREGROUND = true;
    private static final boolean DEFAULT_WAKE_FOR_POSITION = false;

    // Fields

    private final Integer mActiveLocationUpdateMinimumBatteryPercentage;
    private final Integer mCellularUploadIntervalDuration;
    private final Integer mCellularUploadMinimumBatteryPercentage;
    private final Integer mConfigurationPollingDuration;
    private final Boolean mDisableOffAppTrackingWhenForegrounded;
    private final Boolean mWakeForPosition;
    private final Integer mMaximumLocationCount;
    private final Integer mMaximumTimeBetweenUpdates;
    private final Double mMinimumUpdateDistance;
    private final Integer mMinimumUpdateTimeElapsed;
    /**
     * Primitive, so always present; sanitize() reads it, which is why the constructor assigns it
     * before any other field.
     */
    private final boolean mTrackingEnabled;
    private final Integer mWirelessUploadIntervalDuration;
    private final Integer mWirelessUploadMinimumBatteryPercentage;

    /**
     * Package-private, so code outside this package gets instances from Builder.build(). Checks
     * run in parameter order and stop at the first failure, each naming its field in the
     * IllegalStateException. Raw inputs are checked before defaults are applied, so a default is
     * never validated.
     */
    OatConfiguration(boolean trackingEnabled,
                     Integer configurationPollingDuration,
                     Integer wirelessUploadIntervalDuration,
                     Integer wirelessUploadMinimumBatteryPercentage,
                     Integer cellularUploadIntervalDuration,
                     Integer cellularUploadMinimumBatteryPercentage,
                     Boolean disableOffAppTrackingWhenForegrounded,
                     Double minimumUpdateDistance,
                     Integer minimumUpdateTimeElapsed,
                     Integer maximumTimeBetweenUpdates,
                     Integer activeLocationUpdateMinimumBatteryPercentage,
                     Boolean wakeForPosition,
                     Integer maximumLocationCount) {

        // Pass-through fields

        mTrackingEnabled = trackingEnabled;

        // Fields with validation

        validatePositiveInteger(configurationPollingDuration, "configurationPollingDuration");
        // Each value is checked before it is assigned, so a failing check throws before any later
        // field is set and no partly filled object is returned.
        mConfigurationPollingDuration = configurationPollingDuration;

        validatePositiveInteger(wirelessUploadIntervalDuration, "wirelessUploadIntervalDuration");
        mWirelessUploadIntervalDuration = wirelessUploadIntervalDuration;

        // Percentages accept 0 and 100 inclusive: 100 passes, while 101 and -1 throw.
        validatePercentage(wirelessUploadMinimumBatteryPercentage, "wirelessUploadMinimumBatteryPercentage");
        mWirelessUploadMinimumBatteryPercentage = wirelessUploadMinimumBatteryPercentage;

        validatePositiveInteger(cellularUploadIntervalDuration, "cellularUploadIntervalDuration");
        mCellularUploadIntervalDuration = cellularUploadIntervalDuration;

        validatePercentage(cellularUploadMinimumBatteryPercentage, "cellularUploadMinimumBatteryPercentage");
        mCellularUploadMinimumBatteryPercentage = cellularUploadMinimumBatteryPercentage;

        // Fields with validation, sanitation, and defaults

        mDisableOffAppTrackingWhenForegrounded = sanitize(disableOffAppTrackingWhenForegrounded,
                                                          DEFAULT_DISABLE_WHEN_IN_FOREGROUND);

        // A supplied distance of 0.0 or below throws. A null passes and becomes 10.0 when tracking
        // is enabled, but stays null when it is disabled.
        validatePositiveDouble(minimumUpdateDistance, "minimumUpdateDistance");
        mMinimumUpdateDistance = sanitize(minimumUpdateDistance, (double) DEFAULT_MINIMUM_UPDATE_DISTANCE_METERS);

        validatePositiveInteger(minimumUpdateTimeElapsed, "minimumUpdateTimeElapsed");
        // Example with tracking enabled and no elapsed time set: null passes the check, sanitize
        // returns 0, and hasMinimumUpdateTimeElapsed() then reports true with value 0.
        mMinimumUpdateTimeElapsed = sanitize(minimumUpdateTimeElapsed, DEFAULT_MINIMUM_UPDATE_ELAPSED_TIME_MILLIS);

        // Fields with just validation

        validatePositiveInteger(maximumTimeBetweenUpdates, "maxTimeBetweenUpdates");
        mMaximumTimeBetweenUpdates = maximumTimeBetweenUpdates;

        validatePercentage(activeLocationUpdateMinimumBatteryPercentage,
                           "activeLocationUpdateMinimumBatteryPercentage");
        mActiveLocationUpdateMinimumBatteryPercentage = activeLocationUpdateMinimumBatteryPercentage;

        // Fields with validation and sanitation

        mWakeForPosition = sanitize(wakeForPosition, DEFAULT_WAKE_FOR_POSITION);

        // When given, the count must be at least 1; a null stays unset whatever the tracking flag.
        validatePositiveInteger(maximumLocationCount, "maximumLocationCount");
        mMaximumLocationCount = maximumLocationCount;
    }

    /**
     * Returns the default only when tracking is enabled and the value is null; otherwise it
     * returns the value unchanged, so with tracking disabled an unset setting stays null. && binds
     * tighter than ?:, so the whole conjunction forms the condition.
     */
    private Boolean sanitize(Boolean value, boolean valueIfEnabledAndNull) {
        return mTrackingEnabled && value == null ? Boolean.valueOf(valueIfEnabledAndNull) : value;
    }

    /**
     * Same rule for Double; the primitive default is boxed only when it is used.
     */
    private Double sanitize(Double value, double valueIfEnabledAndNull) {
        return mTrackingEnabled && value == null ? Double.valueOf(valueIfEnabledAndNull) : value;
    }

    /**
     * Same rule for Integer; for the elapsed time this is how 0 gets stored despite the positive
     * check that ran just before.
     */
    private Integer sanitize(Integer value, int valueIfEnabledAndNull) {
        return mTrackingEnabled && value == null ? Integer.valueOf(valueIfEnabledAndNull) : value;
    }

    /**
     * Null passes; otherwise the value must lie in 0 to 100 inclusive. Unboxing happens only after
     * the null test, so a null never causes a NullPointerException here.
     */
    private void validatePercentage(Integer value, String field) {
        if (value != null && (value < 0 || value > 100)) {
            throw new IllegalStateException(
                    "invalid value for " + field + " must be null or between 0 and 100");
        }
    }

    /**
     * Rejects zero and negatives: 0.5 passes, 0.0 throws, and null passes.
     */
    private void validatePositiveDouble(Double value, String field) {
        if (value != null && value <= 0) {
            throw new IllegalStateException(
                    "invalid value for " + field + " must be null or greater than 0");
        }
    }

    /**
     * Rejects zero and negatives, so the smallest accepted duration or count is 1; null passes.
     */
    private void validatePositiveInteger(Integer value, String field) {
        if (value != null && value <= 0) {
            throw new IllegalStateException(
                    "invalid value for " + field + " must be null or greater than 0");
        }
    }

    /**
     * Copies every stored value, including defaults that sanitize() filled in, so the new Builder
     * treats them as set rather than unset; the elapsed-time default of 0 is left unset instead,
     * since it would fail validation. build() sends them through the constructor again,
     * re-running every check.
     */
    public Builder buildUpon() {
        // Example: if the configuration was built with tracking enabled and no elapsed time, the
        // stored 0 is passed as null, and build() fills 0 again. If the caller first calls
        // withTrackingEnabled(false), it stays null. Copied defaults such as the distance 10.0
        // remain even after tracking is turned off.
        return new Builder(mTrackingEnabled).withConfigurationPollingDuration(
                mConfigurationPollingDuration)
                .withWirelessUploadDuration(mWirelessUploadIntervalDuration)
                .withWirelessUploadMinimumBatteryPercentage(mWirelessUploadMinimumBatteryPercentage)
                .withCellularUploadDuration(mCellularUploadIntervalDuration)
                .withCellularUploadMinimumBatteryPercentage(mCellularUploadMinimumBatteryPercentage)
                .withDisableOffAppTrackingWhenForegrounded(mDisableOffAppTrackingWhenForegrounded)
                .withMinimumUpdateDistance(mMinimumUpdateDistance)
                .withMinimumUpdateTimeElapsed(
                        Integer.valueOf(DEFAULT_MINIMUM_UPDATE_ELAPSED_TIME_MILLIS).equals(mMinimumUpdateTimeElapsed)
                        ? null
                        : mMinimumUpdateTimeElapsed)
                .withMaximumDurationBetweenUpdates(mMaximumTimeBetweenUpdates)
                .withActiveLocationUpdateMinimumBatteryPercentage(
                        mActiveLocationUpdateMinimumBatteryPercentage)
                .withWakeForPosition(mWakeForPosition)
                .withMaximumLocationCount(mMaximumLocationCount);
    }

    /**
     * Unboxes the field only after the has*() check shows it is non-null, so an unset value yields
     * defaultValue rather than a NullPointerException.
     */
    public int getActiveLocationUpdateMinimumBatteryPercentage(int defaultValue) {
        return hasActiveLocationUpdateMinimumBatteryPercentage()
               ? mActiveLocationUpdateMinimumBatteryPercentage
               : defaultValue;
    }

    /**
     * Raw value, null when unset; no default is ever filled for this field.
     */
    public Integer getActiveLocationUpdateMinimumBatteryPercentage() {
        return mActiveLocationUpdateMinimumBatteryPercentage;
    }

    /**
     * Same null-or-default pattern; when present, the interval is at least 1.
     */
    public int getCellularUploadIntervalDuration(int defaultValue) {
        return hasCellularUploadIntervalDuration() ? getCellularUploadIntervalDuration() : defaultValue;
    }

    public Integer getCellularUploadIntervalDuration() {
        return mCellularUploadIntervalDuration;
    }

    /**
     * Returns the stored 0 to 100 value, or defaultValue when it is null.
     */
    public int getCellularUploadMinimumBatteryPercentage(int defaultValue) {
        return hasCellularUploadMinimumBatteryPercentage() ? getCellularUploadMinimumBatteryPercentage() : defaultValue;
    }

    public Integer getCellularUploadMinimumBatteryPercentage() {
        return mCellularUploadMinimumBatteryPercentage;
    }

    /**
     * The polling duration is at least 1 when present; otherwise defaultValue is returned.
     */
    public int getConfigurationPollingDuration(int defaultValue) {
        return hasConfigurationPollingDuration() ? getConfigurationPollingDuration() : defaultValue;
    }

    public Integer getConfigurationPollingDuration() {
        return mConfigurationPollingDuration;
    }

    /**
     * Never null when tracking was enabled at construction, because sanitize() fills in true.
     */
    public Boolean getDisableOffAppTrackingWhenForegrounded() {
        return mDisableOffAppTrackingWhenForegrounded;
    }

    /**
     * With tracking enabled this never returns defaultValue, since the field was already filled.
     */
    public boolean getDisableOffAppTrackingWhenForegrounded(boolean defaultValue) {
        return hasDisableOffAppTrackingWhenForegrounded()
               ? getDisableOffAppTrackingWhenForegrounded()
               : defaultValue;
    }

    /**
     * Returns the stored count, at least 1, or defaultValue when none was supplied.
     */
    public int getMaximumLocationCount(int defaultValue) {
        return hasMaximumLocationCount() ? getMaximumLocationCount() : defaultValue;
    }

    public Integer getMaximumLocationCount() {
        return mMaximumLocationCount;
    }

    /**
     * Returns defaultValue exactly when active location updating is disabled.
     */
    public int getMaximumTimeBetweenUpdates(int defaultValue) {
        return hasMaximumTimeBetweenUpdates() ? getMaximumTimeBetweenUpdates() : defaultValue;
    }

    public Integer getMaximumTimeBetweenUpdates() {
        return mMaximumTimeBetweenUpdates;
    }

    /**
     * With tracking enabled the stored distance is never null, so defaultValue applies only to
     * configurations built with tracking disabled and no distance.
     */
    public double getMinimumUpdateDistance(double defaultValue) {
        return hasMinimumUpdateDistance() ? getMinimumUpdateDistance() : defaultValue;
    }

    public Double getMinimumUpdateDistance() {
        return mMinimumUpdateDistance;
    }

    /**
     * Returns 0 rather than defaultValue when tracking was enabled and nothing was set.
     */
    public int getMinimumUpdateTimeElapsed(int defaultValue) {
        return hasMinimumUpdateTimeElapsed() ? getMinimumUpdateTimeElapsed() : defaultValue;
    }

    public Integer getMinimumUpdateTimeElapsed() {
        return mMinimumUpdateTimeElapsed;
    }

    public Boolean getWakeForPosition() {
        return mWakeForPosition;
    }

    /**
     * Unlike the other defaulting getters this one returns a boxed Boolean, but both branches
     * yield a non-null value.
     */
    public Boolean getWakeForPosition(boolean defaultValue) {
        return hasWakeForPosition() ? getWakeForPosition() : defaultValue;
    }

    /**
     * Returns the stored interval, at least 1, or defaultValue when none was supplied.
     */
    public int getWirelessUploadIntervalDuration(int defaultValue) {
        return hasWirelessUploadIntervalDuration() ? getWirelessUploadIntervalDuration() : defaultValue;
    }

    public Integer getWirelessUploadIntervalDuration() {
        return mWirelessUploadIntervalDuration;
    }

    /**
     * Returns the stored 0 to 100 value, or defaultValue when it is null.
     */
    public int getWirelessUploadMinimumBatteryPercentage(int defaultValue) {
        return hasWirelessUploadMinimumBatteryPercentage() ? getWirelessUploadMinimumBatteryPercentage() : defaultValue;
    }

    public Integer getWirelessUploadMinimumBatteryPercentage() {
        return mWirelessUploadMinimumBatteryPercentage;
    }

    /**
     * Each has*() method compares its getter's result with null, so it is true both for supplied
     * values and for defaults filled by sanitize().
     */
    public boolean hasActiveLocationUpdateMinimumBatteryPercentage() {
        return getActiveLocationUpdateMinimumBatteryPercentage() != null;
    }

    public boolean hasCellularUploadIntervalDuration() {
        return getCellularUploadIntervalDuration() != null;
    }

    public boolean hasCellularUploadMinimumBatteryPercentage() {
        return getCellularUploadMinimumBatteryPercentage() != null;
    }

    public boolean hasConfigurationPollingDuration() {
        return getConfigurationPollingDuration() != null;
    }

    public boolean hasDisableOffAppTrackingWhenForegrounded() {
        return getDisableOffAppTrackingWhenForegrounded() != null;
    }

    public boolean hasMaximumLocationCount() {
        return getMaximumLocationCount() != null;
    }

    public boolean hasMaximumTimeBetweenUpdates() {
        return getMaximumTimeBetweenUpdates() != null;
    }

    public boolean hasMinimumUpdateDistance() {
        return getMinimumUpdateDistance() != null;
    }

    public boolean hasMinimumUpdateTimeElapsed() {
        return getMinimumUpdateTimeElapsed() != null;
    }

    public boolean hasWakeForPosition() {
        return getWakeForPosition() != null;
    }

    public boolean hasWirelessUploadIntervalDuration() {
        return getWirelessUploadIntervalDuration() != null;
    }

    public boolean hasWirelessUploadMinimumBatteryPercentage() {
        return getWirelessUploadMinimumBatteryPercentage() != null;
    }

    /**
     * Active updating counts as enabled whenever a maximum time between updates is set, whatever
     * the battery threshold or the tracking flag.
     */
    public boolean isActiveLocationUpdatingEnabled() {
        return mMaximumTimeBetweenUpdates != null;
    }

    /**
     * Enabled exactly when a cellular interval is set; the cellular battery percentage is not
     * consulted.
     */
    public boolean isCellularUploadingEnabled() {
        return mCellularUploadIntervalDuration != null;
    }

    public boolean isTrackingEnabled() {
        return mTrackingEnabled;
    }

    /**
     * Mutable collector with no checks of its own: each with* method stores its argument, null
     * included, and returns this for chaining. Bad values come to light only when build() runs the
     * constructor's validation.
     */
    public static class Builder {

        // Fields

        private Integer mActiveLocationUpdateMinimumBatteryPercentage;
        private Integer mCellularUploadIntervalDuration;
        private Integer mCellularUploadMinimumBatteryPercentage;
        private Integer mConfigurationPollingDuration;
        private Boolean mDisableOffAppTrackingWhenForegrounded;
        private Integer mMaximumLocationCount;
        private Integer mMaximumTimeBetweenUpdates;
        private Double mMinimumUpdateDistance;
        private Integer mMinimumUpdateTimeElapsed;
        /**
         * Set by the constructor and by withTrackingEnabled(); it decides whether build() fills in
         * defaults.
         */
        private boolean mTrackingEnabled;
        private Boolean mWakeForPosition;
        private Integer mWirelessUploadIntervalDuration;
        private Integer mWirelessUploadMinimumBatteryPercentage;

        public Builder(boolean trackingEnabled) {
            mTrackingEnabled = trackingEnabled;
        }

        /**
         * Can be called repeatedly; each call creates a new configuration from the current values
         * and throws IllegalStateException if any value is out of range.
         */
        public OatConfiguration build() {
            return new OatConfiguration(mTrackingEnabled,
                                        mConfigurationPollingDuration,
                                        mWirelessUploadIntervalDuration,
                                        mWirelessUploadMinimumBatteryPercentage,
                                        mCellularUploadIntervalDuration,
                                        mCellularUploadMinimumBatteryPercentage,
                                        mDisableOffAppTrackingWhenForegrounded,
                                        mMinimumUpdateDistance,
                                        mMinimumUpdateTimeElapsed,
                                        mMaximumTimeBetweenUpdates,
                                        mActiveLocationUpdateMinimumBatteryPercentage,
                                        mWakeForPosition,
                                        mMaximumLocationCount);
        }

        public Builder withActiveLocationUpdateMinimumBatteryPercentage(
            Integer activeLocationUpdateMinimumBatteryPercentage) {
            mActiveLocationUpdateMinimumBatteryPercentage = activeLocationUpdateMinimumBatteryPercentage;
            return this;
        }

        /**
         * Passing null here turns cellular uploading off in the built configuration.
         */
        public Builder withCellularUploadDuration(Integer cellularUploadIntervalDuration) {
            mCellularUploadIntervalDuration = cellularUploadIntervalDuration;
            return this;
        }

        public Builder withCellularUploadMinimumBatteryPercentage(Integer cellularUploadMinimumBatteryPercentage) {
            mCellularUploadMinimumBatteryPercentage = cellularUploadMinimumBatteryPercentage;
            return this;
        }

        public Builder withConfigurationPollingDuration(Integer configurationPollingDuration) {
            mConfigurationPollingDuration = configurationPollingDuration;
            return this;
        }

        public Builder withDisableOffAppTrackingWhenForegrounded(Boolean disableOffAppTrackingWhenForegrounded) {
            mDisableOffAppTrackingWhenForegrounded = disableOffAppTrackingWhenForegrounded;
            return this;
        }

        /**
         * Feeds the maximum time between updates; null turns active location updating off.
         */
        public Builder withMaximumDurationBetweenUpdates(Integer maximumTimeBetweenUpdates) {
            mMaximumTimeBetweenUpdates = maximumTimeBetweenUpdates;
            return this;
        }

        public Builder withMaximumLocationCount(Integer maximumLocationCount) {
            mMaximumLocationCount = maximumLocationCount;
            return this;
        }

        public Builder withMinimumUpdateDistance(Double minimumUpdateDistance) {
            mMinimumUpdateDistance = minimumUpdateDistance;
            return this;
        }

        /**
         * Passing 0 throws at build(); passing null with tracking enabled yields 0.
         */
        public Builder withMinimumUpdateTimeElapsed(Integer minimumUpdateTimeElapsed) {
            mMinimumUpdateTimeElapsed = minimumUpdateTimeElapsed;
            return this;
        }

        /**
         * Changing the flag after other values were set still changes which defaults are filled,
         * because sanitize() runs only during build().
         */
        public Builder withTrackingEnabled(boolean trackingEnabled) {
            mTrackingEnabled = trackingEnabled;
            return this;
        }

        public Builder withWakeForPosition(Boolean wakeForPosition) {
            mWakeForPosition = wakeForPosition;
            return this;
        }

        /**
         * Null leaves the wireless interval unset, and getWirelessUploadIntervalDuration(int) then
         * returns its default.
         */
        public Builder withWirelessUploadDuration(Integer wirelessUploadIntervalDuration) {
            mWirelessUploadIntervalDuration = wirelessUploadIntervalDuration;
            return this;
        }

        public Builder withWirelessUploadMinimumBatteryPercentage(Integer wirelessUploadMinimumBatteryPercentage) {
            mWirelessUploadMinimumBatteryPercentage = wirelessUploadMinimumBatteryPercentage;
            return this;
        }
    }
}

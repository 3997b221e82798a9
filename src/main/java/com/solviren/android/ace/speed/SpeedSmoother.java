package com.solviren.android.ace.speed;

import com.solviren.android.commoncore.model.Location;
import com.solviren.android.common.util.MathUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.TimestampProvider;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.concurrent.TimeUnit;

/**
 * Provides a "smoothed" current speed estimate based on speed measurements from location fixes.  The
 * current speeds reported by individual location fixes can be inconsistent.  This class tries to
 * work around this inconsistency. Given a new speed measurement, this class makes a best guess at
 * the current speed of the device and returns an estimate.
 * <p/>
 * The clients of this class are expected to call {@link #onMeasurementTaken(com.solviren.android.commoncore.model.Location)}
 * for every location measurement provided by the GPS.
 * <p/>
 * The speed estimate provided by this class is decided using 3 different criteria.
 * <p/>
 * Whether or not a change in a speed measurement is acceptable is based on the following Criteria.
 * The Criteria dictate how much weight is put on the current speed estimate, and how much weight is
 * put on the new GPS measurement.
 * <ul> <li>Criterion 1 - Compare the most recent GPS speed measurement to the current speed
 * estimate.  If the most recent GPS measurement is very different from great portion of the overall
 * weighting is put on the current estimate.  This sharply reduces the affect that erratic GPS
 * measurements can have on our current speed estimation.
 * <li>Criterion 2 - Experience has shown that when a change in the current speed has occured, the
 * GPS measurements are likely to show change in more than one location update, especially when the
 * device is changing from a state of stationary movement to a state of constant movement or vice
 * versa.  So, when comparing the rate of change in velocity to the previous reading, the closer the
 * previous reading was to reporting a rate of change above a certain threshold, the less weight put
 * on the new measurement.
 * <li>Criterion 3 - The rate of change between the last two measurements is compared to the rate of
 * change between the current estimate and the most recent measurement, and the ratio of the two
 * decides how much weight is put on the current estimate.
 * </ul>
 */
public class SpeedSmoother {

    //The error functions are used to apply weights to measurements in certain scenarios.
    private static final Function DELTA_FROM_CURRENT_ERROR_FUNCTION = NaturalLogFunction.INSTANCE;
    private static final float DELTA_FROM_CURRENT_ERROR_FUNCTION_DOMAIN_MIN = 0.5f;
    private static final float DELTA_FROM_CURRENT_ERROR_FUNCTION_DOMAIN_MAX = 6.5f;
    /**
     * The 0.1 offset keeps the lowest shifted input from mapping to exactly 0, so even a tiny
     * delta gives the estimate a small weight (about 0.05).
     */
    private static final float DELTA_FROM_CURRENT_ERROR_FUNCTION_RANGE_MIN = DELTA_FROM_CURRENT_ERROR_FUNCTION.evaluate(
            DELTA_FROM_CURRENT_ERROR_FUNCTION_DOMAIN_MIN) - 0.1f;
    private static final float DELTA_FROM_CURRENT_ERROR_FUNCTION_RANGE_MAX = DELTA_FROM_CURRENT_ERROR_FUNCTION.evaluate(
            DELTA_FROM_CURRENT_ERROR_FUNCTION_DOMAIN_MAX);

    private static final Function DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION = NaturalLogFunction.INSTANCE;
    private static final float DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MIN = 0.5f;
    private static final float DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MAX = 4.0f;
    /**
     * The larger 0.4 offset means a zero ratio still yields roughly 0.17 rather than 0, so
     * criterion 2 never fully discards the current estimate.
     */
    private static final float DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_RANGE_MIN = DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION.evaluate(
            DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MIN) - 0.4f;
    private static final float DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_RANGE_MAX = DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION.evaluate(
            DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MAX);

    private static final float THRESHOLD_FOR_ACCELERATION_TREND = 1.1f;
    private static final float MINIMUM_ERROR_FOR_ACCELERATION_TREND = .2f;
    private static final float MAXIMUM_ERROR_FOR_ACCELERATION_TREND = .4f;

    private static final long MAX_MEASUREMENT_UPDATE_AGE_MILLIS = TimeUnit.SECONDS.toMillis(5);
    private static final int MAX_MEASUREMENT_ACCURACY_IN_METERS = 50;
    /**
     * About 80.5 m/s; faster readings are rejected as invalid rather than clamped.
     */
    private static final float MAX_MEASUREMENT_SPEED = SpeedConverter.unitsPerHourToMetersPerSecond(
            180, DistanceUnits.MILES);
    /**
     * Deltas at or above this magnitude saturate the criterion 1 error at 1.0, so the estimate is
     * kept entirely.
     */
    private static final float MAX_ACCELERATION_METERS_PER_SECOND_SQUARED = 7.66f;
    /**
     * Invalid fixes alone do not clear the estimate; it is dropped only once this long passes with
     * no valid measurement.
     */
    private static final long MAX_TIME_TO_RETAIN_CURRENT_STATE = TimeUnit.SECONDS.toMillis(5);

    //Gives us the ability to substitute out the method used to get the current time
    // and allows for easier unit testing.
    private TimestampProvider mTimestampProvider;
    private Callbacks mCallbacks;

    //Current "smoothed" value estimated for the current speed of th device.
    private float mCurrentSpeedEstimate;
    //Time of the most recent current speed estimate,
    private long mTimeOfLastEstimate = -1;


    //Members storing the previous measurement data as well as the data from the measurement that
    //took place before that one.
    private float mLastSpeedMeasurement;
    private long mTimeOfLastSpeedMeasurement;
    private float mLastMeasurementDeltaFromPreviousMeasurementMetersPerSecondSquared;

    public SpeedSmoother(TimestampProvider timestampProvider) {
        ParamUtil.validateParamNotNull(timestampProvider);
        mCallbacks = DefaultCallbacks.INSTANCE;
        mTimestampProvider = timestampProvider;
    }

    /**
     * Computes the percent of error for the rate of change between the current speed estimate and
     * the most recent measured speed.
     *
     * @param deltaFromLastMeasurement The rate of change between the current speed estimate and the
     *                                 most recent measured speed.
     * @return The error factor for the given rate of change.
     */
    static float computeErrorPercentForDeltaFromCurrent(float deltaFromLastMeasurement) {
        // Maps |delta| from 0..7.66 onto 0.5..6.5 before the log, e.g. 3.83 m/s² becomes 3.5, ln
        // 3.5 ≈ 1.25, giving about 0.69 after rescaling.
        float shiftedDeltaFromLastMeasure = shiftRange(Math.abs(
                deltaFromLastMeasurement), 0, MAX_ACCELERATION_METERS_PER_SECOND_SQUARED,
                DELTA_FROM_CURRENT_ERROR_FUNCTION_DOMAIN_MIN,
                DELTA_FROM_CURRENT_ERROR_FUNCTION_DOMAIN_MAX);
        float naturalLog = DELTA_FROM_CURRENT_ERROR_FUNCTION.evaluate(
                shiftedDeltaFromLastMeasure);
        return shiftRange(naturalLog,
                DELTA_FROM_CURRENT_ERROR_FUNCTION_RANGE_MIN,
                DELTA_FROM_CURRENT_ERROR_FUNCTION_RANGE_MAX,
                0f,
                1.0f);
    }

    /**
     * Compares the delta between the current speed and the most recent measured speed to the delta
     * between the measured speed and the previous measured speed.
     *
     * @param deltaFromLastMeasurement     The rate of change between the current speed estimate and
     *                                     the most recent measured speed.
     * @param measuredDeltaBetweenMeasures The rate of change between the most recent measured speed
     *                                     and the previous measured speed.
     * @return The error factor that can be seen when comparing the most recently received delta
     *         from measurements with the delta between our most recent speed estimate and the
     *         most recently received measurement.
     */
    static float computeErrorPercentForDeltaFromLastMes(float deltaFromLastMeasurement,
                                                        float measuredDeltaBetweenMeasures) {
        float deltaRatio;
        // A zero delta from the current estimate would divide by zero, so it is treated as the
        // smallest ratio instead.
        if (deltaFromLastMeasurement != 0f) {
            // Capping at 1 keeps the ratio within the range shiftRange expects; larger measured
            // deltas are all treated alike.
            deltaRatio = Math.min(Math.abs(measuredDeltaBetweenMeasures / deltaFromLastMeasurement),
                    1.0f);
            deltaRatio = shiftRange(deltaRatio, 0f, 1.0f,
                    DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MIN,
                    DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MAX);
        } else {
            deltaRatio = DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_DOMAIN_MIN;
        }
        float naturalLog = DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION.evaluate(
                deltaRatio);
        return shiftRange(naturalLog, DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_RANGE_MIN,
                DELTA_MEASURED_VS_CURRENT_RATIO_ERROR_FUNCTION_RANGE_MAX, 0f, 1.0f);
    }

    /**
     * Computes the trend error for the current measurement based on how much the most recently
     * received delta from measurements compares to our last two measurements.
     *
     * @param deltaFromLastMeasurement                      The most recently received delta between
     *                                                      the most recent measured speed and the
     *                                                      previous measured speed.
     * @param lastMeasureDeltaFromPreviousMeasurementMetres The delta between the measurement
     *                                                      directly preceeding the most recently
     *                                                      received measurement and the measurement
     *                                                      directly preceding that.
     * @return The trend error for the current measurement.
     */
    static float computeTrendError(float deltaFromLastMeasurement,
                                   float lastMeasureDeltaFromPreviousMeasurementMetres) {
        // The absolute sum is large only when both deltas share a sign, e.g. 2 and 1.5 give 3.5
        // while 2 and -1.5 give 0.5.
        float averageOfMeasuredDeltas = Math.abs(deltaFromLastMeasurement +
                lastMeasureDeltaFromPreviousMeasurementMetres);
        if (isMajorChange(averageOfMeasuredDeltas) && isMajorChange(deltaFromLastMeasurement) &&
                isMajorChange(lastMeasureDeltaFromPreviousMeasurementMetres)) {
            //If both deltas point the same way, this most likely means that the user is changing
            // from a state of stationary movement to moving movement.  This criterion may not be
            // met if the average measured delta is small.
            float absAverageOfMeasuredDeltas = Math.abs(lastMeasureDeltaFromPreviousMeasurementMetres
                    - deltaFromLastMeasurement);
            if (absAverageOfMeasuredDeltas < averageOfMeasuredDeltas) {
                float percentOfLargerMeasurement = absAverageOfMeasuredDeltas /
                        averageOfMeasuredDeltas;
                // The result is held to 0.2..0.4, so a consistent trend strongly favours the new
                // measurement, e.g. 2 and 1.5 give 0.5/3.5 ≈ 0.14, clamped to 0.2.
                return MathUtil.clamp(percentOfLargerMeasurement, MINIMUM_ERROR_FOR_ACCELERATION_TREND,
                        MAXIMUM_ERROR_FOR_ACCELERATION_TREND);
            }
        }
        //Do not weight the measurement, the return value of 1 will be used as-is in the calculation.
        return 1.0f;
    }

    /**
     * For the {@link com.solviren.android.ace.speed.SpeedSmoother} class, speeds or deltas between
     * speeds are considered to be "major" if they are above a certain threshold.
     *
     * @param metersPerSecond A speed or delta between two speeds, in meters per second.
     * @return True if the speed or delta is considered to be a major change.
     */
    private static boolean isMajorChange(float metersPerSecond) {
        return Math.abs(metersPerSecond) >= THRESHOLD_FOR_ACCELERATION_TREND;
    }

    /**
     * Shifts a value expressed in one range to a value in another range using the magnitude of the
     * value in the expressed range to derive the shifted value. The value is first clamped to the
     * initial range.
     *
     * @param initProportion Basis for the value to be shifted.
     * @param rangeMin       Min value for the range of the initial proportion.
     * @param rangeMax       Max value for the range of the initial proportion.
     * @param shiftedMin     Min value for the shifted range.
     * @param shiftedMax     Max value for the shifted range.
     */
    static float shiftRange(float initProportion, float rangeMin, float rangeMax, float shiftedMin,
                            float shiftedMax) {
        // Clamping first keeps the output inside shiftedMin..shiftedMax; callers rely on this so
        // Math.log never sees a value at or below 0.
        initProportion = MathUtil.clamp(initProportion, rangeMin, rangeMax);
        initProportion -= rangeMin;
        initProportion /= (rangeMax - rangeMin);
        initProportion *= (shiftedMax - shiftedMin);
        initProportion += shiftedMin;
        return initProportion;
    }

    private long getTimeSinceCurrentStateDeterminedInMillis() {
        // Uses the current clock, not the fix time, because updateCurrentState stamps the estimate
        // with the current clock.
        return mTimestampProvider.getCurrentTimeStampInMillis() - mTimeOfLastEstimate;
    }

    private long getTimeSinceLastMeasurementInMillis(Location currentMeasurement) {
        return mTimestampProvider.getTimeStampFromLocationInMillis(currentMeasurement) -
                mTimeOfLastSpeedMeasurement;
    }

    private void initializeFromMeasurement(Location measurement) {
        mCurrentSpeedEstimate = measurement.getSpeed();
        mTimeOfLastEstimate = mTimestampProvider.getTimeStampFromLocationInMillis(measurement);
        mLastSpeedMeasurement = mCurrentSpeedEstimate;
        mTimeOfLastSpeedMeasurement = mTimestampProvider.getTimeStampFromLocationInMillis(
                measurement);
        mLastMeasurementDeltaFromPreviousMeasurementMetersPerSecondSquared = 0.0f;
    }

    private boolean isValid(Location currentSpeedMeasurement) {
        return currentSpeedMeasurement.hasSpeed() &&
                currentSpeedMeasurement.getSpeed() >= 0 &&
                currentSpeedMeasurement.getSpeed() <= MAX_MEASUREMENT_SPEED &&
                currentSpeedMeasurement.getAccuracy() <= MAX_MEASUREMENT_ACCURACY_IN_METERS &&
                currentSpeedMeasurement.getAgeMillis() <= MAX_MEASUREMENT_UPDATE_AGE_MILLIS &&
                (!hasCurrentSpeedEstimate() ||
                getTimeSinceLastMeasurementInMillis(currentSpeedMeasurement) > 0);
    }

    private void updateCurrentState(Location measurement) {
        float newMeasurement = measurement.getSpeed();
        float secondsSinceCurrentStateDetermined = millisToSecondsWithFraction(
                getTimeSinceCurrentStateDeterminedInMillis());
        // The divisor can be 0 or negative if the clock has not advanced since the last estimate,
        // giving an infinite delta; an unchanged speed is a zero delta rather than 0/0 = NaN.
        float deltaFromCurrentStateMetersPerSecondSquared = newMeasurement == mCurrentSpeedEstimate
                ? 0f : (newMeasurement - mCurrentSpeedEstimate) / secondsSinceCurrentStateDetermined;
        float errorPercentFromCurrentState = computeErrorPercentForDeltaFromCurrent(
                deltaFromCurrentStateMetersPerSecondSquared);
        float secondsSinceLastMeasure = millisToSecondsWithFraction(
                getTimeSinceLastMeasurementInMillis(measurement));
        float deltaOfMeasurementToPreviousMetersPerSecondSquared = (newMeasurement -
                mLastSpeedMeasurement)
                / secondsSinceLastMeasure;
        float errorPercentForMeasuredDelta = computeErrorPercentForDeltaFromLastMes(
                deltaFromCurrentStateMetersPerSecondSquared,
                deltaOfMeasurementToPreviousMetersPerSecondSquared);
        float trendError = computeTrendError(
                deltaOfMeasurementToPreviousMetersPerSecondSquared,
                mLastMeasurementDeltaFromPreviousMeasurementMetersPerSecondSquared);

        // The smallest weight wins, so any one criterion favouring the new measurement lets it
        // through; values range 0..1.
        float errorPercent = Math.min(
                Math.min(errorPercentFromCurrentState, errorPercentForMeasuredDelta),
                trendError);
        // Weighted blend: with weight 0.2, estimate 10 and measurement 20 give 0.2*10 + 0.8*20 =
        // 18.
        mCurrentSpeedEstimate = errorPercent * mCurrentSpeedEstimate + (1.0f - errorPercent) *
                newMeasurement;
        mTimeOfLastEstimate = mTimestampProvider.getCurrentTimeStampInMillis();
        mLastSpeedMeasurement = newMeasurement;
        mTimeOfLastSpeedMeasurement = mTimestampProvider.getTimeStampFromLocationInMillis(
                measurement);
        mLastMeasurementDeltaFromPreviousMeasurementMetersPerSecondSquared =
                deltaOfMeasurementToPreviousMetersPerSecondSquared;
    }

    /**
     * Accepts new speed measurements, so that the current speed can be accurately "smoothed".
     * @param newSpeedMeasurement The new measurement coming from the GPS.
     */
    public void onMeasurementTaken(Location newSpeedMeasurement) {
        if (isValid(newSpeedMeasurement)) {
            if (hasCurrentSpeedEstimate()) {
                updateCurrentState(newSpeedMeasurement);
            } else {
                initializeFromMeasurement(newSpeedMeasurement);
            }
            // Callbacks fire for every valid fix, including the first, which is reported
            // unsmoothed.
            mCallbacks.onNewCurrentSpeed(mCurrentSpeedEstimate);
        } else if (hasCurrentSpeedEstimate()
                && getTimeSinceCurrentStateDeterminedInMillis() > MAX_TIME_TO_RETAIN_CURRENT_STATE) {
            // Only the sentinel is reset; the stale speed stays readable through
            // getCurrentSpeedMetersPerSecond.
            clearCurrentEstimate();
            mCallbacks.onCurrentSpeedUnknown();
        }
    }

    public void setCallbacks(Callbacks c) {
        // A null argument falls back to a no-op implementation so mCallbacks is never null.
        mCallbacks = (c != null) ? c : DefaultCallbacks.INSTANCE;
    }

    private void clearCurrentEstimate() {
        mTimeOfLastEstimate = -1;
    }

    static float millisToSecondsWithFraction(long millisecondInput) {
        return (float) millisecondInput / 1000f;
    }

    public float getCurrentSpeedMetersPerSecond() {
        return mCurrentSpeedEstimate;
    }

    public boolean hasCurrentSpeedEstimate() {
        return mTimeOfLastEstimate != -1;
    }

    public interface Callbacks {

        public void onNewCurrentSpeed(float speedMetersPerSecond);

        public void onCurrentSpeedUnknown();
    }

    private interface Function {

        public float evaluate(float input);
    }

    private enum NaturalLogFunction implements Function {
        INSTANCE;

        @Override
        public float evaluate(float input) {
            return (float) Math.log(input);
        }
    }

    private enum DefaultCallbacks implements Callbacks {
        INSTANCE;

        @Override
        public void onNewCurrentSpeed(float speedMetersPerSecond) {

        }

        @Override
        public void onCurrentSpeedUnknown() {

        }
    }

}

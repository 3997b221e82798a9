/*
 * Measures how long the speed UI shows a speed, shows the unknown placeholder or is hidden during
 * a session bounded by onSpeedSessionBegin and onSpeedSessionEnd, and publishes tracking events
 * about it. Each state change charges the time since the previous change to the state being left.
 * Entering the unknown state bumps a counter and publishes an event carrying the accuracy of the
 * last location recorded in the session. Ending the session closes out the final interval and
 * publishes totals and percentages. Show, hide and location calls made outside a session are
 * ignored.
 */
package com.solviren.android.ace.speed;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.commoncore.model.Location;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.TimestampProvider;

/**
 * Class used to capture statistical information about the user's interaction with the speeds feature
 */
public class SpeedStatisticsReporter {

    /**
     * Passed with every double value published, alongside the value.
     */
    private static final String FORMAT_STRING = "0.####";

    /**
     * HIDDEN time is never accumulated; it only counts toward session length.
     */
    private enum SpeedState {
        SPEED_SHOWN,
        UNKNOWN_SHOWN,
        HIDDEN
    }

    private int mTimesUnknownShownCounter;
    private long mTotalTimeUnknownShownMillis;
    private long mTotalTimeSpeedShownMillis;
    private long mSpeedSessionStart;
    /**
     * Not reset when a session begins; the first interval of a session is charged to HIDDEN and so
     * discarded.
     */
    private long mTimeEnteredCurrentState;
    private boolean mSpeedSessionInProgress;
    /**
     * Null until the first session begins; every path that switches on it checks the session flag
     * first.
     */
    private SpeedState mSpeedState;
    private Location mLastReceivedMeasurement;
    private final TimestampProvider mTimestampProvider;

    public SpeedStatisticsReporter(TimestampProvider timestampProvider) {
        ParamUtil.validateParamNotNull(timestampProvider);
        mTimestampProvider = timestampProvider;
    }

    /**
     * Worked example: a 100 s session with 60 s speed and 15 s unknown gives 60% speed, 15%
     * unknown, and 15 / 75 × 100 = 20% unknown among visible time.
     */
    private void publishSpeedSessionStatistics() {
        long now = mTimestampProvider.getCurrentTimeStampInMillis();
        // Closes out the state that is current at session end so its final interval is included.
        recordTimeForLastState(now);
        long totalSessionSpeedShownMillis = now - mSpeedSessionStart;
        // Skips publishing when no time has elapsed (or the clock moved back), which also avoids
        // dividing by zero.
        if (totalSessionSpeedShownMillis > 0) {
            double percentSpeedShown = toPercent(mTotalTimeSpeedShownMillis,
                    totalSessionSpeedShownMillis);
            double percentUnknownShown = toPercent(mTotalTimeUnknownShownMillis,
                    totalSessionSpeedShownMillis);
            double percentTightVisibleTimeUnknownpercentShown = 0.0;
            long totalTimeSpeedShownOrUnknownShownMillis = mTotalTimeSpeedShownMillis +
                    mTotalTimeUnknownShownMillis;
            // Stays 0.0 when nothing was ever visible, avoiding a zero divisor.
            if (totalTimeSpeedShownOrUnknownShownMillis > 0) {
                percentTightVisibleTimeUnknownpercentShown = toPercent(mTotalTimeUnknownShownMillis,
                        totalTimeSpeedShownOrUnknownShownMillis);
            }
            TrackingEvent event = new TrackingEvent.Builder(AceEventAction.SPEED_SESSION_COMPLETED)
                    .data(AceEventData.AceEventParam.NUMBER_TIMES_UNKNOWN_SPEED_SHOWN,
                            EventData.CustomValue.fromInt(mTimesUnknownShownCounter))
                    .data(AceEventData.AceEventParam.TOTAL_TIME_UNKNOWN_SPEED_SHOWN_IN_SECONDS,
                            EventData.CustomValue.fromDouble(millisToSecondsWithDecimal(
                                    mTotalTimeUnknownShownMillis), FORMAT_STRING))
                    .data(AceEventData.AceEventParam.PERCENT_DURATION_UNKNOWN_SPEED_SHOWN,
                            EventData.CustomValue.fromDouble(percentUnknownShown, FORMAT_STRING))
                    .data(AceEventData.AceEventParam.PERCENT_DURATION_SPEED_SHOWN,
                            EventData.CustomValue.fromDouble(percentSpeedShown, FORMAT_STRING))
                    .data(AceEventData.AceEventParam.PERCENT_VISIBLE_TIME_UNKNOWN_SPEED_SHOWN,
                            EventData.CustomValue.fromDouble(percentTightVisibleTimeUnknownpercentShown,
                                    FORMAT_STRING))
                    .build();
            EventPublicationService.publish(event);
        }
    }

    private void publishUnknownShownEvent() {
        TrackingEvent.Builder eventBuilder = new TrackingEvent.Builder(AceEventAction.UNKNOWN_SPEED_PRESENTED)
                .data(AceEventData.AceEventParam.HAS_LOCATION_MEASUREMENT,
                        EventData.BooleanValue.from(mLastReceivedMeasurement != null));
        // Accuracy is only added when a location arrived during this session.
        if(mLastReceivedMeasurement != null) {
            eventBuilder.data(AceEventData.AceEventParam.LOCATION_ACCURACY_IN_METERS,
                    EventData.CustomValue.fromDouble(mLastReceivedMeasurement.getAccuracy(), FORMAT_STRING));
        }
        EventPublicationService.publish(eventBuilder.build());
    }

    private void recordTimeForLastState(long now) {
        long timePreviousStateVisibleMillis =
                now - mTimeEnteredCurrentState;
        // Relies on mSpeedState being non-null; a switch on a null enum throws
        // NullPointerException.
        switch (mSpeedState) {
            case SPEED_SHOWN:
                mTotalTimeSpeedShownMillis += timePreviousStateVisibleMillis;
                break;
            case UNKNOWN_SHOWN:
                mTotalTimeUnknownShownMillis +=
                        timePreviousStateVisibleMillis;
                break;
            default:
                break;
        }

    }

    private void updateToNewState(SpeedState newSpeedState) {
        long now = mTimestampProvider.getCurrentTimeStampInMillis();
        // Time must be recorded before the state changes, otherwise the elapsed interval would be
        // charged to the new state.
        recordTimeForLastState(now);
        mSpeedState = newSpeedState;
        mTimeEnteredCurrentState = now;
    }

    /**
     * Called when the Speeds UI sets itself to be hidden
     */
    public void onHideSpeed() {
        if (mSpeedSessionInProgress) {
            updateToNewState(SpeedState.HIDDEN);
        }
    }

    /**
     * Called when the Speeds UI is displaying speed
     */
    public void onShowSpeed() {
        if (mSpeedSessionInProgress) {
            // Repeated calls charge the elapsed time to SPEED_SHOWN and restart the interval, so
            // no time is lost.
            updateToNewState(SpeedState.SPEED_SHOWN);
        }
    }

    /**
     * Called when the Speeds UI is displaying the Unknown speed placeholder
     */
    public void onShowUnknownSpeed() {
        // Repeat calls while already unknown are ignored, so the counter counts transitions:
        // unknown, unknown, speed, unknown counts 2.
        if (mSpeedSessionInProgress && mSpeedState != SpeedState.UNKNOWN_SHOWN) {
            updateToNewState(SpeedState.UNKNOWN_SHOWN);
            mTimesUnknownShownCounter++;
            publishUnknownShownEvent();
        }
    }

    /**
     * Called to inform the reporter that a new speed session should start recording statistical information.
     */
    public void onSpeedSessionBegin() {
        // Resets all totals so a new session never inherits values from the previous one.
        mTotalTimeUnknownShownMillis = 0;
        mTotalTimeSpeedShownMillis = 0;
        mTimesUnknownShownCounter = 0;
        mLastReceivedMeasurement = null;
        mSpeedSessionStart = mTimestampProvider.getCurrentTimeStampInMillis();
        mSpeedSessionInProgress = true;
        mSpeedState = SpeedState.HIDDEN;
    }

    /**
     * Called when the speed session is complete
     */
    public void onSpeedSessionEnd() {
        // Ending without a session in progress, or ending twice, publishes nothing.
        if (mSpeedSessionInProgress) {
            publishSpeedSessionStatistics();
            mSpeedSessionInProgress = false;
        }
    }

    private double millisToSecondsWithDecimal(long millis) {
        return (double) millis / (double) 1000;
    }

    private double toPercent(long part, long whole) {
        // Example: part 15000, whole 100000 gives 15.0.
        return (double) part / (double) whole * 100;
    }

    /**
     * Called to announce that the current location of the device has been updated
     * @param location the last measured location of the device from our location service
     */
    public void recordLocationUpdate(Location location) {
        if(mSpeedSessionInProgress) {
            // Stored only during a session, so the unknown-speed event reflects this session's
            // data.
            mLastReceivedMeasurement = location;
        }
    }


}

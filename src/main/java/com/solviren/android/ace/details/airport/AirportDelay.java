package com.solviren.android.ace.details.airport;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.ExtendedStringUtils;
import com.solviren.android.commoncore.util.ParamUtil;

import org.joda.time.DateTime;

/**
 * Tells us about a delay at a particular airport.
 *
 */
public class AirportDelay extends AbstractModel {

    /**
     * Sentinel for "no delay": empty reason and average, and an end at epoch 0. hasEnd compares
     * against this end.
     */
    public static final AirportDelay NONE = new AirportDelay("", "", new DateTime(0L));

    private final String mReason;

    private final String mAverage;

    private final DateTime mEnd;

    /**
     * Create a new airport delay object with the provided fields
     *
     * @param reason  Reason for a delay. Should be non-null (but may be empty).
     * @param average Average time of a delay. Should be non-null (but may be empty).
     */
    public AirportDelay(String reason, String average) {
        // A null end is stored as NONE's epoch-0 end, so getEnd never returns null.
        this(reason, average, null);
    }

    /**
     * @return Average time for the airport delay
     */
    public CharSequence getAverage() {
        return mAverage;
    }

    /**
     * @return Reason for the airport delay
     */
    public CharSequence getReason() {
        return mReason;
    }

    /**
     * Whitespace-only text does not count as an average.
     */
    public boolean hasAverage() {
        return ExtendedStringUtils.isGraphic(getAverage());
    }

    /**
     * True for any end other than epoch 0, including an end that has already passed.
     */
    public boolean hasEnd() {
        return !getEnd().equals(AirportDelay.NONE.getEnd());
    }

    public boolean hasReason() {
        return ExtendedStringUtils.isGraphic(getReason());
    }

    /**
     * An empty instance represents "no delay"; a delay is valid when it has a
     * reason, an average or an end.
     */
    public boolean isValid() {
        return hasReason() || hasAverage() || hasEnd();
    }

    public AirportDelay(String reason, String average, DateTime end) {
        // Only reason and average are checked for null; end may be null.
        ParamUtil.validateParamsNotNull(reason, average);
        mReason = reason;
        mAverage = average;
        // A null end is replaced by the sentinel so hasEnd can use equals without a null check.
        mEnd = (end == null ? NONE.getEnd() : end);
    }

    /**
     * @return The average delay for this airport, or {@code calseDefault} if no
     * average delay value can be determined.
     * @see #hasAverage()
     */
    public CharSequence getAverage(CharSequence calseDefault) {
        return hasAverage() ? getAverage() : calseDefault;
    }

    /**
     * @return The reason for the airport delay, or {@code calseDefault} if no
     * reason value can be determined.
     */
    public CharSequence getReason(CharSequence calseDefault) {
        return hasReason() ? getReason() : calseDefault;
    }

    /**
     * @return Date and time when delay is expected to end. Never null.
     * @see #hasEnd
     */
    public DateTime getEnd() {
        return mEnd;
    }
}

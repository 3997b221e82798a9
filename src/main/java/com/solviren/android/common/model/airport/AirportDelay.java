package com.solviren.android.common.model.airport;

import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;

import org.joda.time.DateTime;

/**
 * Value object for airport delay information.
 */
public class AirportDelay extends AbstractModel {

    /**
     * The epoch instant doubles as the "no end time" sentinel; hasEnd compares against it, so a
     * real end exactly at the epoch reads as absent.
     */
    public static final AirportDelay NONE = new AirportDelay("", "", new DateTime(0));

    private final String mAverage;
    private final DateTime mEnd;
    private final String mReason;

    /**
     * {@link #AirportDelay(String, String, DateTime)}
     */
    public AirportDelay(String reason, String average) {
        // Passing null routes through the main constructor, which swaps it for the sentinel end
        // time.
        this(reason, average, null);
    }

    /**
     * <p>
     * Creates an {@link AirportDelay}.
     * </p>
     *
     * @param reason  the reason for the delay
     * @param average the average duration of the delay
     * @param end     the timestamp when the delay is expected to end
     *
     * @throws IllegalArgumentException if either {@code reason} or {@code average} are <tt>null</tt>
     */
    public AirportDelay(String reason, String average, DateTime end) {
        // Empty strings are accepted here; only null is rejected, and hasReason/hasAverage later
        // treat blank text as missing.
        ParamUtil.validateParamsNotNull(reason, average);

        mReason = reason;
        mAverage = average;
        // Null is replaced by the sentinel so getEnd never returns null and hasEnd can call equals
        // without a null check.
        mEnd = end == null ? NONE.getEnd() : end;
    }

    /**
     * Returns the string describing the delay's average duration.
     */
    public CharSequence getAverage() {
        return mAverage;
    }

    /**
     * Returns the string describing the delay's average duration. If no average delay is available then the supplied
     * replacement text will be used instead.
     *
     * @param replacementText the replacement text, never <tt>null</tt>
     */
    public CharSequence getAverage(CharSequence replacementText) {
        return hasAverage() ? getAverage() : replacementText;
    }

    /**
     * Returns the end time when the delay is estimated to clear.
     */
    public DateTime getEnd() {
        return mEnd;
    }

    /**
     * Returns the string describing the reason for the delay.
     */
    public CharSequence getReason() {
        return mReason;
    }

    /**
     * Returns the string describing the reason for the delay. If no reason is available then the supplied replacement
     * text will be used instead.
     *
     * @param replacementText the replacement text, never <tt>null</tt>
     */
    public CharSequence getReason(CharSequence replacementText) {
        return hasReason() ? getReason() : replacementText;
    }

    /**
     * Whether or not this object contains a description of the delay's average duration.
     *
     * @return <tt>true</tt> if there is a delay average description, <tt>false</tt> otherwise
     */
    public boolean hasAverage() {
        // Whitespace-only or empty text counts as no average, as decided by StringUtils.isGraphic.
        return StringUtils.isGraphic(getAverage());
    }

    /**
     * Whether or not this object contains a description when the delay is expected to clear.
     *
     * @return <tt>true</tt> if there is an end time description, <tt>false</tt> otherwise
     */
    public boolean hasEnd() {
        // Equality against NONE's end is the only test; any other DateTime, even one in the
        // distant past, counts as present.
        return !(getEnd().equals(NONE.getEnd()));
    }

    /**
     * Whether or not this object contains a description of the reason for the delay.
     *
     * @return <tt>true</tt> if there is a delay reason, <tt>false</tt> otherwise
     */
    public boolean hasReason() {
        return StringUtils.isGraphic(getReason());
    }

    /**
     * Whether or not this is a valid airport delay object. An airport delay is valid if any information has been added,
     * ie; any of the following properties are available: reason, average or end.
     *
     * @return <tt>true</tt> if this is a valid delay, <tt>false</tt> otherwise
     */
    public boolean isValid() {
        // True if any one of the three parts is present; NONE itself is never valid.
        return hasReason() || hasAverage() || hasEnd();
    }
}

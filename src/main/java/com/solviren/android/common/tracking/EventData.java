/*
 * Value types for tracking-event parameters. ParamValue is a marker. Simply named values give a
 * name string that AmplitudeTracker sends, lowercased for every type except CustomValue.
 * Multi-valued params hold a list that the tracker flattens into a list of strings, keeping only
 * the simply named elements. CustomValue wraps text made by its factories from dates, numbers,
 * durations, coordinates and strings. OrderedListParamValue keeps order and builds its lists from
 * copies. BooleanValue supplies the two boolean constants.
 */
package com.solviren.android.common.tracking;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.Transformer;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;

import org.apache.commons.lang3.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Final with a private constructor, so it only serves as a namespace for the nested types.
 */
public final class EventData {

    private EventData() {
    }

    public interface ParamValue {
    }

    public interface SimplyNamedParamValue extends ParamValue {

        String name();

    }

    public static class MultiValuedParamValue implements ParamValue {

        protected List<ParamValue> mValues;

        /**
         * Arrays.asList gives a fixed-size list backed by the varargs array. extend therefore
         * copies the list rather than adding to it.
         */
        public MultiValuedParamValue(ParamValue... values) {
            this(Arrays.asList(values));
        }

        private MultiValuedParamValue(List<ParamValue> values) {
            mValues = values;
        }

        /**
         * Leaves this instance unchanged and returns a new base MultiValuedParamValue, even when
         * called on an OrderedListParamValue.
         */
        public MultiValuedParamValue extend(ParamValue extraValue) {
            List<ParamValue> newVals = new ArrayList<ParamValue>(mValues);
            newVals.add(extraValue);
            return new MultiValuedParamValue(newVals);
        }

        /**
         * A read-only view of the live list, not a copy.
         */
        public Collection<ParamValue> getMultiValues() {
            return Collections.unmodifiableCollection(mValues);
        }

        @Override
        public String toString() {
            return "MultiValuedParamValue{" +
                    "mValues=" + mValues +
                    '}';
        }
    }

    public static class CustomValue implements SimplyNamedParamValue {

        private static final String DOUBLE_FORMAT_1_PLACES = "0.#";

        private static final String DOUBLE_FORMAT_2_PLACES = "0.##";

        private static final String DOUBLE_FORMAT_6_PLACES = "0.######";

        private static SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

        /**
         * The Joda "Z" pattern writes the offset without a colon, for example -0500.
         */
        private static org.joda.time.format.DateTimeFormatter JODA_TIME_FORMATTER =  org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

        private final String mCustomString;

        private CustomValue(String value) {
            // StringUtils.defaultString turns null into an empty string, so name() and toString()
            // never return null.
            mCustomString = StringUtils.defaultString(value);
        }

        public static ParamValue fromDate(Date date) {
            // A null date gives an empty value, not an exception.
            return new CustomValue(date == null ? null : TIME_FORMATTER.format(date));
        }

        public static ParamValue fromDateTime(DateTime dateTime) {
            return new CustomValue(dateTime == null ? null : JODA_TIME_FORMATTER.print(dateTime));
        }

        public static ParamValue fromDouble(double value, String doubleFormatPattern) {
            return new CustomValue(FormatUtil.toStringWithFormat(value, doubleFormatPattern));
        }

        public static ParamValue fromDouble1(double value) {
            return fromDouble(value, DOUBLE_FORMAT_1_PLACES);
        }

        public static ParamValue fromDouble2(double value) {
            return fromDouble(value, DOUBLE_FORMAT_2_PLACES);
        }

        public static ParamValue fromDouble6(double value) {
            return fromDouble(value, DOUBLE_FORMAT_6_PLACES);
        }

        public static ParamValue fromDurationSeconds(double seconds) {
            // Rounds to whole seconds first. Example: 90061.6 rounds to 90062, which formats as
            // "1d:1h:1m:2s". A value such as -0.6 rounds to -1, which fails the non-negative check
            // in toFormattedDuration.
            return new CustomValue(DurationFormatUtil.toFormattedDuration(Math.round(seconds)));
        }

        public static ParamValue fromFloat(float value) {
            return new CustomValue(String.valueOf(value));
        }

        public static ParamValue fromInt(int value) {
            return new CustomValue(Integer.toString(value));
        }

        /**
         * Rejects a null LatLng. For 40.5 and -74.25 the value is "40.5,-74.25".
         */
        public static ParamValue fromLatLng(LatLng latLng) {
            ParamUtil.validateParamNotNull(latLng);
            return fromLatLng(latLng.getLatitude(), latLng.getLongitude());
        }

        public static ParamValue fromLatLng(float latitude, float longitude) {
            return new CustomValue(latitude + "," + longitude);
        }

        public static ParamValue fromLong(long value) {
            return new CustomValue(Long.toString(value));
        }

        public static ParamValue fromString(CharSequence charSequence) {
            return new CustomValue(charSequence != null ? charSequence.toString() : null);
        }

        @Override
        public String name() {
            return mCustomString;
        }

        @Override
        public String toString() {
            return mCustomString;
        }
    }

    public static class OrderedListParamValue extends MultiValuedParamValue {

        private OrderedListParamValue(List<ParamValue> values) {
            super(values);
        }

        /**
         * The Transformer is raw. Each converted item must be a ParamValue, or the tracker's typed
         * loop over the values throws a ClassCastException.
         */
        public static <I> OrderedListParamValue of(List<I> items, Transformer conversion) {
            return new OrderedListParamValue(
                (List) CollectionUtils.collect(
                    items, conversion, new ArrayList<ParamValue>(items.size())));
        }

        public static OrderedListParamValue of(List<ParamValue> paramValues) {
            // Copies the input, so later changes to the caller's list do not reach this value.
            return new OrderedListParamValue(new ArrayList<ParamValue>(paramValues));
        }

        @Override
        public List<ParamValue> getMultiValues() {
            return ListUtils.unmodifiableList(mValues);
        }


        @Override
        public String toString() {
            return "OrderedListParamValue{" +
                    "mValues=" + mValues +
                    '}';
        }
    }

    public enum BooleanValue implements SimplyNamedParamValue {

        /**
         * The tracker sends these as "true" and "false", because it lowercases non-custom names.
         */
        TRUE, FALSE;

        public static ParamValue from(boolean value) {
            return value ? TRUE : FALSE;
        }

    }

    /**
     * A package-private param key, usable only by classes in this package.
     */
    enum CommonEventParam implements TrackingEvent.EventParam {

        APP_STATE,

    }

}

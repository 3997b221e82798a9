package com.solviren.android.ace.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import org.joda.time.DateTime;

/**
 * A time picker for a {@link DateTime}: the chosen hour and minute are set on the day and zone of
 * the initial time, and the listener gets that time when the user presses done.
 */
public class DateTimePickerDialog extends TimePickerDialog {

    public interface OnTimeSetListener {
        void onTimeSet(TimePicker picker, DateTime time);
    }

    public DateTimePickerDialog(Context context, final OnTimeSetListener listener, final DateTime initialTime,
            boolean is24HourView) {
        super(context,
                (picker, hourOfDay, minute) -> listener.onTimeSet(picker, initialTime.withTime(hourOfDay, minute, 0, 0)),
                initialTime.getHourOfDay(), initialTime.getMinuteOfHour(), is24HourView);
    }
}

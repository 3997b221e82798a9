/*
 * Shows a toolbar row made of an optional mode icon, an optional departure-time button and a
 * destination button. Construction inflates the layout, binds the fields, reads two styled
 * attributes, and shapes each button from which of them are visible. Clicks are published as
 * tracking events and then forwarded to Callbacks; a no-op default means no null check is ever
 * needed. Time picks go through DateTimePickerDialog and come back through onTimeSet, which
 * adjusts the time, relabels the button and notifies the callbacks.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceTrackingEvent;
import com.solviren.android.ace.tracking.EventPublicationService;
import com.solviren.android.ace.ui.route.SymbolOrImageView;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@SuppressWarnings("unused")
public class BentoBoxView extends LinearLayout implements DateTimePickerDialog.OnTimeSetListener {

    /**
     * A picked time more than this many minutes in the past is taken to mean the same time
     * tomorrow.
     */
    private static final int TRAVEL_CONSIDERATION_MARGIN_MINUTES = 30;

    protected SymbolOrImageView mModeIconButton;

    protected AceRoundedButton mDepartureTimeButton;

    protected AceRoundedButton mDestinationButton;

    /**
     * Stays null until showTimeSelector, setDepartureTime or a picker result sets it.
     */
    private DateTime mDepartureTime;

    /**
     * Never null, because setCallbacks replaces null with a fresh no-op instance.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();


    public interface Callbacks {

        void onModeIconClicked();

        void onDestinationButtonClicked();

        void onTimeChanged(DateTime departureTime);
    }

    public BentoBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_bento_box, this, true);
        // Binding must follow inflation so that the button ids exist among this view's children.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BentoBoxView);
        // Attribute index 0 is the default icon symbol, and index 1 says whether to show the time
        // button (false when absent). The array is recycled right after reading.
        String defaultIconSymbol = a.getString(0);
        boolean showDepartureTime = a.getBoolean(1, false);
        a.recycle();

        // The mode icon keeps its layout visibility unless a symbol is supplied.
        if (defaultIconSymbol != null) {
            mModeIconButton.setVisibility(VISIBLE);
            mModeIconButton.setDefaultSymbol(defaultIconSymbol);
        }

        if (showDepartureTime) {
            showTimeSelector();
        }


        // Applies the button shapes for the initial visibility; showTimeSelector also calls this,
        // so it can run twice.
        updateToolbarTypesForButtonVisibility();
    }

    public void showTimeSelector() {
        // Starts at the current moment and shows the "now" label.
        mDepartureTime = new DateTime();
        mDepartureTimeButton.setCenterText(getResources().getString(R.string.compare_routes_bento_time_now));
        mDepartureTimeButton.setVisibility(View.VISIBLE);
        updateToolbarTypesForButtonVisibility();
    }


    public BentoBoxView(Context context) {
        this(context, null);
    }

    public BentoBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Updates the toolbar types of the bento box buttons based on which of them are visible.
     */
    private void updateToolbarTypesForButtonVisibility() {
        // Examples: icon and time both visible gives destination RIGHT and time CENTER; only the
        // time visible gives time LEFT and destination RIGHT; neither gives destination FULL. A
        // hidden time button keeps its old type.
        boolean modeIconVisible = mModeIconButton.getVisibility() == VISIBLE;
        boolean departureIsVisible = mDepartureTimeButton.getVisibility() == VISIBLE;
        if (modeIconVisible || departureIsVisible) {
            mDestinationButton.setToolbarType(AceRoundedButton.ToolbarButtonType.RIGHT);
        } else {
            mDestinationButton.setToolbarType(AceRoundedButton.ToolbarButtonType.FULL);
        }
        if (departureIsVisible) {
            if (modeIconVisible) {
                mDepartureTimeButton.setToolbarType(AceRoundedButton.ToolbarButtonType.CENTER);
            } else {
                mDepartureTimeButton.setToolbarType(AceRoundedButton.ToolbarButtonType.LEFT);
            }
        }
    }

    protected void onModeIconButtonClicked() {
        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.BENTO_MODE_ICON_CLICKED));
        mCallbacks.onModeIconClicked();
    }

    protected void onDepartureTimeButtonClicked() {
        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.BENTO_TIME_CLICKED));
        // Opens at the current departure time, using 24-hour format when the device is set to it;
        // the result comes back through onTimeSet on this view.
        DateTimePickerDialog dialog = new DateTimePickerDialog(getContext(), this, mDepartureTime,
                DateFormat.is24HourFormat(getContext()));
        dialog.show();
    }

    protected void onDestinationButtonClicked() {
        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.BENTO_DESTINATION_CLICKED));
        mCallbacks.onDestinationButtonClicked();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setCallbacks(Callbacks callbacks) {
        if (callbacks == null) {
            mCallbacks = new DefaultCallbacks();
        } else {
            mCallbacks = callbacks;
        }
    }


    public DateTime getDepartureTime() {
        return mDepartureTime;
    }

    /**
     * Rejects null and relabels the button through updateTime, but does not fire onTimeChanged.
     */
    public void setDepartureTime(DateTime departureTime) {
        ParamUtil.validateParamNotNull(departureTime);
        updateTime(departureTime);
    }

    public void setTimeZone(DateTimeZone timeZone) {
        // Keeps the same instant and changes only the zone it is expressed in.
        mDepartureTime = mDepartureTime.withZone(timeZone);
    }

    public void setDestinationText(String label, String address) {
        mDestinationButton.setCenterText(label);
        mDestinationButton.setRightText(address);
    }


    public void setNetworkModeIcon(Uri uri) {
        ParamUtil.validateParamNotNull(uri);
        // Making the icon visible also recomputes the toolbar shapes of the other buttons.
        ensureModeIconVisible();
        mModeIconButton.setImageUri(uri);
    }

    public void setSymbolModeIcon(String symbol) {
        ParamUtil.validateParamNotNull(symbol);
        ensureModeIconVisible();
        mModeIconButton.setDefaultSymbol(symbol);
        // Also clears any image URI set earlier through setNetworkModeIcon.
        mModeIconButton.setImageUri(null);
    }

    private void ensureModeIconVisible() {
        mModeIconButton.setVisibility(View.VISIBLE);
        updateToolbarTypesForButtonVisibility();
    }

    @Override
    // changed and user pressed done
    public void onTimeSet(TimePicker picker, DateTime time) {
        EventPublicationService.publish(new AceTrackingEvent(AceEventAction.BENTO_TIME_SELECTED));

        // A pick within a minute of the current value counts as no change: no relabel and no
        // callback. Example at 14:00: a pick of 13:00 today is more than 30 minutes ago, so it
        // becomes 13:00 tomorrow; a pick of 13:45 stays today.
        if (!timesClose(mDepartureTime, time)) {
            if (time.isBefore(new DateTime().minusMinutes(TRAVEL_CONSIDERATION_MARGIN_MINUTES))) {
                time = time.plusDays(1);
            }
            updateTime(time);
            mCallbacks.onTimeChanged(mDepartureTime);
        }
    }

    public static boolean timesClose(DateTime one, DateTime two) {
        // Strictly under 60,000 ms apart, in either order: 59 seconds counts as close, exactly 60
        // seconds does not.
        return Math.abs(one.getMillis() - two.getMillis()) < TimeUnit.MINUTES.toMillis(1);
    }

    /** Updates description of time button. */
    private void updateTime(DateTime time) {
        mDepartureTime = time;
        DateTime nowish = new DateTime();
        // Within a minute of the current moment, the button shows the "now" label instead of a
        // time.
        if (timesClose(time, nowish)) {
            // now
            mDepartureTimeButton.setCenterText(getResources().getString(R.string.compare_routes_bento_time_now));
        } else {
            String timeString;
            // More than six days ahead shows the time with the date, today shows the time only,
            // and anything else shows the time with the day of the week.
            if (time.isAfter(new DateTime().plusDays(6))) {
                // More than six days away: show date
                timeString = TimeUtil.buildTimeDateString(time);
            } else if (TimeUtil.isToday(time)) {
                // Today: show time
                timeString = TimeUtil.buildTimeString(time);
            } else {
                // Not today: show day of week
                timeString = TimeUtil.buildTimeDayOfWeekString(time, true);
            }
            mDepartureTimeButton.setCenterText(timeString);
        }
    }

    /**
     * No-op listener used when no callbacks are set.
     */
    private static class DefaultCallbacks implements Callbacks {

        @Override
        public void onModeIconClicked() {
        }

        @Override
        public void onDestinationButtonClicked() {
        }

        @Override
        public void onTimeChanged(DateTime departureTime) {
        }
    }
}

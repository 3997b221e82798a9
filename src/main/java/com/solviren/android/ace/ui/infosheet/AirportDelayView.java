/*
 * Renders an airport delay as three text lines: the average delay, its reason, and the provider
 * with the request time, tinting the average and unknown values in the warning colour. Each view
 * owns its own AirportDelayPresenter. Attaching to a window registers the view with the presenter
 * and detaching unregisters it, so a response reaches setDelay only while the view is on screen.
 * Callers start a fetch through getPresenter, and tapping the provider line asks the presenter to
 * reissue the last request.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewAirportDelayBinding;
import com.solviren.android.ace.details.airport.AirportDelay;
import com.solviren.android.ace.ui.ViewUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Locale;

import org.joda.time.DateTime;

import com.squareup.phrase.Phrase;

/**
 * View for presenting a AirportDelay object to the user.
 */
public class AirportDelayView extends LinearLayout {

    private static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    protected TextView mAverageTextView;
    protected TextView mReasonTextView;
    protected TextView mProviderTextView;

    /**
     * One presenter per view instance; it is created with the view and never replaced, so
     * getPresenter always returns the same object.
     */
    private AirportDelayPresenter mPresenter = new AirportDelayPresenter();

    @SuppressWarnings("UnusedDeclaration")
    public AirportDelayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirportDelayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayoutAttributes(attrs);
        inflateChildren(context);
    }

    private CharSequence buildAverageText(AirportDelay delay) {
        // The unknown string goes to getAverage, and whatever text comes back is tinted in full,
        // so a known average is also shown in the warning colour.
        String average = delay.getAverage(getString(R.string.unknown)).toString();
        return Phrase.from(this, R.string.details_airport_delay_average_phrase)
                .put("average", buildWarningText(average))
                .format();
    }

    private CharSequence buildProviderText(CharSequence realTimeStatusProvider, DateTime time) {
        return Phrase.from(this, R.string.details_airport_delay_provider_phrase)
                .put("provider", realTimeStatusProvider)
                .put("time", timeToString(time))
                .format();
    }

    private CharSequence buildReasonText(AirportDelay delay) {
        String unknownReason = getString(R.string.unknown);
        // Here the tint is applied to the value handed to getReason rather than to its result, so
        // only that value carries the warning colour from this method.
        return Phrase.from(this, R.string.details_airport_delay_reason_phrase)
                .put("reason", delay.getReason(buildWarningText(unknownReason)))
                .format();
    }

    private Spannable buildWarningText(CharSequence text) {
        return setTextColor(getColor(R.color.fire_island), text);
    }

    private int getColor(int resourceId) {
        return getResources().getColor(resourceId);
    }

    private String getString(int resourceId) {
        return getContext().getString(resourceId);
    }

    private void inflateChildren(final Context context) {
        ViewAirportDelayBinding binding = ViewAirportDelayBinding.inflate(
                LayoutInflater.from(context), this);
        mAverageTextView = binding.average;
        mReasonTextView = binding.reason;
        mProviderTextView = binding.provider;

        // Tapping the provider line makes the presenter reissue its last request; the presenter
        // does nothing until requestRealTimeStatus has supplied a URL.
        mProviderTextView.setOnClickListener(view -> mPresenter.onUpdateTimeClicked());
    }

    private void initLayoutAttributes(AttributeSet attrs) {
        // Gravity, orientation, background and padding are read from the XML attributes by name.
        // The fallbacks supplied are bottom gravity, vertical orientation, the section border and
        // the large info-sheet padding.
        setGravity(ViewUtil.getAttributeIntValue(attrs, "gravity", Gravity.BOTTOM));

        setOrientation(ViewUtil.getAttributeIntValue(attrs, "orientation", VERTICAL));

        setBackgroundResource(
                ViewUtil.getAttributeResourceValue(attrs, "background", R.drawable.details_section_border));

        int screenMargin =
                ViewUtil.getDimensionPixelSize(this, R.dimen.info_sheet_large_padding);
        int padding = ViewUtil.getAttributeIntValue(attrs, "padding", screenMargin);
        setPadding(padding);
    }

    private void setPadding(int padding) {
        setPadding(padding, padding, padding, padding);
    }

    private Spannable setTextColor(int color, CharSequence value) {
        final Spannable colorizedStr = new SpannableString(value);
        // The span runs from 0 to the text's length, so the entire string takes the colour.
        colorizedStr.setSpan(new ForegroundColorSpan(color), 0, value.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return colorizedStr;
    }

    private String timeToString(DateTime time) {
        // Uses the device's 12- or 24-hour time format and lowercases it with Locale.ROOT, so
        // "3:45 PM" becomes "3:45 pm".
        return DateFormat.getTimeFormat(getContext())
                .format(time.toDate())
                .toLowerCase(Locale.ROOT);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before the superclass call means the presenter ignores a delay response
        // that arrives after detachment, instead of updating a view that is off screen.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Populate the view with the relevant data from the provided AirportDelay object.
     *
     * @param airportDelay object containing airport real time status data
     * @param realTimeStatusProvider reported source of the delay data
     * @param requestTime the time at which the delay was queried from the provider
     */
    public void setDelay(AirportDelay airportDelay, CharSequence realTimeStatusProvider, DateTime requestTime) {
        // Only the provider is checked here, since it must be non-blank for the provider line; the
        // delay itself is not validated.
        ParamUtil.validateParamNotBlank(realTimeStatusProvider);

        mAverageTextView.setText(buildAverageText(airportDelay));
        mReasonTextView.setText(buildReasonText(airportDelay));
        mProviderTextView.setText(buildProviderText(realTimeStatusProvider, requestTime));
    }

    public AirportDelayPresenter getPresenter() {
        return mPresenter;
    }
}

/*
 * Shows one venue event as a row. setModel stores the event, then writes the start date and time,
 * the name and the buy button label. The stored event is read again when the buy button is
 * clicked, so setModel must run before the button can do anything useful. Dates use fixed
 * US-locale patterns, and prices are shown without needless decimals.
 */
package com.solviren.android.ace.ui.infosheet;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.address.VenueEvent;
import com.solviren.android.ace.databinding.ViewVenueEventBinding;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import com.solviren.android.common.util.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTimeFieldType;

/**
 * A view used to present information about a {@link VenueEvent}.
 */
public class VenueEventView extends RelativeLayout {

    /**
     * The primary line shows the abbreviated month and day of month. The secondary line shows the
     * abbreviated weekday and the 12-hour time with an AM/PM marker.
     */
    static final String PRIMARY_DATE_FORMAT_STRING = "MMM d";
    static final String SECONDARY_DATE_FORMAT_STRING = "EEE h:mm a";
    private static final SimpleDateFormat PRIMARY_DATE_FORMAT = new SimpleDateFormat(PRIMARY_DATE_FORMAT_STRING, Locale.US);
    private static final SimpleDateFormat SECONDARY_DATE_FORMAT = new SimpleDateFormat(SECONDARY_DATE_FORMAT_STRING, Locale.US);
    /**
     * Trailing zeros are dropped and at most two decimals are kept. For example, 25.0 prints as
     * "25", 25.5 as "25.5" and 25.129 as "25.13".
     */
    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("####.##");

    private VenueEvent mVenueEvent;
    private TextView mPrimaryStartTextView;
    private TextView mSecondaryStartTextView;
    private TextView mNameTextView;
    private Button mBuyButton;

    public VenueEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewVenueEventBinding binding = ViewVenueEventBinding.inflate(LayoutInflater.from(context), this, true);
        mPrimaryStartTextView = binding.startPrimary;
        mSecondaryStartTextView = binding.startSecondary;
        mNameTextView = binding.name;
        mBuyButton = binding.buyButton;
        mBuyButton.setOnClickListener(view -> onBuyClicked());
    }

    private void onBuyClicked() {
        // The website opens only when the URL text is non-empty and the view's context is an
        // Activity, which launchWebsite needs. Otherwise the click does nothing.
        if (StringUtils.isNotEmpty(mVenueEvent.getUrl().toString()) && getContext() instanceof Activity) {
            UiUtil.launchWebsite((Activity) getContext(), mVenueEvent.getUrl().toString());
        }
    }

    private void setBuyButtonText(VenueEvent venueEvent) {
        String html;
        if (venueEvent.hasLowestPrice()) {
            String formattedPrice = PRICE_FORMAT.format(venueEvent.getLowestPrice());
            // The formatted price is put into an HTML string resource and trimmed. Both branches
            // are then rendered through Html.fromHtml.
            html = getResources().getString(R.string.details_upcoming_event_button_with_price_html, formattedPrice).trim();
        } else {
            html = getResources().getString(R.string.details_upcoming_event_button_no_price_html);
        }
        mBuyButton.setText(Html.fromHtml(html));
    }

    private void setNameText(VenueEvent venueEvent) {
        mNameTextView.setText(venueEvent.getName());
    }

    private void setStartText(VenueEvent venueEvent) {
        // The real start is shown only when it exists and carries an hour-of-day field. A missing
        // or date-only start shows the TBD text instead.
        if (venueEvent.getStart() != null && venueEvent.getStart().isSupported(DateTimeFieldType.hourOfDay())) {
            mPrimaryStartTextView.setText(PRIMARY_DATE_FORMAT.format(venueEvent.getStart().toDate()));
            mSecondaryStartTextView.setText(SECONDARY_DATE_FORMAT.format(venueEvent.getStart().toDate()));
        } else {
            mPrimaryStartTextView.setText(getResources().getString(R.string.datails_upcoming_event_start_tbd));
            // The secondary line is cleared so that a reused row does not keep the time of an
            // earlier event.
            mSecondaryStartTextView.setText("");
        }
    }

    public void setModel(VenueEvent model) {
        ParamUtil.validateParamNotNull(model);
        // The event is kept so that onBuyClicked can read its URL later.
        mVenueEvent = model;
        setStartText(mVenueEvent);
        setNameText(mVenueEvent);
        setBuyButtonText(mVenueEvent);

    }


}

/*
 * Renders one RideshareOption as a row showing cost, surge multiplier, product name, description,
 * image, passenger capacity, time to arrival, wait time and ETA, plus a request-car button
 * coloured from the active theme. update fills every field and remembers the option, so a later
 * button click hands that same option to the Callbacks listener; a click before update is logged
 * and ignored. The view listens for theme changes only while it is attached and reapplies colours
 * on attach. Product images load through one class-wide ImageLoader shared by all rows.
 */
package com.solviren.android.ace.ui.route.rideshare;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.ImageCacheHelper;
import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.RideshareOption;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.route.CompareModesUtils;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.AceUiUtil;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.common.view.UiUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;

public class RideshareOptionView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {
	private static final NumberFormat SURGE_MULTIPLIER_FORMAT = CompareModesUtils.buildSurgeMultiplierFormat();
	/**
	 * Static, so every row shares one loader and its image cache instead of building one per view.
	 */
	private static final ImageLoader mImageLoader = new ImageLoader(NetworkHelper.requestQueue(), ImageCacheHelper.getImageCache());

	protected AceTextView mCostTextView;
	protected NetworkImageView mProductImageView;
	protected AceTextView mSurgeChargeMultiplierTextView;
	protected AceTextView mProductNameTextView;
	protected AceTextView mProductDescriptionTextView;
	protected AceTextView mPassengerCapacityTextView;
	protected AceTextView mMinutesToArrivalTextView;
	protected AceTextView mWaitTimeMinutesTextView;
	protected AceTextView mArrivalTimeTextView;
	protected AceRoundedButton mRequestCarButton;

	private RideshareOption mRideshareOption;
	/**
	 * Starts as a no-op so a click that comes before setCallbacks never reaches a null listener.
	 */
	private Callbacks mCallbacks = new DefaultCallbacks();

	public RideshareOptionView(Context context) {
		this(context, null);
	}

	public RideshareOptionView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RideshareOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout must be inflated into this view before binding, because the binder finds the
		// child views by id inside it.
		inflate(getContext(), R.layout.view_rideshare_option, this);
		ButterKnife.bind(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		ThemeChangePublicationService.register(this);
		// Colours are applied on every attach because theme changes made while detached were not
		// received.
		applyTheme();
	}

	@Override
	protected void onDetachedFromWindow() {
		ThemeChangePublicationService.unregister(this);
		super.onDetachedFromWindow();
	}

	public void setCallbacks(Callbacks callbacks) {
		mCallbacks = callbacks == null ? new DefaultCallbacks() : callbacks;
	}

	public void update(RideshareOption rideshareOption) {
		// Stored first because the helpers below read mRideshareOption as well as the argument,
		// which are the same object here.
		mRideshareOption = rideshareOption;
		if (!rideshareOption.hasCost()) {
			mCostTextView.setText(getResources().getString(R.string.rideshare_cost_not_available));
		} else {
			mCostTextView.setText(buildCostString(rideshareOption.getCost(), rideshareOption.getCostCurrency()));
		}
		setSurgeMultiplier(rideshareOption);
		setProductDetails(rideshareOption);
		mMinutesToArrivalTextView.setText(buildMinutesToArrivalString(mRideshareOption.getTimeToArrival()));
		mWaitTimeMinutesTextView.setText(buildWaitTimeString(mRideshareOption.getWaitTimeSeconds()));
		mArrivalTimeTextView.setText(buildEtaString(mRideshareOption.getArrivalTime()));
	}

	protected void onRequestCarClick() {
		if (mRideshareOption == null) {
			L.e("Error: No rideshare option associated with this view. Ignoring click.");
		} else {
			mCallbacks.onRequestCarClicked(mRideshareOption);
		}
	}

	@Override
	public void applyTheme() {
		AceTheme activeTheme = ThemeKeeper.INSTANCE.getActiveTheme();
		// color the button background
		int primaryColor = activeTheme.getColor(AceColor.PRIMARY_THEME_COLOR);
		UiUtil.setBackgroundColorFilter(mRequestCarButton, primaryColor);

		// The icon on the button uses a fixed color. The label color depends on the theme.
		mRequestCarButton.getLeftField().getForegroundSymbol().setTextColor(getResources().getColor(R.color.vail));
		int actionButtonTextColorResourceId = AceUiUtil.getActionButtonTextColorResourceId(activeTheme);
		int labelColor = getResources().getColor(actionButtonTextColorResourceId);
		mRequestCarButton.getCenterField().setTextColor(labelColor);
	}

	private void setSurgeMultiplier(RideshareOption rideshareOption) {
		String surgeMultiplierString = "";
		// A missing multiplier and one of exactly 1.0 both give an empty label; any other value,
		// such as 1.5, is formatted and put into the rideshare_surge_multiplier string. The text
		// is always set, so a recycled row never keeps a previous option's multiplier.
		if (rideshareOption.hasSurgeMultiplier() && rideshareOption.getSurgeChargeMultiplier() != 1.0f) {
			surgeMultiplierString = getSurgeMultiplierString(rideshareOption.getSurgeChargeMultiplier());
		}
		mSurgeChargeMultiplierTextView.setText(surgeMultiplierString);
	}

	private void setProductDetails(RideshareOption rideshareOption) {
		mProductNameTextView.setText(mRideshareOption.getProductId());
		// Set to empty when there is no description so a recycled row drops the previous option's
		// text.
		mProductDescriptionTextView.setText(rideshareOption.hasProductDescription() ?
		  mRideshareOption.getProductDescription() : "");
		if (rideshareOption.hasPassengerCapacity()) {
			mPassengerCapacityTextView.setVisibility(VISIBLE);
			int capacity = mRideshareOption.getPassengerCapacity();
			populatePassengerCapacityContainer(capacity);
		} else {
			// INVISIBLE keeps the capacity label's space in the layout, whereas the image below
			// uses GONE and gives its space up.
			mPassengerCapacityTextView.setVisibility(INVISIBLE);
		}
		if (rideshareOption.hasProductImageUri()) {
			mProductImageView.setVisibility(VISIBLE);
			// NetworkImageView loads the URL through the shared loader, and when a recycled row
			// gets a different URL it drops its earlier request.
			mProductImageView.setImageUrl(rideshareOption.getProductImageUri().toString(), mImageLoader);
		} else {
			mProductImageView.setVisibility(GONE);
		}
	}

	private String buildCostString(BigDecimal cost, Currency currency) {
		// The BigDecimal cost is turned into a double for formatting, and the result is placed
		// into the approximate_cost string.
		return String.format(Locale.getDefault(), getResources().getString(R.string.approximate_cost),
		  CompareModesUtils.formatCost(cost.doubleValue(), currency, getResources()));
	}

	private String getSurgeMultiplierString(float surgeMultiplier) {
		return String
		  .format(Locale.getDefault(), getResources().getString(R.string.rideshare_surge_multiplier),
		    SURGE_MULTIPLIER_FORMAT.format(surgeMultiplier));
	}

	private String buildEtaString(DateTime arrivalTime) {
		// shortTime follows the default locale's short time style, so a 17:45 arrival may read as
		// 5:45 PM before it goes into the eta_with_time string.
		String time = arrivalTime.toString(DateTimeFormat.shortTime());
		return getResources().getString(R.string.eta_with_time, time);
	}

	/**
	 * A Duration of four minutes becomes 240 seconds, which is cast to int for the helper.
	 */
	private String buildMinutesToArrivalString(Duration timeToArrival) {
		// The helper takes seconds, as for the wait time.
		return TimeUtil.buildPeriodDisplayString(getResources(), (int) timeToArrival.getStandardSeconds());
	}

	/**
	 * Passes seconds to the same helper as time-to-arrival.
	 */
	private String buildWaitTimeString(int seconds) {
		// The helper's period text is then wrapped by the rideshare_wait_time string.
		return String.format(Locale.getDefault(), getResources().getString(R.string.rideshare_wait_time),
		  TimeUtil.buildPeriodDisplayString(getResources(), seconds));
	}

	private void populatePassengerCapacityContainer(int capacity) {
		String passengerDisplaySymbol = getResources().getString(R.string.sym_passenger);
		StringBuilder sb = new StringBuilder();
		// Repeats the passenger symbol once per seat, so a capacity of 4 gives four symbols; a
		// capacity of zero or less gives an empty label while the view stays visible.
		for (int i = 0; i < capacity; i++) {
			sb.append(passengerDisplaySymbol);
		}
		mPassengerCapacityTextView.setText(sb.toString());
	}

	private class DefaultCallbacks implements Callbacks {
		@Override
		public void onRequestCarClicked(RideshareOption option) {
		}
	}

	/**
	 * Implemented by the host to receive the option whose request-car button was tapped.
	 */
	public interface Callbacks {
		void onRequestCarClicked(RideshareOption option);
	}
}

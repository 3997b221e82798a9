/*
 * Inflates the ETA bar layout and renders one spannable line combining the arrival clock time, a
 * distance and the remaining duration, with unit labels drawn at 70 percent size. It also holds a
 * route progress bar whose traffic colors come from a supplied display info. Back and close clicks
 * go to a replaceable listener that defaults to a no-op. The view registers for theme changes only
 * while attached and recolors its buttons, background and text for night or day mode.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.databinding.EtaContainerBinding;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.navigation.distance.DistanceData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Presentational implementation of the top-of-screen turn-by-turn UX. This view has no reference to controllers
 * and managers. Buttons, once clicked, notify the {@link EtaControllerListener}.
 *
 */
public class EtaView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    private static final float SMALL_FONT_SCALE_FACTOR = 0.7f;
    /**
     * The click lambdas always call through mEtaControllerListener, so this no-op default spares
     * them null checks before a real listener is set or after it is cleared with null.
     */
    private static final EtaControllerListener EMPTY_CONTROL_LISTENER = new EtaControllerListener() {
        @Override
        public void onEtaBackClick() {

        }

        @Override
        public void onEtaCloseClick() {

        }
    };

    // Userland Objects
    private EtaControllerListener mEtaControllerListener = EMPTY_CONTROL_LISTENER;

    // Views
    private AceTextView mBackBtn;
    private AceTextView mCloseBtn;
    private AceAutoScaleTextView mEtaTextView;
    private RouteProgressBar mProgressBar;

    public EtaView(final Context context) {
        this(context, null);
    }

    public EtaView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EtaView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated layout is attached to this view as its parent, so the bound children below
        // are already part of the hierarchy.
        EtaContainerBinding binding = EtaContainerBinding.inflate(LayoutInflater.from(context), this, true);
        mBackBtn = binding.etaNavBackButton;
        mCloseBtn = binding.etaNavCloseButton;
        mEtaTextView = binding.etaText;
        mProgressBar = binding.progressBar;

        mBackBtn.setOnClickListener(v -> mEtaControllerListener.onEtaBackClick());
        mCloseBtn.setOnClickListener(v -> mEtaControllerListener.onEtaCloseClick());
    }

    private void appendDistance(SpannableStringBuilder strBuilder, DistanceData distance) {
        strBuilder.append(distance.getDistanceString());
        // The unit is upper-cased with the default locale and scaled down. Three trailing spaces
        // separate this segment from the next one.
        strBuilder.append(buildRelativeSizeSpan(" " + distance.getUnitString().toUpperCase(Locale.getDefault()), SMALL_FONT_SCALE_FACTOR))
                .append("   ");
    }

    private void appendEta(SpannableStringBuilder strBuilder, double timeInSeconds) {
        Calendar cal = new GregorianCalendar();
        // The argument is taken as seconds from now, and the fraction is truncated, so 89.9
        // seconds advances the clock by 89.
        cal.add(Calendar.SECOND, (int)timeInSeconds);
        DateFormat amPMFormat = new SimpleDateFormat("a", Locale.getDefault());

        // Daylight time is tested at the arrival instant, so an ETA that crosses a DST change
        // shows the zone name in effect on arrival.
        boolean isDst = cal.getTimeZone().inDaylightTime(cal.getTime());
        String ampmTime = amPMFormat.format(cal.getTime()) + " " + cal.getTimeZone().getDisplayName(isDst, TimeZone.SHORT);

        // For example, an eta of 1800 seconds at 9:40 AM gives the nav_eta label, a colon and
        // "10:10", then the AM/PM marker and the short zone name at small size.
        strBuilder.append(getResources().getString(R.string.nav_eta)).append(":").append(" ")
                .append(new SimpleDateFormat("h:mm", Locale.getDefault()).format(cal.getTime())).append(" ")
                .append(buildRelativeSizeSpan(ampmTime, SMALL_FONT_SCALE_FACTOR))
                .append("   ");
    }

    private void appendTime(SpannableStringBuilder strBuilder, double timeInSeconds) {
        // Adding 30 before the integer division rounds to the nearest minute: 89 s gives 119/60 =
        // 1 minute, and 90 s gives 2.
        int totalMinutes = (int)((timeInSeconds + 30) / 60);
        // A zero-minute result, such as 20 s (50/60 = 0), is raised to 1, so the line never shows
        // 0 minutes.
        totalMinutes = Math.max(totalMinutes, 1);
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        // Hours appear only when at least 60 minutes remain. For example, 3599 s rounds to 60
        // minutes and shows 1 hour and 0 minutes, while 1500 s shows only 25 minutes.
        if (hours > 0) {
            strBuilder.append(String.valueOf(hours));
            strBuilder.append(buildRelativeSizeSpan(" " + getResources().getString(R.string.hours_abbrev), SMALL_FONT_SCALE_FACTOR))
                    .append(" ");
        }
        String minutesAbbrev = " " + getResources().getString(R.string.minutes_abbrev);
        strBuilder.append(String.valueOf(minutes)).append(buildRelativeSizeSpan(minutesAbbrev, SMALL_FONT_SCALE_FACTOR));
    }

    private SpannableString buildRelativeSizeSpan(String text, float scaleFactor) {
        SpannableString spannable = new SpannableString(text);
        // The span covers the whole string, so every character is scaled by the given factor.
        spannable.setSpan(new RelativeSizeSpan(scaleFactor), 0, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void applyTheme() {
        // Theming is skipped when the view is rendered in edit mode.
        if (isInEditMode()) {
            return;
        }

        // Theme button background/text colors
        boolean isNightMode = NightModeKeeper.INSTANCE.isNightModeEnabled();
        int foregroundColor;
        if (isNightMode) {
            foregroundColor = getResources().getColor(R.color.readable_on_light_background);
        } else {
            foregroundColor = getResources().getColor(R.color.mq_green);
        }

        mBackBtn.setTextColor(foregroundColor);
        mCloseBtn.setTextColor(foregroundColor);

        // Night mode uses the light ripple and day mode the dark one, pairing each ripple with the
        // background color set below.
        int backgroundDrawableId = (isNightMode) ? R.drawable.borderless_ripple_light : R.drawable.borderless_ripple_dark;
        mBackBtn.setBackground(DeprecationUtil.getDrawable(getContext(), backgroundDrawableId));
        mCloseBtn.setBackground(DeprecationUtil.getDrawable(getContext(), backgroundDrawableId));

        // Theme ETA view background color
        setBackgroundColor(getResources().getColor((isNightMode) ? R.color.eta_background_night : R.color.vail));
        int textColor = getResources().getColor((isNightMode) ? R.color.vail : android.R.color.black);
        mEtaTextView.setTextColor(textColor);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering and then applying right away means the view shows the current theme as soon
        // as it is attached and still receives later changes.
        ThemeChangePublicationService.register(this);
        applyTheme();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach keeps the publication service from calling or holding a detached
        // view.
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    public void setEtaControllerListener(@Nullable EtaControllerListener etaControllerListener) {
        mEtaControllerListener = etaControllerListener == null ? EMPTY_CONTROL_LISTENER : etaControllerListener;
    }

    public void setEtaText(double eta, double distanceTraveled) {
        final SpannableStringBuilder etaTextBuilder = new SpannableStringBuilder();
        appendEta(etaTextBuilder, eta);

        // The formatter decides the number string and the unit label for the given distance;
        // appendDistance only lays them out.
        DistanceData distanceData = App.app.getDistanceFormatterForRouteInNavigation().getDistanceDisplayData(distanceTraveled);
        appendDistance(etaTextBuilder, distanceData);

        appendTime(etaTextBuilder, eta);
        // The order of the append calls fixes the text layout: arrival clock time, then distance,
        // then remaining duration.
        mEtaTextView.setText(etaTextBuilder, TextView.BufferType.SPANNABLE);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        // The progress value fills the format placeholder of the content description, so
        // accessibility services read the current progress.
        String contentDescription = getResources().getString(R.string.route_progress_bad_content_description, progress);
        mProgressBar.setContentDescription(contentDescription);
    }

    public void updateTraffic(RouteProgressDrawable.DisplayInfo displayInfo) {
        mProgressBar.updateTraffic(displayInfo);
    }

    public interface EtaControllerListener {
        void onEtaBackClick();

        void onEtaCloseClick();
    }
}

package com.solviren.android.ace.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.nightmode.NightModeKeeper;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.distance.DistanceData;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.guidance.model.Conditionsahead;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This view provides the contents of the Eta summary header of the navigation screen.
 */
public class EtaView extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    private static final float SMALL_FONT_SCALE_FACTOR = 0.7f;
    private static final EtaControllerListener EMPTY_CONTROL_LISTENER = new EtaControllerListener() {
        @Override
        public void onEtaBackClick() {
            // do nothing
        }

        @Override
        public void onEtaCloseClick() {
            // do nothing
        }
    };

    // Views are bound by EtaView$$ViewBinder
    protected AceTextView mBackBtn;

    protected AceTextView mCloseBtn;

    protected AceAutoScaleTextView mEtaTextView;

    protected RouteProgressBar mProgressBar;

    private EtaControllerListener mEtaControllerListener = EMPTY_CONTROL_LISTENER;

    /**
     * Creates a new instance.
     */
    public EtaView(Context context) {
        this(context, null);
    }

    /**
     * Creates a new instance.
     */
    public EtaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates a new instance.
     */
    public EtaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.eta_container, this, true);

        // This binds the views from the inflated layout, so it must run after inflate. Until it
        // has run, the view fields are null.
        ButterKnife.bind(this);
    }

    private void appendDistance(SpannableStringBuilder etaText, DistanceData distance) {
        etaText.append(distance.getDistanceString());
        // Only the unit is shrunk; the number before it stays at full size. The three trailing
        // spaces separate this field from the next one.
        SpannableString distanceUnits = buildRelativeSizeSpan(" " + distance.getUnitString().toUpperCase(Locale.getDefault()), SMALL_FONT_SCALE_FACTOR);
        etaText.append(distanceUnits).append("   ");
    }

    private void appendEta(SpannableStringBuilder etaText, double etaInSeconds) {
        Calendar etaCalendar = new GregorianCalendar();
        // The ETA is now plus the remaining seconds, truncated to a whole second. Values past the
        // int range do not fit the cast.
        etaCalendar.add(Calendar.SECOND, (int) etaInSeconds);
        SimpleDateFormat amPmFormat = new SimpleDateFormat("a", Locale.getDefault());
        // Daylight saving is checked at the arrival instant, not at the current time, so the zone
        // abbreviation matches the clock time shown even when the trip crosses a changeover.
        boolean isDaylightTime = etaCalendar.getTimeZone().inDaylightTime(etaCalendar.getTime());
        // The AM/PM marker and the zone name together form one string so that they can share a
        // single reduced-size span.
        final String etaAmPm = amPmFormat.format(etaCalendar.getTime()) + " " + etaCalendar.getTimeZone().getDisplayName(isDaylightTime, TimeZone.SHORT);

        // The hour is formatted with "h:mm" (12-hour, no leading zero), so the AM/PM marker
        // appended after it is what tells morning from afternoon.
        etaText.append(getResources().getString(R.string.nav_eta)).append(":").append(" ")
                .append(new SimpleDateFormat("h:mm", Locale.getDefault()).format(etaCalendar.getTime()))
                .append(" ").append(buildRelativeSizeSpan(etaAmPm, SMALL_FONT_SCALE_FACTOR)).append("   ");
    }

    private void appendTime(SpannableStringBuilder etaText, double secondsRemaining) {
        // Round to the nearest minute, but never show less than 1 min
        double minutes = secondsRemaining + 30.0;
        minutes = minutes / 60;

        // The floor of 1 also covers zero or negative remaining time, so the text never reads "0
        // min".
        int minutesToDisplay = Math.max((int) minutes, 1);
        // Whole minutes are split into hours and leftover minutes, e.g. 135 minutes becomes 2 h 15
        // min; the hours part is left out when it is zero.
        int hoursToDisplay = minutesToDisplay / 60;
        minutesToDisplay = minutesToDisplay % 60;

        if (hoursToDisplay > 0) {
            etaText.append(String.valueOf(hoursToDisplay));
            etaText.append(buildRelativeSizeSpan(" " + getResources().getString(R.string.hours_abbrev), SMALL_FONT_SCALE_FACTOR));
            etaText.append(" ");
        }

        String minutesAbbrev = " " + getResources().getString(R.string.minutes_abbrev);

        etaText.append(String.valueOf(minutesToDisplay)).append(buildRelativeSizeSpan(minutesAbbrev, SMALL_FONT_SCALE_FACTOR));
    }

    /**
     * Builds a span of the given 'text' that has been appropriately sized to the requested scale factor.
     *
     * @param text        text to size
     * @param scaleFactor the scale factor to apply to {@code text}
     * @return a span of {@code text} that has been sized to {@code scaleFactor}
     */
    private SpannableString buildRelativeSizeSpan(String text, float scaleFactor) {
        SpannableString span = new SpannableString(text);
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start of the span take the scaling, while
        // text appended after it does not.
        span.setSpan(new RelativeSizeSpan(scaleFactor), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }

    @Override
    public void applyTheme() {
        // The theme singletons are not consulted in the layout editor preview, so the view keeps
        // its XML defaults there.
        if (isInEditMode()) {
            return;
        }
        int defaultColor = ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.PRIMARY_THEME_COLOR);
        int defaultIconColor = ThemeKeeper.INSTANCE.isDefaultThemeActive() ?
                ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.LIGHT_READABLE_PRIMARY_THEME_COLOR) :
                ThemeKeeper.INSTANCE.getActiveTheme().getColor(AceColor.MAIN_MENU_ICON_COLOR);
        boolean isNightModeEnabled = NightModeKeeper.INSTANCE.isNightModeEnabled();
        // In night mode the icons use the theme's icon color; otherwise they use the primary theme
        // color.
        int iconColor = isNightModeEnabled ? defaultIconColor : defaultColor;

        mBackBtn.setTextColor(iconColor);
        mCloseBtn.setTextColor(iconColor);
        // A light ripple is used on the dark night background and a dark ripple on the day
        // background.
        int rippleId = isNightModeEnabled ?
                R.drawable.borderless_ripple_light : R.drawable.borderless_ripple_dark;
        DeprecationUtil.setBackground(mBackBtn, DeprecationUtil.getDrawable(getContext(), rippleId));
        DeprecationUtil.setBackground(mCloseBtn, DeprecationUtil.getDrawable(getContext(), rippleId));

        int bgColor = isNightModeEnabled ? R.color.eta_background_night : R.color.vail;
        setBackgroundColor(getResources().getColor(bgColor));

        int prog = isNightModeEnabled ? R.color.vail : android.R.color.black;
        mEtaTextView.setTextColor(getResources().getColor(prog));
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering before applyTheme means a theme change that arrives after attach is not
        // missed. Unregistering on detach keeps the service from holding this view.
        ThemeChangePublicationService.register(this);
        applyTheme();
        super.onAttachedToWindow();
    }

    protected void onBackClick() {
        mEtaControllerListener.onEtaBackClick();
    }

    protected void onCloseClick() {
        mEtaControllerListener.onEtaCloseClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Sets the Listener that will be notified on user click events of this View.
     *
     * @param listener the Listener, or null to ignore click events.
     */
    public void setEtaControllerListener(EtaControllerListener listener) {
        // Null is swapped for the no-op listener, so the click handlers never need a null check.
        mEtaControllerListener = listener == null ? EMPTY_CONTROL_LISTENER : listener;
    }

    /**
     * Sets the ETA text.
     *
     * @param etaInSeconds      the ETA in seconds.
     * @param distanceRemaining how much distance is remaining
     */
    public void setEtaText(double etaInSeconds, double distanceRemaining) {
        SpannableStringBuilder etaText = new SpannableStringBuilder();
        // The order here fixes the text order: arrival time, then distance, then remaining
        // duration, all from the same etaInSeconds.
        appendEta(etaText, etaInSeconds);

        DistanceData distance = App.app.getDistanceFormatter().getDistanceDisplayData(distanceRemaining);
        appendDistance(etaText, distance);

        appendTime(etaText, etaInSeconds);
        mEtaTextView.setText(etaText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Use setProgress() to modify the progress shown in the progress bar.
     *
     * @param percentage an integer value from [0-100] indicating the percentage along the route a user is currently
     *                   located.
     */
    public void setProgress(int percentage) {
        mProgressBar.setProgress(percentage);
        // The percentage is passed as the format argument of the content description so that
        // accessibility services announce progress.
        mProgressBar.setContentDescription(getResources().getString(R.string.route_progress_bad_content_description , percentage));
    }

    /**
     * Use this method to update the traffic segments displayed in the progress bar.
     *
     * @param lengthInMeters     the length of the current route.
     * @param congestionSegments the list of congestions ahead of the user.
     */
    public void updateTraffic(double lengthInMeters, List<Conditionsahead.CongestionInfo> congestionSegments) {
        mProgressBar.updateTraffic(lengthInMeters, congestionSegments);
    }

    public interface EtaControllerListener {

        /**
         * Will be called when the user clicks the back button.
         */
        void onEtaBackClick();

        /**
         * Will be called when the user clicks the close button.
         */
        void onEtaCloseClick();

    }

}

/*
 * Shows a route summary panel: the route's title, distance, duration, traffic and any advisement
 * or closure alerts, all as styled text. A Builder collects the context, orientation helper,
 * route, listener, type and advisement. Its build() calls the private constructor, which first
 * runs the protected constructor to inflate a layout, bind child views and derive font scale
 * factors. It then fills the text views from the route. Each text setter composes a
 * SpannableStringBuilder and passes a sub-range to setSecondarySpan, which makes that part
 * smaller, recolored and set in the secondary font. Button clicks go to mControllerListener, and
 * the view registers for theme changes only while attached.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.AceTypefaceSpan;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.text.AceToggleableTextView;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.navigation.DirectionsManager;
import com.solviren.android.navigation.Route;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class RouteSummaryView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {
    /**
     * Always prints one decimal digit: 12.345 becomes "12.3" and 3 becomes "3.0".
     */
    public static final DecimalFormat DISTANCE_FORMAT = new DecimalFormat("0.0");

    /**
     * No-op listener that setupButtons substitutes for a null listener, so the click handlers can
     * call mControllerListener without null checks.
     */
    private static final RouteSummaryControlListener EMPTY_CONTROL_LISTENER = new RouteSummaryControlListener() {
        @Override
        public void onViewMapClick() {

        }

        @Override
        public void onViewListClick() {

        }

        @Override
        public void onStartNavigationClick() {

        }
    };

    /**
     * Fixed at construction; it picks the inflated layout and is carried over by the copy
     * constructor.
     */
    private final RouteSummaryType mSummaryType;

    protected AceTextView mDistanceTextView;

    protected AceTextView mTimeTextView;

    protected View mSpacer;

    protected View mAvoidsView;

    protected TextView mClosureView;

    protected TextView mAdvisementView;

    protected TextView mApologyView;

    protected TextView mMaybeView;

    protected AceToggleableTextView mToggleListButton;

    protected AceTextView mViaTextView;

    protected AceRoundedButton mStartNavButton;

    protected AceTextView mTrafficTextView;

    /**
     * Stays null unless the builder was given an advisement; the copy constructor passes it on as
     * is.
     */
    protected RouteAdvisement mAdvisement;

    /**
     * Assigned by setupButtons, which replaces null with EMPTY_CONTROL_LISTENER; the click
     * handlers read it at click time.
     */
    protected RouteSummaryControlListener mControllerListener;

    protected final OrientationUtil mOrientationUtil;

    /**
     * Tertiary text size divided by primary text size; used as the relative size of the via prefix
     * in the title.
     */
    protected final float mTitleScaleFactor;

    /**
     * Tertiary text size divided by secondary text size; shrinks the unit and label parts of the
     * distance, time, traffic and closure text.
     */
    protected final float mSubtitleScaleFactor;

    /**
     * Symbol size divided by alert size; scales the alert symbol that starts each advisement and
     * closure line.
     */
    protected final float mAlertScaleFactor;

    protected Typeface mSecondaryFont;

    protected int mSecondaryColor;

    protected Typeface mAlertFont;

    /**
     * Set only by the builder constructor; a view made through the protected constructor alone
     * keeps it null.
     */
    private Route mRoute;

    /**
     * Collects construction arguments; the type starts as ALTERNATE, and the listener and
     * advisement start as null.
     */
    public static class Builder {
        private final Context mContext;

        private final Route mRoute;

        private RouteSummaryControlListener mListener;

        private RouteAdvisement mRouteAdvisement;

        private RouteSummaryType mType;

        private final OrientationUtil mOrientationUtil;

        public Builder(Context context, OrientationUtil orientationUtil, Route route) {
            mContext = context;
            mOrientationUtil = orientationUtil;
            mRoute = route;
            mType = RouteSummaryType.ALTERNATE;
        }

        public Builder controlListener(RouteSummaryControlListener listener) {
            mListener = listener;
            return this;
        }

        public Builder routeSummaryType(RouteSummaryType type) {
            mType = type;
            return this;
        }

        public Builder routeAdvisement(RouteAdvisement advisement) {
            mRouteAdvisement = advisement;
            return this;
        }

        /**
         * Each call creates a new view from the builder's current values; the route must not be
         * null, because the view constructor reads it straight away.
         */
        public RouteSummaryView build() {
            return new RouteSummaryView(this);
        }
    }

    /**
     * Makes a new view for the same route, type, listener and advisement by passing the original's
     * fields through a new Builder, so all text is rebuilt from the route rather than copied from
     * the original's views.
     */
    public RouteSummaryView(final RouteSummaryView original) {
        this(new Builder(original.getContext(), original.mOrientationUtil, original.mRoute) //
                .routeSummaryType(original.mSummaryType) //
                .controlListener(original.mControllerListener) //
                .routeAdvisement(original.mAdvisement));
    }

    /**
     * Inflates the layout for the type: SINGLE_ROUTE gets its own layout and every other type gets
     * the shared one. It then binds child views, loads fonts and color, and computes the scale
     * factors; it sets no text and no listener.
     */
    protected RouteSummaryView(final Context context, final OrientationUtil orientationUtil, final RouteSummaryType type) {
        super(context);
        mOrientationUtil = orientationUtil;
        mSummaryType = type;
        final int layoutId;
        if (mSummaryType == RouteSummaryType.SINGLE_ROUTE) {
            layoutId = R.layout.view_route_summary_single;
        } else {
            layoutId = R.layout.view_route_summary;
        }
        // Inflating with attachToRoot true makes the layout's children children of this
        // RelativeLayout, which findMembers needs in order to find them by id.
        LayoutInflater.from(context).inflate(layoutId, this, true);

        findMembers();

        final Resources resources = getResources();
        mSecondaryFont = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        mAlertFont = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        mSecondaryColor = resources.getColor(R.color.storm_trooper);
        final float primarySize = resources.getDimension(R.dimen.route_details_primary_text_size);
        final float secondarySize = resources.getDimension(R.dimen.route_details_secondary_text_size);
        final float tertiarySize = resources.getDimension(R.dimen.route_details_tertiary_text_size);
        final float alertSize = resources.getDimension(R.dimen.route_details_alert_text_size);
        final float alertSymbolSize = resources.getDimension(R.dimen.route_details_symbol_text_size);
        // Example: a tertiary size of 12 and a primary size of 24 give 0.5, so a span with this
        // factor draws at half the view's text size.
        mTitleScaleFactor = tertiarySize / primarySize;
        mSubtitleScaleFactor = tertiarySize / secondarySize;
        mAlertScaleFactor = alertSymbolSize / alertSize;
    }

    /**
     * Fills the view from the route in this order: title, distance, then either a closure warning
     * or duration plus traffic for the route type, then the optional advisement lines.
     */
    private RouteSummaryView(Builder builder) {
        this(builder.mContext, builder.mOrientationUtil, builder.mType);

        // Runs first so both buttons have handlers before any text is set.
        setupButtons(builder.mListener);
        mRoute = builder.mRoute;
        // Title precedence: a route with more than one destination gets a fixed title; otherwise a
        // named route gets via text; otherwise the title follows the route type. A type outside
        // the three cases leaves the title as inflated.
        if (mRoute.getOriginalStops().numberOfDestinations() > 1) {
            mViaTextView.setText(R.string.multi_point_route_title);
        } else if (mRoute.hasRouteName()) {
            setViaText(mRoute.getRouteName());
        } else {
            switch (mRoute.getOptions().getType()) {
                case DRIVING:
                    mViaTextView.setText(R.string.driving_route_title);
                    break;
                case PEDESTRIAN:
                    mViaTextView.setText(R.string.walking_route_title);
                    break;
                case BICYCLE:
                    mViaTextView.setText(R.string.bike_route_title);
                    break;
            }
        }
        setDistance(mRoute.getDistanceInRequestUnits(), mRoute.getOptions().getUnits());

        // Only a YES status counts as a closure; any other status shows duration and traffic.
        if (mRoute.contains(DirectionsManager.Containable.CLOSED_ROAD) == DirectionsManager.ContainStatus.YES) {
            // If the route has a closed road we show a message in place of time and traffic
            setClosureWarning();
        } else {
            setDuration(mRoute.getDurationSeconds());
            // Driving shows the congestion level, walking and cycling show a symbol plus a label,
            // and any other type leaves the traffic view as inflated.
            if (RouteOptions.RouteType.DRIVING.equals(mRoute.getOptions().getType())) {
                setTraffic(mRoute.getOverallCongestionLevel());
            } else if (RouteOptions.RouteType.PEDESTRIAN.equals(mRoute.getOptions().getType())) {
                setPedestrianTraffic(getResources().getString(com.solviren.android.common.R.string.sym_walk), getResources().getString(R.string.walking_route_traffic_label),
                        getResources().getString(R.string.walking_route_traffic_message));
            } else if (RouteOptions.RouteType.BICYCLE.equals(mRoute.getOptions().getType())) {
                // Cycling passes an empty extra, so only the symbol and the label appear.
                setPedestrianTraffic(getResources().getString(com.solviren.android.common.R.string.sym_bicycle), getResources().getString(R.string.biking_label), "");
            }
        }

        final RouteAdvisement advisement;
        advisement = builder.mRouteAdvisement;
        // Without an advisement, the advisement, apology and maybe views keep their inflated
        // visibility.
        if (advisement != null) {
            mAdvisement = advisement;
            setAvoids(mAdvisement);
        }
    }

    /**
     * Binds fields by view id in the inflated layout; an id absent from the chosen layout leaves
     * its field null.
     */
    private void findMembers() {
        mViaTextView = (AceTextView) findViewById(R.id.route_summary_via_view);
        mDistanceTextView = (AceTextView) findViewById(R.id.route_summary_distance_view);
        mTimeTextView = (AceTextView) findViewById(R.id.route_summary_time_view);
        mTrafficTextView = (AceTextView) findViewById(R.id.route_summary_traffic_view);
        mToggleListButton = (AceToggleableTextView) findViewById(R.id.route_summary_toggle_list_button);
        mSpacer = findViewById(R.id.route_details_spacer);
        mStartNavButton = (AceRoundedButton) findViewById(R.id.route_summary_start_nav_button);
        mAvoidsView = findViewById(R.id.bottom_third);
        mClosureView = (TextView) findViewById(R.id.route_summary_closure_view);
        mAdvisementView = (TextView) findViewById(R.id.route_summary_advisement_view);
        mApologyView = (TextView) findViewById(R.id.route_summary_apology_view);
        mMaybeView = (TextView) findViewById(R.id.route_summary_maybe_view);
    }

    /**
     * Writes the prefix and then the text, and styles only the prefix. For example, a
     * four-character prefix followed by "Elm St" gets title styling on offsets 0 to 4.
     */
    protected void setViaText(String viaText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String prefix = getResources().getString(R.string.via_label);
        builder.append(prefix).append(viaText);
        setSecondarySpan(builder, 0, prefix.length(), mTitleScaleFactor, mSecondaryColor, mSecondaryFont);
        mViaTextView.setText(builder);
    }

    /**
     * Styles from just past the number and one separator to the end of the hour string, assuming
     * the string starts with the number. The offsets count from the builder's start, so the
     * builder must be empty, as it is in setDuration. If the string reads "2 Hours", styling
     * covers offsets 2 to 7.
     */
    private void appendHoursString(SpannableStringBuilder builder, int hours) {
        int numberLength = String.valueOf(hours).length();
        String hourStr = getResources().getQuantityString(R.plurals.hour_capital, hours, hours);
        builder.append(hourStr);
        setSecondarySpan(builder, numberLength + 1, hourStr.length(), mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
    }

    /**
     * Zero minutes append nothing. Otherwise a space is added when hours came first, and the
     * styling starts past the number and separator. Example: after "1 Hour" (six characters) the
     * space makes pos 7, and "5 Mins" is then styled from 9 to 13.
     */
    private void appendMinutesString(SpannableStringBuilder builder, int mins) {
        if (mins > 0) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            int pos = builder.toString().length();
            int numberLength = String.valueOf(mins).length();
            String minuteStr = getResources().getQuantityString(R.plurals.minute_capital, mins, mins);
            builder.append(minuteStr);
            setSecondarySpan(builder, pos + numberLength + 1, pos + minuteStr.length(), mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        }
    }

    /**
     * Floors the duration to whole minutes, raises zero to one, then splits the result into hours
     * and the remaining minutes. Examples: 3725 s gives 62 min and 1 h, leaving 2 min; 3600 s
     * leaves 0 min, so only the hours show; 30 s shows 1 min.
     */
    protected void setDuration(long durationInSeconds) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int minutes = (int) Math.floor(durationInSeconds / 60.0);
        // If the route will take less than one minute we should still display duration as 1 minute
        minutes = Math.max(minutes, 1);
        int hours = (int) TimeUnit.SECONDS.toHours(durationInSeconds);
        if (hours > 0) {
            minutes -= (int) TimeUnit.HOURS.toMinutes(hours);
            appendHoursString(builder, hours);
        }
        appendMinutesString(builder, minutes);
        mTimeTextView.setText(builder);
    }

    /**
     * Leaves the number plain and styles the unit label; any unit other than MILES gets the
     * kilometer label. For example, "12.3" followed by a three-character label is styled from 4 to
     * 7.
     */
    protected void setDistance(double distanceInRequestedUnits, DistanceUnits requestedUnits) {
        String distance = DISTANCE_FORMAT.format(distanceInRequestedUnits);
        String units;
        if (requestedUnits == DistanceUnits.MILES) {
            units = getResources().getString(R.string.route_distance_units_miles);
        } else {
            units = getResources().getString(R.string.route_distance_units_kilometers);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder().append(distance);
        builder.append(units);
        setSecondarySpan(builder, distance.length(), distance.length() + units.length(), mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        mDistanceTextView.setText(builder);
    }

    /**
     * LOW, MODERATE and HEAVY each have a label; every other level gets the unknown label.
     */
    private int getTrafficResourceId(DirectionsManager.RouteCongestionLevel level) {
        switch (level) {
            case LOW:
                return R.string.route_summary_traffic_light;
            case MODERATE:
                return R.string.route_summary_traffic_moderate;
            case HEAVY:
                return R.string.route_summary_traffic_heavy;
            default:
                return R.string.route_summary_traffic_unknown;
        }
    }

    /**
     * The congestion word stays plain, and the traffic label after it is styled up to the end of
     * the text.
     */
    protected void setTraffic(DirectionsManager.RouteCongestionLevel level) {
        int resId = getTrafficResourceId(level);
        String congestion = getResources().getString(resId);
        String trafficLabel = getResources().getString(R.string.route_traffic_label);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(congestion).append(trafficLabel);
        setSecondarySpan(builder, congestion.length(), builder.length(), mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        mTrafficTextView.setText(builder);

    }

    /**
     * Joins the symbol, the label and the extra. The symbol gets the symbol font, 1.2 times the
     * size and a fixed color; the label gets secondary styling; the extra keeps the view's default
     * style.
     */
    private void setPedestrianTraffic(String segmentType, String walkingTimeString, String extra) {
        SpannableStringBuilder trafficMessageBuilder = new SpannableStringBuilder();
        trafficMessageBuilder.append(segmentType).append(walkingTimeString).append(extra);
        trafficMessageBuilder.setSpan(new AceTypefaceSpan("", FontProvider.get().getFont(FontProvider.FontType.SYMBOL)), 0, segmentType.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        trafficMessageBuilder.setSpan(new RelativeSizeSpan(1.2f), 0, segmentType.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        trafficMessageBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vail)), 0, segmentType.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setSecondarySpan(trafficMessageBuilder, segmentType.length(), segmentType.length() + walkingTimeString.length(), mSubtitleScaleFactor,
                mSecondaryColor, mSecondaryFont);
        mTrafficTextView.setText(trafficMessageBuilder);
    }

    /**
     * Applies typeface, relative size and color to the range from start to end, excluding end.
     * INCLUSIVE_EXCLUSIVE means text inserted at start takes the style and text inserted at end
     * does not. The offsets must lie within the builder, or setSpan throws.
     */
    protected void setSecondarySpan(SpannableStringBuilder builder, int start, int end, float factor, int color, Typeface typeface) {
        builder.setSpan(new AceTypefaceSpan("", typeface), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(factor), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Must run after findMembers, because it uses the bound start and toggle buttons.
     */
    protected void setupButtons(RouteSummaryControlListener controlListener) {
        mControllerListener = controlListener != null ? controlListener : EMPTY_CONTROL_LISTENER;
        mStartNavButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                mControllerListener.onStartNavigationClick();
            }
        });
        // The toggle shows the map label while active (list showing) and the list label while
        // inactive.
        mToggleListButton.setActiveText(getResources().getString(R.string.route_show_map_label));
        mToggleListButton.setInactiveText(getResources().getString(R.string.route_show_list_label));
        mToggleListButton.setToggleListener(new AceToggleableTextView.ToggleListener() {
            @Override
            public void onToggle(final boolean newState) {
                invalidate();
                // True means the list should show and false means the map should show.
                if (newState) {
                    mControllerListener.onViewListClick();
                } else {
                    mControllerListener.onViewMapClick();
                }
            }
        });

        // Hides the toggle and spacer in wide-device mode when the view is set up;
        // onConfigurationChanged re-evaluates this later.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            mToggleListButton.setVisibility(GONE);
            mSpacer.setVisibility(GONE);
        }

    }

    /**
     * Re-checks wide-device mode on every configuration change and, unlike setupButtons, also
     * makes the toggle and spacer visible again when the mode no longer applies.
     */
    @Override
    protected void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mOrientationUtil.displayInWideDeviceMode()) {
            mToggleListButton.setVisibility(GONE);
            mSpacer.setVisibility(GONE);
        } else {
            mToggleListButton.setVisibility(VISIBLE);
            mSpacer.setVisibility(VISIBLE);
        }
    }

    /**
     * Registers on attach and applies the theme at once, so the view reflects the current theme
     * even if it changed while the view was detached; the detach hook below removes the
     * registration.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeChangePublicationService.unregister(this);
    }

    @Override
    public void applyTheme() {
    }

    /**
     * Shows each non-null text (advisement, apology, maybe) in its own view. Each shown line also
     * reveals the shared alert area, so the area becomes visible when at least one text is
     * present.
     */
    protected void setAvoids(RouteAdvisement advisement) {

        if (advisement.getAdvisementText() != null) {
            setAlertText(mAdvisementView, getResources().getString(R.string.advisement_template), //
                    advisement.getAdvisementText());
        }

        if (advisement.getApologyText() != null) {
            setAlertText(mApologyView, getResources().getString(R.string.advisement_apology_template), //
                    advisement.getApologyText());
        }

        if (advisement.getMaybeText() != null) {
            setAlertText(mMaybeView, getResources().getString(R.string.advisement_maybe_template), //
                    advisement.getMaybeText());
        }

    }

    /**
     * Reveals both the shared alert area and the given view before setting the view's text.
     */
    private void setAlertText(TextView view, String template, String text) {
        mAvoidsView.setVisibility(VISIBLE);
        view.setVisibility(VISIBLE);
        view.setText(buildAvoidString(template, text));
    }

    /**
     * Fills the template with subText through String.format and puts the alert symbol and a space
     * in front; only the symbol is styled, with the alert font and scale.
     */
    private CharSequence buildAvoidString(String template, String subText) {
        String sym = getResources().getString(com.solviren.android.common.R.string.sym_alert);
        SpannableStringBuilder builder = new SpannableStringBuilder() //
                .append(sym) //
                .append(" ") //
                .append(String.format(template, subText));
        setSecondarySpan(builder, 0, sym.length(), mAlertScaleFactor, mSecondaryColor, mAlertFont);
        return builder;
    }

    /**
     * Writes the closure value, a space, then the text, and styles everything after the space. For
     * example, a six-character value makes the styling start at offset 7.
     */
    protected void setClosureMessage(TextView view, String text) {
        String closureText = getResources().getString(R.string.closure_route_value);
        SpannableStringBuilder builder = new SpannableStringBuilder(closureText);
        builder.append(" ").append(text);

        setSecondarySpan(builder, closureText.length() + 1, builder.length(), mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        view.setText(builder);
    }

    /**
     * Replaces the duration and traffic text with closure labels, then shows the closure line in
     * the alert area with the same symbol prefix that advisements use.
     */
    protected void setClosureWarning() {
        String durationText = getResources().getString(R.string.closure_route_duration_label);
        String trafficText = getResources().getString(R.string.closure_route_traffic_label);
        setClosureMessage(mTimeTextView, durationText);
        setClosureMessage(mTrafficTextView, trafficText);
        mAvoidsView.setVisibility(VISIBLE);
        mClosureView.setVisibility(VISIBLE);
        mClosureView.setText(buildAvoidString(getResources().getString(R.string.advisement_closure)));
    }

    /**
     * Same layout as the template overload, but appends subText unchanged instead of formatting
     * it.
     */
    private CharSequence buildAvoidString(String subText) {
        String sym = getResources().getString(com.solviren.android.common.R.string.sym_alert);
        SpannableStringBuilder builder = new SpannableStringBuilder() //
                .append(sym) //
                .append(" ") //
                .append(subText);
        setSecondarySpan(builder, 0, sym.length(), mAlertScaleFactor, mSecondaryColor, mAlertFont);
        return builder;
    }

    public enum RouteSummaryType {
        /**
         * One of several routes to be displayed alongside map
         */
        ALTERNATE,

        /**
         * The only route displayed
         */
        SINGLE_ROUTE,
    }

    /**
     * Receives the summary's map, list and start-navigation clicks; none of its callbacks carries
     * a route or view.
     */
    public interface RouteSummaryControlListener {

        void onViewMapClick();

        void onViewListClick();

        void onStartNavigationClick();

    }

}

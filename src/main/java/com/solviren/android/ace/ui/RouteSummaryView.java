/*
 * Renders the summary of one Route: a via line, distance, duration, traffic state, optional
 * closure and advisement alert lines, a start-navigation button and a list/map toggle.
 * Builder.build calls the private constructor. That constructor first runs the protected
 * constructor, which inflates one of two layouts by RouteSummaryType, binds the child views and
 * loads fonts, color and size ratios; it then fills every line from the Route and the advisement.
 * Each line is a SpannableStringBuilder whose secondary part gets font, relative size and color
 * through setSecondarySpan. Theme colors are reapplied on attach and, while attached, on each
 * theme change published through ThemeChangePublicationService.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.platformservices.ConditionsAhead;
import com.solviren.android.ace.platformservices.Route;
import com.solviren.android.ace.route.RouteAdvisement;
import com.solviren.android.ace.theme.AceColor;
import com.solviren.android.ace.theme.AceTheme;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.ui.text.AceToggleableTextView;
import com.solviren.android.ace.util.AceUiUtil;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.text.FontProvider;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class RouteSummaryView extends RelativeLayout implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * One digit after the decimal point and at least one before it, so 7 prints as 7.0 and 12.34
     * as 12.3.
     */
    public static final DecimalFormat DISTANCE_FORMAT = new DecimalFormat("0.0");

    /**
     * No-op listener that setupButtons substitutes for a null listener, so the click and toggle
     * handlers can call mControllerListener without checking for null.
     */
    private static final RouteSummaryControlListener EMPTY_CONTROL_LISTENER = new RouteSummaryControlListener() {
        @Override
        public void onViewMapClick() {

        }

        @Override
        public void onStartNavigationClick() {

        }

        @Override
        public void onViewListClick() {

        }
    };


    protected AceTextView mViaTextView;

    protected AceTextView mDistanceTextView;

    protected AceTextView mTimeTextView;

    protected AceTextView mTrafficTextView;

    protected AceToggleableTextView mToggleListButton;

    protected View mSpacer;

    protected AceRoundedButton mStartNavButton;

    protected View mAvoidsView;

    protected TextView mClosureView;

    protected TextView mAdvisementView;

    protected TextView mApologyView;

    /**
     * The fonts, color and ratios below are loaded once by the protected constructor and reused by
     * every span this view builds.
     */
    protected Typeface mSecondaryFont;
    protected Typeface mAlertFont;
    protected int mSecondaryColor;
    /**
     * Each ratio divides the tertiary (or symbol) dimension by the size of the text it shrinks,
     * and RelativeSizeSpan multiplies the text size by it. With a primary size of 24 and a
     * tertiary size of 12 the title ratio is 0.5, so a label in text of size 24 draws at 12.
     */
    protected final float mTitleScaleFactor;
    protected final float mSubtitleScaleFactor;
    protected final float mAlertScaleFactor;
    protected final OrientationUtil mOrientationUtil;
    protected RouteSummaryControlListener mControllerListener;

    /**
     * Set only by the private constructor, which reads it at once, so every Builder needs a
     * non-null route.
     */
    private Route mRoute;
    protected RouteAdvisement mAdvisement;
    /**
     * Final because it picks the layout at inflation; the copy constructor passes it on, so the
     * rebuilt view inflates the same layout.
     */
    private final RouteSummaryType mSummaryType;


    /*
     * This is the helper used to create the view. this allows toggling of the orientation specific features.
     * Calling new RouteSummaryView(RouteSummaryView oldView) will copy all of the old data into a brand new view
     * based on the current orientation.
     */
    public static class Builder {
        private final Context mContext;
        private final Route mRoute;
        private RouteSummaryType mType;
        private final OrientationUtil mOrientationUtil;
        private RouteSummaryControlListener mListener;
        private RouteAdvisement mRouteAdvisement;

        /**
         * The type starts as ALTERNATE. The listener and advisement stay null unless set, which
         * the view treats as a no-op listener and as no advisement lines.
         */
        public Builder(final Context context, final OrientationUtil orientationUtil, final Route route) {
            mContext = context;
            mOrientationUtil = orientationUtil;
            mRoute = route;
            mType = RouteSummaryType.ALTERNATE;
        }

        public Builder routeSummaryType(final RouteSummaryType type) {
            mType = type;
            return this;
        }

        public Builder controlListener(final RouteSummaryControlListener listener) {
            mListener = listener;
            return this;
        }

        public Builder routeAdvisement(final RouteAdvisement advisement) {
            mRouteAdvisement = advisement;
            return this;
        }

        /**
         * Each call creates a new view from the Builder's current values, so one Builder can
         * produce several views.
         */
        public RouteSummaryView build() {
            return new RouteSummaryView(this);
        }
    }

    private RouteSummaryView(Builder builder) {
        // Chaining first inflates and binds the child views, which setupButtons and every setter
        // below need.
        this(builder.mContext, builder.mOrientationUtil, builder.mType);

        setupButtons(builder.mListener);
        mRoute = builder.mRoute;
        setViaText(mRoute.getName());
        setDistance(mRoute.getDistance(), mRoute.getAdvancedOptions().getUnits());
        // A short-term closure replaces the duration and traffic values with closure labels and
        // shows the closure line. Otherwise the real-time duration is shown, and traffic is filled
        // only when conditions ahead exist, leaving the traffic view as inflated.
        if (mRoute.hasShortTermClosure()) {
            setClosureWarning();
        } else {
            setDuration(mRoute.getRealTime());
            if (mRoute.hasConditionsAhead()) {
                setTraffic(mRoute.getConditionsAhead().getTrafficImpact());
            }
        }

        mAdvisement = builder.mRouteAdvisement;
        // A null advisement leaves both alert lines and their container as inflated.
        if (mAdvisement != null) {
            setAvoids(mAdvisement);
        }
    }

    public RouteSummaryView(RouteSummaryView routeSummaryView) {
        // The route, listener and advisement objects are shared with the old view, not copied. If
        // the old view was given no listener it holds EMPTY_CONTROL_LISTENER, which is passed on
        // unchanged.
        this(new Builder(
                routeSummaryView.getContext(),
                routeSummaryView.mOrientationUtil,
                routeSummaryView.mRoute)
                .routeSummaryType(routeSummaryView.mSummaryType)
                .controlListener(routeSummaryView.mControllerListener)
                .routeAdvisement(routeSummaryView.mAdvisement));
    }

    protected RouteSummaryView(final Context context, final OrientationUtil orientationUtil, final RouteSummaryType viewType) {
        super(context);
        mOrientationUtil = orientationUtil;
        mSummaryType = viewType;


        /**
         * There isn't any point to sticking with the DRY pattern here. Doing so would result in more, pointless work
         * since we're just raising some views from INVISIBLE to VISIBLE. For Android to measure the new layout, it has
         * to subtract the height/width of those hidden views.  For the sake of performance, we build a different layout
         * that's tailored to the benefits of this display mode.
         */
        int layoutResourceId = R.layout.view_route_summary;
        // Any type other than SINGLE_ROUTE, ALTERNATE included, uses the default layout.
        if (mSummaryType == RouteSummaryType.SINGLE_ROUTE) {
            layoutResourceId = R.layout.view_route_summary_single;
        }


        // The layout must be attached to this view before binding, because the binder looks up
        // each id among this view's children and throws if one is absent.
        LayoutInflater.from(context).inflate(layoutResourceId, this, true);
        ButterKnife.bind(this);

        Resources resources = getResources();

        mSecondaryFont = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        mAlertFont = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
        mSecondaryColor = resources.getColor(R.color.storm_trooper);
        mTitleScaleFactor = resources.getDimension(R.dimen.route_details_tertiary_text_size) /
                resources.getDimension(R.dimen.route_details_primary_text_size);
        mSubtitleScaleFactor = resources.getDimension(R.dimen.route_details_tertiary_text_size) /
                resources.getDimension(R.dimen.route_details_secondary_text_size);
        mAlertScaleFactor = resources.getDimension(R.dimen.route_details_symbol_text_size) /
                resources.getDimension(R.dimen.route_details_alert_text_size);
    }

    @Override
    public void applyTheme() {
        AceTheme theme = ThemeKeeper.INSTANCE.getActiveTheme();
        int themeColor = theme.getColor(AceColor.PRIMARY_THEME_COLOR);
        // The start button's background must be a LayerDrawable holding a GradientDrawable layer
        // with the id oval_button_background; otherwise a cast fails, or a missing layer leaves
        // null. Only that layer's fill takes the theme color.
        LayerDrawable background = (LayerDrawable) mStartNavButton.getBackground();
        GradientDrawable startNavButtonDrawable = (GradientDrawable) background.findDrawableByLayerId(R.id.oval_button_background);
        startNavButtonDrawable.setColor(themeColor);
        // The button's label color comes from a resource that AceUiUtil chooses for the theme,
        // while the toggle takes the theme's menu icon color directly.
        mStartNavButton.getCenterField().setTextColor(getResources().getColor(AceUiUtil.getActionButtonTextColorResourceId(theme)));
        int menuIconColor = theme.getColor(AceColor.MAIN_MENU_ICON_COLOR);
        mToggleListButton.setTextColor(menuIconColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering and then applying means the view starts from the current theme and then
        // tracks later changes until it is detached.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Repeats the wide-mode check from setupButtons, so that a configuration change can hide
        // or restore the toggle and spacer on an existing view and not only at creation.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            mToggleListButton.setVisibility(View.GONE);
            mSpacer.setVisibility(View.GONE);
        } else {
            mToggleListButton.setVisibility(View.VISIBLE);
            mSpacer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Undoes the registration made in onAttachedToWindow.
        ThemeChangePublicationService.unregister(this);
    }

    /**
     * Each non-null text shows its own line. Both lines share the mAvoidsView container, which
     * becomes visible if either text is present, while two null texts change nothing.
     */
    protected void setAvoids(RouteAdvisement advisements) {
        if (advisements.getAdvisementText() != null) {
            String advisementTemplate = getResources().getString(R.string.advisement_template);
            setAlertText(mAdvisementView, advisementTemplate, advisements.getAdvisementText());
        }
        if (advisements.getApologyText() != null) {
            String apologyTemplate = getResources().getString(R.string.advisement_apology_template);
            setAlertText(mApologyView, apologyTemplate, advisements.getApologyText());
        }
    }

    private void setAlertText(TextView textView, String template, String message) {
        mAvoidsView.setVisibility(VISIBLE);
        textView.setVisibility(VISIBLE);
        textView.setText(buildAvoidString(template, message));
    }

    /**
     * The label follows the prepended text and one space, so the secondary span starts at the
     * prepended length plus one. With a 5-character prefix it covers index 6 to the end, leaving
     * the prefix in the main style.
     */
    protected void setClosureMessage(TextView field, String closureTemplate) {
        String prependedText = getResources().getString(R.string.closure_route_value);
        SpannableStringBuilder builder = new SpannableStringBuilder(prependedText).append(" ").append(closureTemplate);
        setSecondarySpan(builder, prependedText.length() + 1, builder.length(), mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        field.setText(builder);
    }

    /**
     * The time and traffic fields get closure labels in place of values, and the closure line uses
     * the same alert-symbol format as the advisement lines.
     */
    protected void setClosureWarning() {
        //set the duration and traffic fields
        String closureLabel = getResources().getString(R.string.closure_route_duration_label);
        setClosureMessage(mTimeTextView, closureLabel);
        String closureTrafficLabel = getResources().getString(R.string.closure_route_traffic_label);
        setClosureMessage(mTrafficTextView, closureTrafficLabel);

        //set the closure specific field
        mAvoidsView.setVisibility(VISIBLE);
        mClosureView.setVisibility(VISIBLE);
        String currentClosureTemplate = getResources().getString(R.string.advisement_closure);
        mClosureView.setText(buildAvoidString(currentClosureTemplate));
    }

    /**
     * Only the alert symbol, from index 0 to its length, is restyled with the alert font, ratio
     * and secondary color; the space and the message keep the view's own style.
     */
    private CharSequence buildAvoidString(String message) {
        String alert = getResources().getString(R.string.sym_alert);
        SpannableStringBuilder builder = new SpannableStringBuilder().append(alert).append(" ").append(message);
        setSecondarySpan(builder, 0, alert.length(), mAlertScaleFactor, mSecondaryColor, mAlertFont);
        return builder;
    }

    /**
     * Same layout as the one-argument version, but the message is the template with param
     * substituted by String.format.
     */
    private CharSequence buildAvoidString(String template, String param) {
        String alert = getResources().getString(R.string.sym_alert);
        SpannableStringBuilder builder = new SpannableStringBuilder().append(alert).append(" ")
                .append(String.format(template, param));
        setSecondarySpan(builder, 0, alert.length(), mAlertScaleFactor, mSecondaryColor, mAlertFont);
        return builder;
    }

    /**
     * Any units value other than MILES, null included, gets the kilometer label. No space is
     * inserted, so for 12.34 miles the text 12.3 is followed directly by the label, and the span
     * covers index 4 to 4 plus the label length.
     */
    protected void setDistance(double distance, DistanceUnits units) {
        String rawDistance = DISTANCE_FORMAT.format(distance);
        String unitLabel;
        if (units == DistanceUnits.MILES) {
            unitLabel = getResources().getString(R.string.route_distance_units_miles);
        } else {
            unitLabel = getResources().getString(R.string.route_distance_units_kilometers);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(rawDistance).append(unitLabel);
        setSecondarySpan(builder, rawDistance.length(), rawDistance.length() + unitLabel.length(),
                mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        mDistanceTextView.setText(builder);
    }

    protected void setDuration(int durationInSeconds) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Minutes are floored and raised to at least one, so 0 or 59 seconds shows one minute. For
        // 3725 seconds, minutes is 62 and hours is 1, so 60 is subtracted and the text is the hour
        // part, a space and 2 minutes. For 3600 seconds the minutes drop to 0 and only the hour
        // part is shown.
        int minutes = Math.max((int) Math.floor(durationInSeconds / 60.0), 1);
        int hours = (int) TimeUnit.SECONDS.toHours(durationInSeconds);
        if (hours > 0) {
            minutes -= (int) TimeUnit.HOURS.toMinutes(hours);
            appendHoursString(builder, hours);
        }

        appendMinutesString(builder, minutes);

        mTimeTextView.setText(builder);
    }

    private void appendHoursString(SpannableStringBuilder builder, int hours) {

        // The span offsets count from index 0, which holds because setDuration calls this on an
        // empty builder. They assume the plural text starts with the number and one separator, so
        // for 12 hours the styling begins at index 3 and runs to the end of the hour text.
        int startIndex = String.valueOf(hours).length();
        String hourString = getResources().getQuantityString(R.plurals.hour_capital, hours, hours);

        builder.append(hourString);

        setSecondarySpan(builder, startIndex + 1, hourString.length(), mSubtitleScaleFactor,
                mSecondaryColor, mSecondaryFont);
    }

    private void appendMinutesString(SpannableStringBuilder builder, int minutes) {
        if (minutes > 0) {

            // The space separates the minute part from a preceding hour part; with nothing before
            // it, the minute text starts at index 0.
            if (builder.length() > 0) {
                builder.append(" ");
            }

            // startIndex is where the minute text begins, and the span skips its digits and one
            // separator. If 5 characters precede it and minutes is 25, styling starts at 5 + 2 + 1
            // = 8 and ends at the builder's end.
            int startIndex = builder.toString().length();
            int endIndex = String.valueOf(minutes).length();
            String minutesString = getResources().getQuantityString(R.plurals.minute_capital, minutes, minutes);

            builder.append(minutesString);

            setSecondarySpan(builder, startIndex + endIndex + 1, startIndex + minutesString.length(), mSubtitleScaleFactor,
                    mSecondaryColor, mSecondaryFont);
        }
    }

    /**
     * All three spans cover start inclusive to end exclusive. With SPAN_INCLUSIVE_EXCLUSIVE, text
     * later inserted at start takes the styling, while text inserted at end does not.
     */
    protected void setSecondarySpan(SpannableStringBuilder builder, int start, int end, float scale, int color, Typeface font) {
        builder.setSpan(new AceTypefaceSpan("", font), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    protected void setTraffic(ConditionsAhead.TrafficImpact trafficImpact) {

        int trafficResourceId = getTrafficResourceId(trafficImpact);
        String trafficStateString = getResources().getString(trafficResourceId);
        String trafficText = getResources().getString(R.string.route_traffic_label);

        SpannableStringBuilder builder = new SpannableStringBuilder(trafficStateString).append(trafficText);
        // The traffic label is appended with no separator. The span styles it from the end of the
        // state word to the end of the text, leaving the state word in the main style.
        setSecondarySpan(builder, trafficStateString.length(), builder.length(),
                mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);
        mTrafficTextView.setText(builder);

    }

    private int getTrafficResourceId(ConditionsAhead.TrafficImpact trafficImpact) {
        int trafficResourceId;

        // HEAVY, MODERATE and LIGHT map to their own strings and any other value to the unknown
        // string; a null impact throws NullPointerException at the switch.
        switch (trafficImpact) {
            case HEAVY:
                trafficResourceId = R.string.route_summary_traffic_heavy;
                break;
            case MODERATE:
                trafficResourceId = R.string.route_summary_traffic_moderate;
                break;
            case LIGHT:
                trafficResourceId = R.string.route_summary_traffic_light;
                break;
            default:
                trafficResourceId = R.string.route_summary_traffic_unknown;
        }

        return trafficResourceId;
    }

    protected void setViaText(String text) {
        String label = getResources().getString(R.string.via_label);
        SpannableStringBuilder builder = new SpannableStringBuilder(label).append(text);
        // Unlike the other lines, here the leading label is the styled part, using the title
        // ratio, and the route name keeps the main style.
        setSecondarySpan(builder, 0, label.length(), mTitleScaleFactor, mSecondaryColor, mSecondaryFont);
        mViaTextView.setText(builder);
    }

    protected void setupButtons(RouteSummaryControlListener listener) {
        // The handlers read mControllerListener when they fire, and a null argument becomes the
        // no-op listener, so clicks never meet a null listener.
        mControllerListener = (listener == null) ? EMPTY_CONTROL_LISTENER : listener;

        mStartNavButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mControllerListener.onStartNavigationClick();
            }
        });

        // The toggle shows the map label while active and the list label while inactive. This
        // matches the callbacks below: turning active requests the list, and turning inactive
        // requests the map.
        mToggleListButton.setActiveText(getResources().getString(R.string.route_show_map_label));
        mToggleListButton.setInactiveText(getResources().getString(R.string.route_show_list_label));

        mToggleListButton.setToggleListener(new AceToggleableTextView.ToggleListener() {
            @Override
            public void onToggle(boolean isActive) {
                invalidate();
                if (isActive) {
                    mControllerListener.onViewListClick();
                } else {
                    mControllerListener.onViewMapClick();
                }
            }
        });

        // Only hides here; restoring the toggle and spacer after leaving wide mode happens in
        // onConfigurationChanged.
        if (mOrientationUtil.displayInWideDeviceMode()) {
            mToggleListButton.setVisibility(View.GONE);
            mSpacer.setVisibility(View.GONE);
        }

    }

    /**
     * Receives the view's control events; setupButtons wires each method to one control.
     */
    public interface RouteSummaryControlListener {
        void onViewMapClick();

        void onStartNavigationClick();

        void onViewListClick();
    }

    /**
     * Selects the inflated layout: SINGLE_ROUTE uses view_route_summary_single and ALTERNATE uses
     * the default one.
     */
    public enum RouteSummaryType {
        ALTERNATE, SINGLE_ROUTE
    }
}

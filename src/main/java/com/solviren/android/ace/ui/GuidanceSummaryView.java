/*
 * Builds a single-route summary panel from a guidance result. The private constructor, reached
 * through Builder.build or the copy constructor, sorts the route into pedestrian, multi-point or
 * driving. That type picks the default title and how the traffic line is drawn. Distance,
 * duration, traffic and avoids are then filled through setters inherited from RouteSummaryView,
 * whose view and style fields this class also writes directly. The copy constructor repeats the
 * whole setup from the earlier view's stored result, listener, advisement, title and button text.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.solviren.android.ace.R;
import com.solviren.android.ace.platformservices.ConditionsAhead;
import com.solviren.android.ace.route.RouteAdvisement;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.util.OrientationUtil;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.guidance.MqGuidanceResult;
import com.solviren.android.guidance.model.Extrouteoptions;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class GuidanceSummaryView extends RouteSummaryView implements ThemeChangePublicationService.ThemeChangeListener {

    /**
     * Formats with exactly one digit after the decimal point, e.g. 12.46 becomes "12.5" and 3
     * becomes "3.0".
     */
    public static final DecimalFormat DISTANCE_FORMAT = new DecimalFormat("0.0");

    /**
     * Chosen once per view by getRouteType; it decides both the default title and whether traffic
     * shows the walking message or a traffic impact.
     */
    private enum GuidanceSummaryType {
        PEDESTRIAN,
        MULTI_POINT,
        DRIVING
    }

    private final MqGuidanceResult mGuidanceResult;
    private final String mRouteTitle;
    private final String mButtonText;

    private GuidanceSummaryView(Builder builder) {
        super(builder.mContext, builder.mOrientationUtil, RouteSummaryType.SINGLE_ROUTE);

        mButtonText = builder.mButtonText;
        // The custom button text is applied before the inherited button setup runs.
        setupButtons(builder.mListener, mButtonText);

        mGuidanceResult = builder.mGuidanceResult;
        GuidanceSummaryType guidanceSummaryType = getRouteType(mGuidanceResult);

        mRouteTitle = builder.mRouteTitle;

        // A null or empty title falls back to the title for the route type; any other title is
        // shown through the parent's String overload.
        if(StringUtils.isEmpty((CharSequence)mRouteTitle)) {
            setViaText(guidanceSummaryType);
        }else{
            super.setViaText(builder.mRouteTitle);
        }
        setDistance(mGuidanceResult.getRouteDistance(), mGuidanceResult.getUnitType());
        // The cast drops the fraction, so 125.9 seconds becomes 125.
        setDuration((int) mGuidanceResult.getRouteTimeSeconds());
        // With no conditions ahead, null is passed; getTrafficImpact then returns UNKNOWN, because
        // equalsIgnoreCase(null) is false. For a pedestrian route the string is ignored.
        setTraffic(mGuidanceResult.hasConditionsAhead() ? mGuidanceResult.getConditionsAhead().getTrafficImpact() : null, guidanceSummaryType);

        // Show the route's avoids, if any
        mAdvisement = builder.mRouteAdvisement;
        // mAdvisement is stored even when null so the copy constructor can carry it over; avoids
        // are drawn only for a non-null advisement.
        if (mAdvisement != null) {
            setAvoids(builder.mRouteAdvisement);
        }
    }


    /**
     * Creates a new view with the same route, listener, advisement, title and button text as the given one.
     */
    public GuidanceSummaryView(GuidanceSummaryView previousView) {
        // Passes the earlier view's fields through a new Builder, so the title and button text
        // follow the same empty checks as a first build.
        this(new Builder(previousView.getContext(), previousView.mOrientationUtil, previousView.mGuidanceResult)
                .controlListener(previousView.mControllerListener)
                .routeAdvisement(previousView.mAdvisement)
                .routeTitle(previousView.mRouteTitle)
                .buttonText(previousView.mButtonText));
    }

    private GuidanceSummaryType getRouteType(MqGuidanceResult guidanceResult) {
        GuidanceSummaryType guidanceType;
        // The pedestrian test comes first, so a walking route with three stops is still
        // PEDESTRIAN. Otherwise more than two locations, e.g. a start, one stop and an end, means
        // MULTI_POINT.
        if (guidanceResult.getRouteType() == Extrouteoptions.ExtRouteOptions.RouteType.PEDESTRIAN){
            guidanceType = GuidanceSummaryType.PEDESTRIAN;
        } else if(guidanceResult.getLocationsCount() > 2){
            guidanceType = GuidanceSummaryType.MULTI_POINT;
        } else {
            guidanceType = GuidanceSummaryType.DRIVING;
        }
        return guidanceType;
    }

    private ConditionsAhead.TrafficImpact getTrafficImpact(String trafficImpactString) {
        ConditionsAhead.TrafficImpact condition = ConditionsAhead.TrafficImpact.UNKNOWN;
        // The loop scans every constant without breaking, comparing toString() ignoring case, so
        // the last match wins. Null or unmatched input leaves UNKNOWN.
        for (final ConditionsAhead.TrafficImpact possibleCondition : ConditionsAhead.TrafficImpact.values()) {
            if (possibleCondition.toString().equalsIgnoreCase(trafficImpactString)) {
                condition = possibleCondition;
            }
        }
        return condition;
    }

    private void setPedestrianTraffic(String pedestrianSymbol, String pedestrianLabel, String pedestrianMessage) {
        // Span ranges: the symbol is [0, firstSpanEnd) and the label is [firstSpanEnd,
        // secondSpanEnd); the message after them gets no span here. For example, a 1-char symbol
        // and an 8-char label give 0..1 and 1..9.
        int firstSpanEnd = pedestrianSymbol.length();
        int secondSpanEnd = firstSpanEnd + pedestrianLabel.length();

        SpannableStringBuilder traffic = new SpannableStringBuilder(pedestrianSymbol)
                .append(pedestrianLabel)
                .append(pedestrianMessage);
        // The symbol's three spans give it the symbol font, 1.2 times the size, and a fixed color.
        traffic.setSpan(new AceTypefaceSpan("", FontProvider.get().getFont(FontProvider.FontType.SYMBOL)),
                0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // the symbol needs the symbol font
        traffic.setSpan(new RelativeSizeSpan(1.2f), 0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        traffic.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.vail)), 0, firstSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The label takes the inherited subtitle scale, secondary color and secondary font.
        setSecondarySpan(traffic, firstSpanEnd, secondSpanEnd, mSubtitleScaleFactor, mSecondaryColor, mSecondaryFont);

        mTrafficTextView.setText(traffic);
    }

    protected void setDistance(double distance, Extrouteoptions.ExtRouteOptions.UnitType unitType) {
        // Every unit type other than MILES, including null, is shown as kilometers.
        DistanceUnits distanceUnits = unitType == Extrouteoptions.ExtRouteOptions.UnitType.MILES ? DistanceUnits.MILES : DistanceUnits.KILOMETERS;
        setDistance(distance, distanceUnits);
    }

    protected void setTraffic(String trafficImpactString, GuidanceSummaryType guidanceSummaryType) {
        if (guidanceSummaryType == GuidanceSummaryType.PEDESTRIAN) {
            setPedestrianTraffic(getResources().getString(R.string.sym_walk),
                    getResources().getString(R.string.walking_route_traffic_label),
                    getResources().getString(R.string.walking_route_traffic_message));
        } else {
            // For non-pedestrian routes, this uses the parent's TrafficImpact overload with the
            // parsed value.
            setTraffic(getTrafficImpact(trafficImpactString));
        }
    }

    protected void setViaText(GuidanceSummaryType guidanceSummaryType) {
        int titleId;
        // The default case keeps titleId definitely assigned and falls back to the driving title.
        switch (guidanceSummaryType) {
            case DRIVING:
                titleId = R.string.driving_route_title;
                break;
            case MULTI_POINT:
                titleId = R.string.multi_point_route_title;
                break;
            case PEDESTRIAN:
                titleId = R.string.walking_route_title;
                break;
            default:
                titleId = R.string.driving_route_title;
                break;
        }

        mViaTextView.setText(getResources().getString(titleId));
    }

    protected void setupButtons(RouteSummaryControlListener listener, String buttonText) {
        // A null or empty text keeps the button's existing label.
        if(StringUtils.isNotEmpty((CharSequence)buttonText)){
            mStartNavButton.getCenterField().setText(buttonText);
        }
        super.setupButtons(listener);
    }

    /**
     * The constructor takes the three required inputs; listener, advisement, title and button text
     * are optional and stay null unless set. Each setter returns the same Builder so calls can be
     * chained.
     */
    public static class Builder {
        private final Context mContext;
        private final OrientationUtil mOrientationUtil;
        private final MqGuidanceResult mGuidanceResult;
        private RouteAdvisement mRouteAdvisement;
        private RouteSummaryControlListener mListener;
        private String mRouteTitle;
        private String mButtonText;

        public Builder(Context context, OrientationUtil orientationUtil, MqGuidanceResult mqGuidanceResult) {
            mContext = context;
            mOrientationUtil = orientationUtil;
            mGuidanceResult = mqGuidanceResult;
        }

        public Builder controlListener(RouteSummaryControlListener controlListener) {
            mListener = controlListener;
            return this;
        }

        public Builder routeAdvisement(RouteAdvisement advisement) {
            mRouteAdvisement = advisement;
            return this;
        }

        public Builder routeTitle(String routeTitle) {
            mRouteTitle = routeTitle;
            return this;
        }

        public Builder buttonText(String buttonText) {
            mButtonText = buttonText;
            return this;
        }

        /**
         * Each call creates a new view from the Builder's current values.
         */
        public GuidanceSummaryView build() {
            return new GuidanceSummaryView(this);
        }
    }
}

/*
 * Renders one row of a route-mode comparison list from a RouteMeansResult. updateUi is the single
 * entry point. It stores the result, picks one TravelPath by the current sort order and fills the
 * icon, cost, time, title, "other options" and description views from that path. It then enables
 * or disables the row by whether the path starts near the current time. Most helpers switch on the
 * means' travel display group and read mTransportationMeans and mDistanceFormatter, so they rely
 * on updateUi having set both first.
 */
package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.ui.BentoBoxView;
import com.solviren.android.ace.util.AceUiUtil;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.SurveyProtos;

import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.joda.time.DateTime;

public class CompareRouteModesCellView extends FrameLayout {

    /**
     * Built once and reused by every cell to format rideshare surge multipliers.
     */
    private static final NumberFormat SURGE_MULTIPLIER_FORMAT = CompareModesUtils.buildSurgeMultiplierFormat();
    /**
     * Route names longer than this are cut to one character fewer plus the ellipsis resource, so
     * "Expressway" (10 characters) becomes "Express" followed by the ellipsis.
     */
    private static final int LEG_NAME_MAX_CHARACTERS = 8;
    // transfer counts above this are shown as "more than" this value
    private static final int MAX_DISPLAYABLE_TRANSFERS = 5;

    /**
     * These fields are filled by the view binder when the layout is inflated in the constructor.
     */
    protected RelativeLayout compareRouteModesCell;
    protected TextView mModeTitleView;
    protected SymbolOrImageView mModeIconView;
    protected TextView mDescriptionView;
    protected TextView mDescriptionSubheaderView;
    protected TextView mCostView;
    protected TextView mTimeDurationView;
    protected TextView mTimeEtaView;
    protected TextView mOtherOptionsView;

    /**
     * Set by updateUi and returned by getRouteMode. It is null until the first updateUi call.
     */
    private RouteMeansResult mTransportationMeans;
    /**
     * Rebuilt on each updateUi call so that distances follow the units passed in.
     */
    private CompareModesUtils.DistanceFormatter mDistanceFormatter;

    public CompareRouteModesCellView(Context context) {
        this(context, null);
    }

    public CompareRouteModesCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the layout is always inflated and the fields
     * bound before updateUi can be called.
     */
    public CompareRouteModesCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * The order matters. mTransportationMeans and mDistanceFormatter must be assigned before any
     * helper runs, because the title, other-options and description helpers read them.
     */
    public void updateUi(RouteMeansResult transportationMeans, RouteSortOrder currentSort, DistanceUnits distanceUnits) {
        mTransportationMeans = transportationMeans;
        mDistanceFormatter = CompareModesUtils.DistanceFormatter.get(getResources(), distanceUnits);
        TravelPath displayPath = getDisplayPath(currentSort);

        setModeIconView(transportationMeans.getMeans(), displayPath);

        if (displayPath.hasAverageCost()) {
            String costString = CompareModesUtils.formatCost(displayPath.getAverageCost().doubleValue(), displayPath.getCostCurrency(), getResources());
            mCostView.setText(costString);
        } else {
            String unknownCostString = getResources().getString(R.string.route_mode_cost_not_available);
            mCostView.setText(unknownCostString);
        }
        // The column matching the active sort is set bold and the other is set regular on every
        // call, so a weight left from an earlier sort order is always overwritten.
        updateFontWeightForSortSelection(RouteSortOrder.COST_ASCENDING == currentSort, mCostView);

        String localDurationString = TimeUtil.buildPeriodDisplayString(getResources(), displayPath.getTotalTripTimeSeconds());
        mTimeDurationView.setText(localDurationString);
        String arrivalTimeString = TimeUtil.buildTimeString(displayPath.getTravelEnd());
        mTimeEtaView.setText(arrivalTimeString);
        // The duration and arrival-time views share one weight, because time sorting covers both.
        updateFontWeightForSortSelection(RouteSortOrder.TIME_ASCENDING == currentSort, mTimeDurationView, mTimeEtaView);

        displayOtherOptionsText(displayPath);
        displayTitleText(displayPath);

        // If the path does not begin close to now, the trip is in the future. Driving then shows
        // current traffic instead of descriptions, rideshare and carshare rows are disabled, and
        // all other groups render normally.
        boolean timeMatches = BentoBoxView.timesClose(displayPath.getBegin(), new DateTime());
        if (timeMatches) {
            enableCompareRouteCell(displayPath);
        } else {
            switch (transportationMeans.getMeans().getTravelDisplayGroup()) {
                case DRIVE:
                    enableFutureDrivingCompareRouteCell();
                    break;
                case RIDESHARE:
                case CARSHARE:
                    disableCompareRouteCell();
                    break;
                default:
                    enableCompareRouteCell(displayPath);
            }
        }
    }

    /**
     * The subheader is made visible again here because the other two states hide it.
     */
    private void enableCompareRouteCell(TravelPath displayPath) {
        ImmutablePair<CharSequence, CharSequence> timeAndDistanceStrings = getDescriptions(displayPath);
        mDescriptionView.setText(timeAndDistanceStrings.getLeft());
        mDescriptionSubheaderView.setText(timeAndDistanceStrings.getRight());
        mDescriptionSubheaderView.setVisibility(VISIBLE);
        compareRouteModesCell.setEnabled(true);
        this.setEnabled(true);
    }

    /**
     * Only the main description is shown, and the row stays tappable.
     */
    private void enableFutureDrivingCompareRouteCell() {
        //configuring future route driving from current traffic
        mDescriptionView.setText(getResources().getText(R.string.showing_current_traffic));
        mDescriptionSubheaderView.setText(null);
        mDescriptionSubheaderView.setVisibility(GONE);
        compareRouteModesCell.setEnabled(true);
        this.setEnabled(true);
    }

    /**
     * The view and its inner cell layout are both disabled, and the description is replaced by the
     * disabled label.
     */
    private void disableCompareRouteCell() {
        mDescriptionView.setText(getResources().getText(R.string.compare_routes_cell_disabled_label));
        mDescriptionSubheaderView.setText(null);
        mDescriptionSubheaderView.setVisibility(GONE);
        compareRouteModesCell.setEnabled(false);
        this.setEnabled(false);
    }

    /**
     * The image URI is set together with a fallback symbol. For transit the symbol comes from the
     * vehicle type of the longest transit leg. It falls back to the means' own symbol when the
     * path has no transit leg.
     */
    private void setModeIconView(RouteMeans routeMeans, TravelPath path) {
        mModeIconView.setImageUri(routeMeans.getImage(RouteMeans.ImageType.REGULAR));

        String symbolString;

        switch(routeMeans.getTravelDisplayGroup()) {
            case TRANSIT:
                TripLeg longestTransitLeg = path.getLongestTransitLeg();
                if (longestTransitLeg != null) {
                    int markerSymbolId = AceUiUtil.getMarkerSymbolId(longestTransitLeg.getVehicleType());
                    symbolString = getResources().getString(markerSymbolId);
                } else {
                    symbolString = routeMeans.getSymbolFontSymbolString();
                }
                break;
            default:
                symbolString = routeMeans.getSymbolFontSymbolString();
        }
        mModeIconView.setDefaultSymbol(symbolString);
    }

    /**
     * Varargs lets one call style any number of views with the same font.
     */
    private void updateFontWeightForSortSelection(boolean isSelectedSort, TextView... textViews) {
        FontProvider.FontType selectedFont = isSelectedSort ? FontProvider.FontType.BOLD : FontProvider.FontType.REGULAR;
        for (TextView textView : textViews) {
            textView.setTypeface(FontProvider.get().getFont(selectedFont));
        }
    }

    public RouteMeansResult getRouteMode() {
        return mTransportationMeans;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Inflating with attachToRoot true makes the layout a child of this FrameLayout, and binding
     * must follow inflation because the views are looked up under this.
     */
    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_compare_route_modes_cell, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The path count comes from all paths of the means, not only the displayed one, and a null
     * text hides the view.
     */
    private void displayOtherOptionsText(TravelPath displayPath) {
        String otherOptionsText = getOtherOptionsDescription(displayPath, mTransportationMeans.getPaths().size());
        if (otherOptionsText != null) {
            mOtherOptionsView.setVisibility(VISIBLE);
            mOtherOptionsView.setText(otherOptionsText);
        } else {
            mOtherOptionsView.setVisibility(GONE);
        }
    }

    /**
     * A null title hides the title view.
     */
    private void displayTitleText(TravelPath displayPath) {
        String titleString = getTitleString(displayPath);
        if (titleString != null) {
            mModeTitleView.setVisibility(VISIBLE);
            mModeTitleView.setText(titleString);
        } else {
            mModeTitleView.setVisibility(GONE);
        }
    }

    /**
     * Carshare gets a fixed membership text. Rideshare uses the path description as the company
     * name, transit uses the clipped name of the longest transit leg, and drive-to-train uses the
     * first transit leg. Transit without a transit leg and all other groups return null, which
     * hides the view.
     */
    private String getOtherOptionsDescription(TravelPath displayPath, int pathCount) {
        String otherOptionsText = null;
        switch (mTransportationMeans.getMeans().getTravelDisplayGroup()) {
            case CARSHARE:
                otherOptionsText = getResources().getString(R.string.carshare_membership_description);
                break;
            case RIDESHARE:
                String companyName = displayPath.getDescription();
                otherOptionsText = formatOtherOptions(companyName, pathCount);
                break;
            case TRANSIT:
                TripLeg longestTransitLeg = displayPath.getLongestTransitLeg();
                // The longest leg is null when the path has no transit legs, as handled in
                // setModeIconView.
                if (longestTransitLeg != null) {
                    otherOptionsText = formatOtherOptions(getTransitLegName(longestTransitLeg), pathCount);
                }
                break;
            case DRIVE_TO_TRAIN:
                TripLeg firstTransitLeg = displayPath.getFirstTransitLeg();
                otherOptionsText = formatOtherOptions(getTransitLegName(firstTransitLeg), pathCount);
                break;
            default:
                break;
        }
        return otherOptionsText;
    }
    /**
     * A transit title is the clipped route name, a space and the vehicle description, so
     * "Expressway" with "Bus" gives "Express", the ellipsis, a space and "Bus". Without a transit
     * leg the title falls back to the means name.
     */
    private String getTitleString(TravelPath displayPath) {
        String titleText;
        switch(mTransportationMeans.getMeans().getTravelDisplayGroup()) {
            case TRANSIT:
                TripLeg longestTransitLeg = displayPath.getLongestTransitLeg();
                if (longestTransitLeg == null) {
                    titleText = mTransportationMeans.getMeans().getName();
                    break;
                }
                String vehicleDescription = longestTransitLeg.getVehicleDescription();
                String transitLegName = getTransitLegName(longestTransitLeg);
                titleText = transitLegName + " " + vehicleDescription;
                break;
            case DRIVE_TO_TRAIN:
                TripLeg firstTransitLeg = displayPath.getFirstTransitLeg();
                // The train route name is inserted into the title template unclipped.
                titleText = getResources().getString(R.string.drive_to_train_title_string, firstTransitLeg.getRouteName());
                break;
            case RIDESHARE:
                titleText = displayPath.getDescription();
                break;
            default:
                titleText = mTransportationMeans.getMeans().getName();
                break;
        }
        return titleText;
    }

    /**
     * Exactly LEG_NAME_MAX_CHARACTERS characters is kept as is, and only longer strings are
     * clipped.
     */
    private String clipToMaximumCharacters(String str) {
        final String retVal;
        if (str.length() > LEG_NAME_MAX_CHARACTERS) {
            String shortString = str.substring(0, LEG_NAME_MAX_CHARACTERS - 1);
            retVal = shortString + getResources().getString(R.string.ellipsis);
        } else {
            retVal = str;
        }
        return retVal;
    }

    private String getTransitLegName(TripLeg longestTransitLeg) {
        return clipToMaximumCharacters(longestTransitLeg.getRouteName());
    }

    /**
     * One route uses the single-route template. Otherwise the count shown is the other routes,
     * numberOfRouteOptions minus one, so 3 paths show "2". Above the resource limit, the limit's
     * own format string replaces the number. The plural form still uses the real count minus one.
     */
    private String formatOtherOptions(String prettyName, int numberOfRouteOptions) {
        int numberOfRouteOptionsLimit = getResources().getInteger(R.integer.more_options_limit);
        String formattedString;
        if (numberOfRouteOptions == 1) {
            formattedString = getResources().getString(R.string.route_selection_one_route, prettyName);
        } else {
            String displayStringCount = numberOfRouteOptions > numberOfRouteOptionsLimit ?
                    getResources().getString(R.string.more_options_limit_number_format, numberOfRouteOptionsLimit) :
                    Integer.toString(numberOfRouteOptions - 1);
            formattedString = getResources().getQuantityString(R.plurals.other_routes, numberOfRouteOptions - 1, displayStringCount);
        }
        return formattedString;
    }

    /**
     * Cost sorting shows the path with the lowest average trip cost. Time sorting and any other
     * order show the earliest path.
     */
    private TravelPath getDisplayPath(RouteSortOrder sortOrder) {
        TravelPath displayPath;
        switch (sortOrder) {
            case COST_ASCENDING:
                displayPath = mTransportationMeans.getLowestAverageTripCostPath();
                break;
            case TIME_ASCENDING:
            default:
                displayPath = mTransportationMeans.getEarliestPath();
                break;
        }
        return displayPath;
    }

    /**
     * The pair is the main description and its subheader, chosen by travel display group. Drive
     * gives trip length and congestion. Carshare and drive-to-train give walking distance and
     * congestion. Rideshare gives wait time and surge. Transit gives walking distance and
     * transfers. Walk gives calories and trip length. Other groups get empty strings.
     */
    private ImmutablePair<CharSequence, CharSequence> getDescriptions(TravelPath displayPath) {
        CharSequence primaryDescription;
        CharSequence secondaryDescription;
        switch (mTransportationMeans.getMeans().getTravelDisplayGroup()){
            case DRIVE:
                primaryDescription = formatTripLength(displayPath);
                secondaryDescription = getCongestionString(displayPath.getCongestion());
                break;
            case CARSHARE:
            case DRIVE_TO_TRAIN:
                primaryDescription = buildWalkString(mDistanceFormatter.format(displayPath.calculateTotalWalkDistanceInMeters()));
                secondaryDescription = getCongestionString(displayPath.getCongestion());
                break;
            case RIDESHARE:
                primaryDescription = waitDurationString(displayPath);
                String surgeMultiplierString = getSurgeMultiplier(displayPath);
                secondaryDescription = createAlertSpannable(surgeMultiplierString);
                break;
            case TRANSIT:
                primaryDescription = buildWalkString(mDistanceFormatter.format(displayPath.calculateTotalWalkDistanceInMeters()));
                secondaryDescription = getTransfersString(displayPath);
                break;
            case WALK:
                primaryDescription = buildCaloriesString(displayPath);
                secondaryDescription = formatTripLength(displayPath);
                break;
            default:
                primaryDescription = "";
                secondaryDescription = "";
                break;
        }
        return new ImmutablePair<>(primaryDescription, secondaryDescription);
    }

    private String formatTripLength(TravelPath displayPath) {
        return mDistanceFormatter.format(displayPath.getTotalLengthInMeters());
    }

    /**
     * Calories are estimated from total trip time and formatted with the US number format, so the
     * separators do not follow the device locale.
     */
    private String buildCaloriesString(TravelPath displayPath) {
        double numCalories = CompareModesUtils.calculateCaloriesByTimeWalked(displayPath.getTotalTripTimeSeconds());
        return getResources().getString(R.string.compare_modes_calories, NumberFormat.getNumberInstance(Locale.US).format(numCalories));
    }

    private String waitDurationString(TravelPath displayPath) {
        return getResources().getString(R.string.compare_modes_rideshare_wait,
                TimeUtil.buildPeriodDisplayString(getResources(), displayPath.getInitialWaitTimeSeconds()));
    }

    /**
     * Fewer than one transfer gives an empty string. More than MAX_DISPLAYABLE_TRANSFERS, for
     * example 7, fills the "more than" template with 5. Counts from 1 to 5 use the plural
     * template, so 2 gives the plural form for 2. The result is always wrapped in the alert color,
     * even when it is empty.
     */
    private CharSequence getTransfersString(TravelPath displayPath) {
        String transfersString;
        int numTransfers = displayPath.getNumberOfTransfers();
        if (numTransfers < 1) {
            transfersString = "";
        } else if (numTransfers > MAX_DISPLAYABLE_TRANSFERS) {
            transfersString = String.format(getResources().getString(R.string.compare_modes_transfers),
                    MAX_DISPLAYABLE_TRANSFERS);
        } else {
            transfersString = getResources().getQuantityString(R.plurals.transfer_template, numTransfers, numTransfers);
        }
        return createAlertSpannable(transfersString);
    }

    /**
     * A surge is shown only when the path has an average cost and the multiplier exceeds 1. A
     * multiplier of 1.0 gives an empty string, while 1.5 is formatted.
     */
    private String getSurgeMultiplier(TravelPath displayPath) {
        String surgeString = "";
        if (displayPath.hasAverageCost()) {
            double surgePrice = displayPath.getSurgeMultiplier();
            if (surgePrice > 1) {
                surgeString = getSurgeMultiplierString(surgePrice);
            }
        }
        return surgeString;
    }

    /**
     * The template is formatted in the device locale, while the multiplier itself uses the shared
     * surge format.
     */
    private String getSurgeMultiplierString(double surgePrice) {
        return String.format(Locale.getDefault(), getResources().getString(R.string.rideshare_surge_multiplier),
                SURGE_MULTIPLIER_FORMAT.format(surgePrice));
    }

    private String buildWalkString(String walkingDistanceString) {
        ParamUtil.validateParamsNotNull(walkingDistanceString);
        return String.format(getResources().getString(R.string.compare_modes_walk), walkingDistanceString);
    }

    /**
     * Only heavy traffic is drawn in the alert color. Light and moderate traffic use plain
     * strings, and any other congestion value gives an empty string.
     */
    private CharSequence getCongestionString(SurveyProtos.SurveyEndpointResponse.NetworkCongestion networkCongestion) {
        CharSequence congestionValue;
        switch (networkCongestion) {
            case PC_LIGHT:
                congestionValue = getResources().getString(R.string.compare_modes_light_traffic);
                break;
            case PC_MODERATE:
                congestionValue = getResources().getString(R.string.compare_modes_moderate_traffic);
                break;
            case PC_HEAVY:
                String heavyTrafficString = getResources().getString(R.string.compare_modes_heavy_traffic);
                congestionValue = createAlertSpannable(heavyTrafficString);
                break;
            default:
                congestionValue = "";
        }
        return congestionValue;
    }

    /**
     * The span covers the whole string, so an empty input yields a zero-length span and no visible
     * color.
     */
    private SpannableString createAlertSpannable(String stringToFormat) {
        SpannableString outputStringSpannable = new SpannableString(stringToFormat);
        outputStringSpannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mq_alert)), 0, stringToFormat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return outputStringSpannable;
    }
}

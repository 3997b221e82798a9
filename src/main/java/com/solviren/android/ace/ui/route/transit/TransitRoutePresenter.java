/*
 * Turns a transit trip's details into what a TransitRouteView shows. When a view is attached,
 * takeView sets a summary (average cost in US dollars, total trip time and travel end), then a
 * segment list, then the distance units. One segment is built per trip leg, in leg order, and an
 * arrival segment for the destination follows them. Walking and driving legs get a short
 * duration-and-distance description, while every other leg gets a multi-line description of route,
 * vehicle, stations and ride time. All descriptions are HTML strings, styled by three helpers that
 * read colors and sizes from resources through getContext().
 */
package com.solviren.android.ace.ui.route.transit;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.TransitRouteDetails;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.ui.route.CompareModesUtils;
import com.solviren.android.ace.util.HtmlStringUtil;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.presenter.BasePresenter;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.Common;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter for transit routes.
 */
public class TransitRoutePresenter extends BasePresenter<TransitRouteView> {
    /**
     * Always uses the US currency format whatever the device locale, so an average cost of 2.5 is
     * shown as "$2.50".
     */
    private static final NumberFormat DOLLAR_FORMAT = NumberFormat.getCurrencyInstance(Locale.US);

    /**
     * These three fields are set only in the constructor. takeView and the segment builders read
     * them, and mUnits also selects how leg lengths are formatted.
     */
    private Address mDestinationAddress;
    private TransitRouteDetails mRouteDetails;
    private DistanceUnits mUnits;

    public TransitRoutePresenter(Address destinationAddress, TransitRouteDetails routeDetails,
                                 DistanceUnits units) {
        super();
        mDestinationAddress = destinationAddress;
        mRouteDetails = routeDetails;
        mUnits = units;
    }

    @Override
    public void takeView(TransitRouteView view) {
        super.takeView(view);
        // The approximate_cost string receives the already formatted dollar amount. The total trip
        // seconds become a period display string, and the travel end is passed through as it is.
        view.setRouteSummary(
                getContext().getString(R.string.approximate_cost, DOLLAR_FORMAT.format(mRouteDetails.getTransitPath().getAverageCost())),
                TimeUtil.buildPeriodDisplayString(getContext().getResources(), mRouteDetails.getTransitPath().getTotalTripTimeSeconds()),
                mRouteDetails.getTransitPath().getTravelEnd());
        view.setRouteSegments(buildRouteSegments(mRouteDetails));
        view.setUnits(mUnits);
    }

    /**
     * Builds a list of {@link BaseRouteSegment}s from the specified {@link TransitRouteDetails}.
     *
     * @param routeDetails The {@code TransitRouteDetails} to use to build the {@code BaseRouteSegment}s.
     *
     * @return a {@code List} of {@code BaseRouteSegment}s for the specified {@code TransitRouteDetails}
     */
    private List<BaseRouteSegment> buildRouteSegments(TransitRouteDetails routeDetails) {
        // Each segment carries the leg's vehicle type, begin time, styled description and the
        // maneuvers the details hold for that leg. The arrival segment is always appended last, so
        // three legs give four segments and a path with no legs still gives one.
        List<BaseRouteSegment> segments = new ArrayList<>();
        for (TripLeg leg : routeDetails.getTransitPath().getTripLegs()) {
            segments.add(new BaseRouteSegment(leg.getVehicleType(), leg.getBeginTime(),
                    buildDescription(leg), routeDetails.getLegManeuvers(leg)));
        }
        segments.add(buildArrivalSegment());
        return segments;
    }

    private String buildDescription(TripLeg leg) {
        String description;
        // Walking is tested before driving, so a leg that reports both is described as walking.
        // Every leg that is neither walking nor driving gets the transit description.
        if (leg.isWalkingLeg()) {
            description = buildLegDescription(leg, R.string.transit_compare_walking_template);
        } else if (leg.isDrivingLeg()) {
            description = buildLegDescription(leg, R.string.transit_compare_driving_template);
        } else {
            description = buildTransitDescription(leg);
        }
        return description;
    }

    private String buildTransitDescription(TripLeg leg) {
        // Produces five lines joined by <br>. They are the route name in H1 with the vehicle
        // "departs" text in body style, the origin station in H2, the "towards" direction in H2,
        // and the ride duration in body style. The last line is the destination stop in H2
        // followed by the disembark text.
        StringBuilder descriptionBuilder = new StringBuilder();

        // Route name and vehicle type
        descriptionBuilder.append(styleStringToH1(leg.getRouteName()))
                .append(" ")
                .append(styleStringToBody(getResourceString(R.string.vehicle_departs_template, getVehicleDisplayString(leg.getVehicleType()))))
                .append("<br>");

        // Station information
        descriptionBuilder.append(styleStringToH2(leg.getOriginPoint().getName()))
                .append("<br>")
                .append(styleStringToH2(getResourceString(R.string.towards_template, leg.getOriginPoint().getTowardsDescription())))
                .append("<br>");

        // duration
        descriptionBuilder.append(styleStringToBody(getResourceString(R.string.ride_duration_template,
                TimeUtil.buildPeriodDisplayString(getContext().getResources(), leg.getTraversalTimeInSeconds()))))
                .append("<br>")
                .append(styleStringToH2(leg.getDestinationPoint().getName()))
                .append(" ")
                .append(styleStringToBody(getResourceString(R.string.disembark, null)));
        return descriptionBuilder.toString();
    }

    private String getVehicleDisplayString(Common.VehicleType vehicleType) {
        String display;
        // Metro and regional railcars both show as train. Any vehicle type not listed here gives
        // an empty string, which is then substituted into the departs template.
        switch (vehicleType) {
            case BUS:
                display = getContext().getString(R.string.bus);
                break;
            case STREETCAR:
                display = getContext().getString(R.string.streetcar);
                break;
            case METRO_RAILCAR:
            case REGIONAL_RAILCAR:
                display = getContext().getString(R.string.train);
                break;
            case FERRY:
                display = getContext().getString(R.string.ferry);
                break;
            case CABLECAR:
                display = getContext().getString(R.string.cablecar);
                break;
            case GONDOLA:
                display = getContext().getString(R.string.gondola);
                break;
            case FUNICULAR:
                display = getContext().getString(R.string.funicular);
                break;
            default:
                display = "";
                break;
        }
        return display;
    }

    private String buildLegDescription(TripLeg leg, int stringResId) {
        ParamUtil.validateParamsNotNull(leg, stringResId);
        // Builds an H2 phrase from the template filled with the leg's traversal time, then adds
        // the leg length in body style. The length is formatted for mUnits and wrapped in
        // parentheses with a leading space.
        return styleStringToH2(getResourceString(stringResId,
                TimeUtil.buildPeriodDisplayString(getContext().getResources(), leg.getTraversalTimeInSeconds())))
                +
                styleStringToBody(" (" + CompareModesUtils.DistanceFormatter.get(getContext().getResources(), mUnits)
                .format(leg.getLegLengthInMeters()) + ")");
    }

    /**
     * A null substitute fetches the string with no format arguments, which is how the disembark
     * text is looked up.
     */
    private String getResourceString(int resourceId, String substitute) {
        return (substitute == null) ? getContext().getResources().getString(resourceId) :
                getContext().getResources().getString(resourceId, substitute);
    }

    /**
     * Styles a {@link String} for use in body {@link android.widget.TextView}s.
     *
     * @param descriptionText the {@code String} to style
     *
     * @return The styled {@code String}
     */
    private String styleStringToBody(String descriptionText) {
        // Body style is dark grey at the body text size. The dimension is returned in pixels as a
        // float and cast to int, so 14.7 becomes 14.
        int color = getContext().getResources().getColor(R.color.dark_grey);
        int size = (int) getContext().getResources().getDimension(R.dimen.body_text_size);
        return HtmlStringUtil.addStringFontSizeAndColor(descriptionText, size, color);
    }

    /**
     * Styles a {@link String} for use in h1 {@link android.widget.TextView}s.
     *
     * @param descriptionText the {@code String} to style
     *
     * @return The styled {@code String}
     */
    private String styleStringToH1(String descriptionText) {
        // H1 and H2 differ only in text size. Both are charcoal, and font size and color are
        // applied before the bold wrapping.
        int color = getContext().getResources().getColor(R.color.charcoal);
        int size = (int) getContext().getResources().getDimension(R.dimen.h1_text_size);
        descriptionText = HtmlStringUtil.addStringFontSizeAndColor(descriptionText, size, color);
        return HtmlStringUtil.makeStringBold(descriptionText);
    }

    /**
     * Styles a {@link String} for use in h2 {@link android.widget.TextView}s.
     *
     * @param descriptionText the {@code String} to style
     *
     * @return The styled {@code String}
     */
    private String styleStringToH2(String descriptionText) {
        int color = getContext().getResources().getColor(R.color.charcoal);
        int size = (int) getContext().getResources().getDimension(R.dimen.h2_text_size);
        descriptionText = HtmlStringUtil.addStringFontSizeAndColor(descriptionText, size, color);
        return HtmlStringUtil.makeStringBold(descriptionText);
    }

    /**
     * Build a special {@link BaseRouteSegment} for the arrival.
     *
     * @return the arrival {@code BaseRouteSegment}
     */
    private BaseRouteSegment buildArrivalSegment() {
        // The secondary address line gets body color and size directly, without going through
        // styleStringToBody, and sits under an H2 "arrive at" line that uses the destination's
        // primary string.
        int color = getContext().getResources().getColor(R.color.dark_grey);
        int size = (int) getContext().getResources().getDimension(R.dimen.body_text_size);
        String arrivalString = styleStringToH2(getResourceString(R.string.arrive_at_template,
                AddressDisplayUtil.forResources(getContext().getResources()).getPrimaryString(mDestinationAddress)));
        String addressString = HtmlStringUtil.addStringFontSizeAndColor(
                AddressDisplayUtil.getSecondaryString(mDestinationAddress), size, color);
        String description = arrivalString + "<br>" + addressString;
        // The arrival segment has no vehicle type and no maneuvers. It is timed at the transit
        // path's travel end, the same time shown in the summary.
        return new BaseRouteSegment(null, mRouteDetails.getTransitPath().getTravelEnd(), description, null);
    }
}

/*
 * Turns a transit route's details into what the route view displays. When a view is taken, it
 * pushes a summary holding the cost, an ETA string and the trip end time, then a list of route
 * segments and the distance units. Each trip leg becomes one segment with its vehicle, start time,
 * HTML description and leg steps. Walking legs get a duration-and-distance line plus steps from
 * their maneuvers, while other legs get a multi-line route and stop description and no steps. A
 * closing arrival segment names the destination, and the style helpers pass each piece through
 * HtmlStringUtil with size and color resources, plus bold for headings.
 */
package com.solviren.android.ace.ui.route.transit;

import com.solviren.android.ace.guidance.model.LegStep;
import com.solviren.android.ace.route.survey.model.TransitRouteDetails;
import com.solviren.android.ace.tempmodel.BaseRouteSegment;
import com.solviren.android.ace.ui.route.CompareModesUtils;
import com.solviren.android.ace.util.HtmlStringUtil;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.presenter.BasePresenter;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.ManeuverProto;
import com.solviren.android.guidance.model.SurveyProtos;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class TransitPresenter extends BasePresenter<TransitRouteView> {

    /**
     * Pinned to Locale.US, so the cost always reads as US dollars whatever the device locale; for
     * example, 2.5 becomes "$2.50".
     */
    private static final NumberFormat DOLLAR_FORMAT = java.text.NumberFormat.getCurrencyInstance(Locale.US);
    private Address mDestinationAddress;
    private TransitRouteDetails mRouteDetails;
    private DistanceUnits mUnits;

    public TransitPresenter(Address destinationAddress, TransitRouteDetails routeDetails, DistanceUnits units) {
        mDestinationAddress = destinationAddress;
        mRouteDetails = routeDetails;
        mUnits = units;
    }

    @Override
    public void takeView(TransitRouteView view) {
        // super.takeView runs before the pushes below, and the segments are rebuilt from the
        // stored route details on every call.
        super.takeView(view);

        String summaryString = getContext().getString(2131165311,
                DOLLAR_FORMAT.format(mRouteDetails.getRoute().getCost()));
        String etaString = TimeUtil.buildPeriodDisplayString(getContext().getResources(), mRouteDetails.getRoute().getDurationFromPresentToEtaSeconds());

        view.setRouteSummary(summaryString, etaString, mRouteDetails.getRoute().getTripEndTime());



        view.setRouteSegments(buildRouteSegments(mRouteDetails));
        view.setUnits(mUnits);
    }

    /**
     * The arrival segment carries no vehicle type and no leg steps. Its time is the trip end time.
     * Its text is the destination's primary string in H2 style, then a <br>, then its secondary
     * string sized and colored like styleStringToBody.
     */
    private BaseRouteSegment buildArrivalSegment() {
        int textColor = getContext().getResources().getColor(2131492943);
        int textSize = (int) getContext().getResources().getDimension(2131230824);
        String primaryString = styleStringToH2(getResourceString(2131165312, mDestinationAddress.getPrimaryString()));
        String secondaryString = HtmlStringUtil.addStringFontSizeAndColor(mDestinationAddress.getSecondaryString(), textSize, textColor);

        return new BaseRouteSegment(null, mRouteDetails.getRoute().getTripEndTime(), primaryString + "<br>" + secondaryString, null);
    }

    /**
     * 
     * @param tripLeg a tripLeg to describe
     * @param departureTripNode node associated with the origin for this trip leg
     * @param arrivalTripNode node associated with the destination for this trip leg
     * @return The formatted description for this routeSegment.
     */
    private String buildDescription(SurveyProtos.SurveyEndpointResponse.TripLeg tripLeg, SurveyProtos.SurveyEndpointResponse.TripNode departureTripNode, SurveyProtos.SurveyEndpointResponse.TripNode arrivalTripNode) {
        String description;

        // Only FOOT counts as walking; every other vehicle type takes the transit path, which
        // reads both trip nodes.
        boolean isWalkLeg = tripLeg.getVehicle() == Common.VehicleType.FOOT;
        if (isWalkLeg) {
            description = buildWalkingDescription(tripLeg);
        }
        else {
            description = buildTransitDescription(tripLeg, departureTripNode, arrivalTripNode);
        }

        return description;
    }

    private List<LegStep> buildLegSteps(Common.VehicleType vehicleType, List<ManeuverProto.Maneuver> maneuvers) {
        // Non-walking legs get the shared immutable empty list, so callers must not add to the
        // steps of a transit segment.
        List<LegStep> legSteps = Collections.emptyList();

        boolean isWalkLeg = vehicleType == Common.VehicleType.FOOT;
        if (isWalkLeg) {
            legSteps = buildWalkingLegSteps(maneuvers);
        }

        return legSteps;
    }

    private List<BaseRouteSegment> buildRouteSegments(TransitRouteDetails transitRouteDetails) {
        List<BaseRouteSegment> routeSegments = new ArrayList<>();
        List<SurveyProtos.SurveyEndpointResponse.TripLeg> tripLegs = transitRouteDetails.getRoute().getTripLegList();
        for (SurveyProtos.SurveyEndpointResponse.TripLeg tripLeg : tripLegs) {
            // Walking legs never read these nodes, so only non-foot legs depend on finding entries
            // in both maps.
            SurveyProtos.SurveyEndpointResponse.TripNode departureTripNode = (SurveyProtos.SurveyEndpointResponse.TripNode) transitRouteDetails.getRoute().getDepartureNodesByLeg().get(tripLeg);
            SurveyProtos.SurveyEndpointResponse.TripNode arrivalTripNode = (SurveyProtos.SurveyEndpointResponse.TripNode) transitRouteDetails.getRoute().getArrivalNodesByLeg().get(tripLeg);
            // Maneuvers are fetched for every leg, but only walking legs use them, through
            // buildWalkingLegSteps, which calls size on the list.
            List<ManeuverProto.Maneuver> maneuvers = transitRouteDetails.getManeuversForLegToken(tripLeg.getLegToken());
            Common.VehicleType vehicleType = tripLeg.getVehicle();
            DateTime routeSegmentStartDate = new DateTime(tripLeg.getTime().getTraversalBegin());
            String description = buildDescription(tripLeg, departureTripNode, arrivalTripNode);
            List<LegStep> legSteps = buildLegSteps(vehicleType, maneuvers);
            routeSegments.add(new BaseRouteSegment(vehicleType, routeSegmentStartDate, description, legSteps));
        }

        // The arrival segment always comes last, so N legs give N + 1 segments, and a route with
        // no legs still yields the arrival alone.
        routeSegments.add(buildArrivalSegment());

        return routeSegments;
    }

    /**
     *
     * @param tripLeg a transit TripLeg object
     * @param departureTripNode node associated with the origin for this trip leg
     * @param arrivalTripNode node associated with the destination for this trip leg
     * @return The formatted description string.
     */
    private String buildTransitDescription(SurveyProtos.SurveyEndpointResponse.TripLeg tripLeg, SurveyProtos.SurveyEndpointResponse.TripNode departureTripNode, SurveyProtos.SurveyEndpointResponse.TripNode arrivalTripNode) {
        // Route Description String
        String routeNameString = styleStringToH1(tripLeg.getRouteName());
        // The vehicle phrase is formatted from the display string, which is empty for any vehicle
        // type getVehicleDisplayString has no case for.
        String routeDescriptionString = styleStringToBody(getResourceString(2131165962, getVehicleDisplayString(tripLeg.getVehicle())));
        String departureTripNodeNameString = styleStringToH2(departureTripNode.getName());
        String departureTripNodeDescriptionString = styleStringToH2(getResourceString(2131165911, departureTripNode.getTowards()));
        // The traversal duration is narrowed to int before it is turned into a period string.
        String routeStopsString = styleStringToBody(
            getResourceString(
                2131165636,
                TimeUtil.buildPeriodDisplayString(getContext().getResources(), (int)tripLeg.getTime().getTraversalDuration())
                )
        );
        String arrivalStopNameString = styleStringToH2(arrivalTripNode.getName());
        // A null argument selects the no-argument getString, so this text is read unformatted.
        String articles = getResourceString(2131165436, null);
        String arrivalStopDescriptionString = styleStringToBody(articles);

        // Parts are joined with <br> so the five lines render separately when shown as HTML; the
        // route name shares a line with the vehicle phrase, and the arrival name shares one with
        // its text.
        String description = routeNameString + " " + routeDescriptionString
            + "<br>" + departureTripNodeNameString
            + "<br>" + departureTripNodeDescriptionString
            + "<br>" + routeStopsString
            + "<br>" + arrivalStopNameString + " " + arrivalStopDescriptionString;

        return description;
    }

    // Formats the string with the given argument, or without one when it is null
    private String getResourceString(final int resId, final String item1) {
        if (item1 != null) {
            return getContext().getResources().getString(resId, item1);
        } else {
            return getContext().getResources().getString(resId);
        }
    }

    private String buildWalkingDescription(SurveyProtos.SurveyEndpointResponse.TripLeg tripLeg) {

        int legTraversalDuration = (int) tripLeg.getTime().getTraversalDuration();
        String legTraversalDurationStr = TimeUtil.buildPeriodDisplayString(getContext().getResources(), legTraversalDuration);
        String legDuration = styleStringToH2(getResourceString(2131165924, legTraversalDurationStr));

        // The distance follows directly in body style, wrapped in parentheses and with no <br>, so
        // duration and distance share one line.
        String legDistance = styleStringToBody(" (" + CompareModesUtils.DistanceFormatter.get(getContext().getResources(), mUnits)
                .format(tripLeg.getPathLength()) + ")");

        String description = legDuration + legDistance;

        return description;
    }

    private List<LegStep> buildWalkingLegSteps(List<ManeuverProto.Maneuver> maneuvers) {
        // The last maneuver is not included.
        List<LegStep> legSteps = new ArrayList<>(maneuvers.size());
        // For example, four maneuvers give three steps from indices 0 to 2; one maneuver or none
        // gives an empty list, since size() - 1 is then 0 or -1.
        for (int i = 0; i < maneuvers.size() - 1; i++) {
            ManeuverProto.Maneuver maneuver = maneuvers.get(i);
            // Each step copies the maneuver's summary, type and length; the length is what
            // LegStepCellView formats as the step distance.
            LegStep legStep = new LegStep(maneuver.getSummary(), maneuver.getType(), maneuver.getLength());
            legSteps.add(legStep);
        }

        return legSteps;
    }

    private String getVehicleDisplayString(Common.VehicleType vehicleType) {
        String vehicleDisplayString = "";
        // REGIONAL_RAILCAR and METRO_RAILCAR share one string. FOOT and any type without a case
        // give the empty string. A null type throws NullPointerException at the switch.
        switch (vehicleType) {
            case STREETCAR:
                vehicleDisplayString = getContext().getString(2131165720);
                break;
            case REGIONAL_RAILCAR:
            case METRO_RAILCAR:
                vehicleDisplayString = getContext().getString(2131165923);
                break;
            case BUS:
                vehicleDisplayString = getContext().getString(2131165323);
                break;
            case FERRY:
                vehicleDisplayString = getContext().getString(2131165464);
                break;
            case CABLECAR:
                vehicleDisplayString = getContext().getString(2131165324);
                break;
            case GONDOLA:
                vehicleDisplayString = getContext().getString(2131165475);
                break;
            case FUNICULAR:
                vehicleDisplayString = getContext().getString(2131165466);
                break;
        }
        return vehicleDisplayString;
    }

    private String styleStringToBody(String body) {
        // Body text gets its size and color but no bold; the same color and size pair is used for
        // the destination's secondary line.
        int textColor = getContext().getResources().getColor(2131492943);
        int textSize = (int) getContext().getResources().getDimension(2131230824);
        return HtmlStringUtil.addStringFontSizeAndColor(body, textSize, textColor);
    }

    private String styleStringToH1(String h1) {
        // H1 and H2 share a color and both end up bold; they differ only in the dimension resource
        // used for size.
        int textColor = getContext().getResources().getColor(2131492895);
        int textSize = (int) getContext().getResources().getDimension(2131230922);
        return HtmlStringUtil.makeStringBold(HtmlStringUtil.addStringFontSizeAndColor(h1, textSize, textColor));
    }

    private String styleStringToH2(String h2) {
        int textColor = getContext().getResources().getColor(2131492895);
        int textSize = (int) getContext().getResources().getDimension(2131230923);
        // Bold wraps the already sized and colored string, so the bold markup is the outermost
        // layer.
        return HtmlStringUtil.makeStringBold(HtmlStringUtil.addStringFontSizeAndColor(h2, textSize, textColor));
    }

}

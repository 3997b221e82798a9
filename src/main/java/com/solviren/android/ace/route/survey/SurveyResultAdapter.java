package com.solviren.android.ace.route.survey;

import com.solviren.android.ace.route.agencyconfig.model.RouteAgencyConfig;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.route.survey.model.TripLegAgency;
import com.solviren.android.ace.route.survey.model.TripPoint;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.guidance.model.SurveyProtos;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Turns a survey service response into a {@link SurveyResult}: each path becomes a {@link TravelPath}
 * filed under the route means of the agency config that accepts it. Paths no means accepts are left out.
 */
public class SurveyResultAdapter {

    private final RouteAgencyConfig mAgencyConfig;
    private final ModelConstructionErrorReporter mErrorReporter;

    public SurveyResultAdapter(RouteAgencyConfig agencyConfig, ModelConstructionErrorReporter errorReporter) {
        ParamUtil.validateParamsNotNull(agencyConfig, errorReporter);
        mAgencyConfig = agencyConfig;
        mErrorReporter = errorReporter;
    }

    public SurveyResult adapt(String surveyTransactionIdentifier, SurveyProtos.SurveyEndpointResponse response) {
        SurveyResult.Builder builder = new SurveyResult.Builder(surveyTransactionIdentifier);
        for (SurveyProtos.SurveyEndpointResponse.Path path : response.getPathsList()) {
            TravelPath travelPath = buildTravelPath(path);
            RouteMeans means = mAgencyConfig.getMatchingMeans(path.getMeans(), travelPath);
            if (means != null) {
                builder.addPath(means, travelPath);
            }
        }
        return builder.build();
    }

    private TravelPath buildTravelPath(SurveyProtos.SurveyEndpointResponse.Path path) {
        DateTimeZone zone = path.getTripNodesCount() > 0 ? zoneOf(path.getTripNodes(0)) : DateTimeZone.UTC;
        TravelPath.Builder builder = new TravelPath.Builder(mErrorReporter, parseTime(path.getTripBegin(), zone), path.getTripLength());
        if (path.hasTripCost() && path.getTripCost().hasCurrency()) {
            SurveyProtos.SurveyEndpointResponse.Cost cost = path.getTripCost();
            builder.approximateCost(CostReadingUtil.getApproximateCost(cost), CostReadingUtil.getCurrency(cost),
                    CostReadingUtil.getSurgeMultiplier(cost));
        }
        if (path.hasDescription()) {
            builder.description(path.getDescription());
        }
        if (path.hasNetworkCongestion()) {
            builder.congestion(path.getNetworkCongestion());
        }
        for (SurveyProtos.SurveyEndpointResponse.TripLeg leg : path.getTripLegsList()) {
            builder.addTripLeg(buildTripLeg(path, leg));
        }
        return builder.build();
    }

    private TripLeg buildTripLeg(SurveyProtos.SurveyEndpointResponse.Path path, SurveyProtos.SurveyEndpointResponse.TripLeg leg) {
        SurveyProtos.SurveyEndpointResponse.TripNode departure = path.getTripNodes(leg.getDepartureNode());
        SurveyProtos.SurveyEndpointResponse.TripNode arrival = path.getTripNodes(leg.getArrivalNode());
        TripLeg.Builder builder = new TripLeg.Builder(mErrorReporter,
                parseTime(leg.getTime().getTraversalBegin(), zoneOf(departure)), buildTripPoint(departure),
                parseTime(leg.getTime().getTraversalEnd(), zoneOf(arrival)), buildTripPoint(arrival),
                leg.getVehicle(), leg.getPathLength());
        if (leg.hasModeDescription()) {
            builder.vehicleDescription(leg.getModeDescription());
        }
        if (leg.hasRouteName()) {
            builder.routeName(leg.getRouteName());
        }
        if (leg.hasLegToken()) {
            builder.legToken(leg.getLegToken());
        }
        if (leg.hasAgency()) {
            builder.agency(new TripLegAgency(leg.getAgency().getId(), leg.getAgency().getName(), null));
        }
        return builder.build();
    }

    private static TripPoint buildTripPoint(SurveyProtos.SurveyEndpointResponse.TripNode node) {
        TripPoint.Builder builder = new TripPoint.Builder();
        if (node.hasName()) {
            builder.name(node.getName());
        }
        if (node.hasTowards()) {
            builder.towardsDescription(node.getTowards());
        }
        return builder.build();
    }

    private static DateTimeZone zoneOf(SurveyProtos.SurveyEndpointResponse.TripNode node) {
        return node.hasTimezone() ? DateTimeZone.forID(node.getTimezone()) : DateTimeZone.UTC;
    }

    private static DateTime parseTime(String isoTime, DateTimeZone zone) {
        return ISODateTimeFormat.dateTimeParser().withZone(zone).parseDateTime(isoTime);
    }
}

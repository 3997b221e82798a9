package com.solviren.android.ace.route.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.ace.route.agencyconfig.model.PathCriteria;
import com.solviren.android.ace.route.agencyconfig.model.RouteAgencyConfig;
import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.CoordinateProto;
import com.solviren.android.guidance.model.CurrencyProto;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.Cost;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.NetworkCongestion;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.Path;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.TripLeg;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.TripNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The route survey's answer turned into the travel means the compare screens show, with times and costs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SurveyResultAdapterTest {

    private final List<String> mErrors = new ArrayList<>();
    private final ModelConstructionErrorReporter mReporter = new ModelConstructionErrorReporter() {
        @Override
        public void reportError(String type, String msg) {
            mErrors.add(type);
        }
    };

    private static TripNode node(String name) {
        return TripNode.newBuilder().setTimezone("America/New_York").setName(name)
                .setGeometry(CoordinateProto.Coordinate.newBuilder().setLatitude(40.7).setLongitude(-74.0)).build();
    }

    private static TripLeg leg(int from, int to, Common.VehicleType vehicle, String begin, String end) {
        return TripLeg.newBuilder().setDepartureNode(from).setArrivalNode(to).setVehicle(vehicle).setPathLength(800)
                .setTime(Common.LegTime.newBuilder().setTraversalBegin(begin).setTraversalEnd(end)).setLegToken(vehicle + "-" + from)
                .setCost(noCost()).build();
    }

    private static Cost.Builder noCost() {
        return Cost.newBuilder().setCurrency(CurrencyProto.Currency.Currency_USD);
    }

    private static Path.Builder path(Common.TravelMeans means, String end) {
        return Path.newBuilder().setMeans(means).setTripBegin("2026-12-14T08:00:00-05:00").setTripEnd(end)
                .setTotalTripTime(0).setTripCost(noCost()).setNetworkCongestion(NetworkCongestion.PC_NONE);
    }

    private static RouteMeans means(TravelDisplayGroup group, PathCriteria criteria) {
        return new RouteMeans.Builder(group, criteria, group.name(), "x").build();
    }

    @Test
    public void eachPathLandsUnderTheMeansThatAcceptsItWithItsTimesAndCost() {
        RouteMeans bus = means(TravelDisplayGroup.TRANSIT,
                new PathCriteria.Builder(Common.TravelMeans.TRANSIT).mustContain(Common.VehicleType.BUS).build());
        RouteMeans drive = means(TravelDisplayGroup.DRIVE, new PathCriteria.Builder(Common.TravelMeans.DRIVE).build());
        RouteAgencyConfig config = new RouteAgencyConfig.Builder().withMeans(bus).withMeans(drive).build();

        Path transit = path(Common.TravelMeans.TRANSIT, "2026-12-14T08:30:00-05:00").setTripLength(1600)
                .addTripNodes(node("Home")).addTripNodes(node("Main St")).addTripNodes(node("Office"))
                .addTripLegs(leg(0, 1, Common.VehicleType.FOOT, "2026-12-14T08:00:00-05:00", "2026-12-14T08:05:00-05:00"))
                .addTripLegs(leg(1, 2, Common.VehicleType.BUS, "2026-12-14T08:10:00-05:00", "2026-12-14T08:30:00-05:00"))
                .setTripCost(noCost().setAverage(2.75))
                .build();
        Path driving = path(Common.TravelMeans.DRIVE, "2026-12-14T08:12:00-05:00").setTripLength(2000)
                .addTripNodes(node("Home")).addTripNodes(node("Office"))
                .addTripLegs(leg(0, 1, Common.VehicleType.AUTOMOBILE, "2026-12-14T08:00:00-05:00", "2026-12-14T08:12:00-05:00"))
                .build();
        // a walking path: no means of the config accepts it
        Path walking = path(Common.TravelMeans.WALK, "2026-12-14T08:25:00-05:00").setTripLength(1500)
                .addTripNodes(node("Home")).addTripNodes(node("Office"))
                .addTripLegs(leg(0, 1, Common.VehicleType.FOOT, "2026-12-14T08:00:00-05:00", "2026-12-14T08:25:00-05:00"))
                .build();
        SurveyEndpointResponse response = SurveyEndpointResponse.newBuilder()
                .addPaths(transit).addPaths(driving).addPaths(walking).build();

        SurveyResult result = new SurveyResultAdapter(config, mReporter).adapt("tx-1", response);

        assertEquals("tx-1", result.getSurveyTransactionIdentifier());
        assertEquals(2, result.getIncludedMeans().size());
        assertFalse(result.hasResultsForTravelGroup(TravelDisplayGroup.WALK));

        RouteMeansResult transitResult = result.getMeansResult(TravelDisplayGroup.TRANSIT);
        TravelPath transitPath = transitResult.getPaths().get(0);
        assertEquals(30 * 60, transitPath.getTotalTripTimeSeconds());
        assertEquals(5 * 60, transitPath.getTotalWaitTimeSeconds());
        assertEquals(1, transitPath.getNumberOfTransitLegs());
        assertEquals(new BigDecimal("2.75"), transitResult.getLowestAverageTripCost());
        assertEquals("USD", transitPath.getCostCurrency().getCurrencyCode());
        assertEquals("America/New_York", transitPath.getTravelEnd().getZone().getID());
        assertEquals(8, transitPath.getTravelEnd().getHourOfDay());
        assertEquals(30, transitPath.getTravelEnd().getMinuteOfHour());

        TravelPath drivePath = result.getMeansResult(drive).getEarliestPath();
        assertEquals(12 * 60, drivePath.getTotalTripTimeSeconds());
        assertFalse(drivePath.hasAverageCost());
        assertTrue(mErrors.isEmpty());
    }
}

package com.solviren.android.ace.dataclient.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;

import com.android.volley.Request;
import com.google.protobuf.InvalidProtocolBufferException;
import com.solviren.android.ace.address.Address;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.CoordinateProto;
import com.solviren.android.guidance.model.CurrencyProto;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.Cost;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.NetworkCongestion;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.Path;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.TripLeg;
import com.solviren.android.guidance.model.SurveyProtos.SurveyEndpointResponse.TripNode;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The route survey: the request for every travel means between the stops, and its protobuf answer read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurveyClientTest {

    private static Address at(float lat, float lng) {
        Address address = new Address();
        address.setDisplayGeoPoint(new LatLng(lat, lng));
        return address;
    }

    private static Path path(Common.TravelMeans means, String tripEnd, double cost) {
        return Path.newBuilder()
                .setMeans(means)
                .setDescription(means.name())
                .setTripLength(1250.5)
                .addTripNodes(TripNode.newBuilder().setTimezone("America/New_York").setName("Main St").setTowards("Downtown")
                        .setGeometry(CoordinateProto.Coordinate.newBuilder().setLongitude(-74.0).setLatitude(40.7)))
                .addTripLegs(TripLeg.newBuilder().setDepartureNode(0).setArrivalNode(1).setPathLength(1250.5)
                        .setVehicle(Common.VehicleType.FOOT)
                        .setTime(Common.LegTime.newBuilder().setTraversalBegin("2026-12-14T08:05:00-05:00")
                                .setTraversalEnd("2026-12-14T08:20:00-05:00").setTraversalDuration(900))
                        .setCost(Cost.newBuilder().setCurrency(CurrencyProto.Currency.Currency_USD).setAverage(cost))
                        .setRouteName("M15").setLegToken("leg-1"))
                .setTripCost(Cost.newBuilder().setCurrency(CurrencyProto.Currency.Currency_USD).setAverage(cost))
                .setTotalTripTime(900)
                .setTripBegin("2026-12-14T08:00:00-05:00")
                .setTripEnd(tripEnd)
                .setNetworkCongestion(NetworkCongestion.PC_MODERATE)
                .build();
    }

    @Test
    public void surveyAsksForEveryMeansBetweenTheStopsAndReadsThePathsAndFailures() throws Exception {
        SurveyClient client = new SurveyClient("http://127.0.0.1:8080/directions/survey", "the-key");
        DateTime departAt = new DateTime(2026, 12, 14, 8, 0, DateTimeZone.forOffsetHours(-5));
        Request<?> request = client.newRequest(Arrays.asList(at(40.5f, -74.0f), at(40.75f, -73.5f)), departAt, null, null);

        Uri uri = Uri.parse(request.getUrl());
        assertEquals("/directions/survey/depart-at", uri.getPath());
        assertEquals("transit,drive,walk,carshare,rideshare", uri.getQueryParameter("means"));
        assertEquals("-74.0,40.5", uri.getQueryParameter("a"));
        assertEquals("-73.5,40.75", uri.getQueryParameter("b"));
        assertEquals("2026-12-14T08:00:00-05:00", uri.getQueryParameter("departure"));
        assertEquals("the-key", uri.getQueryParameter("key"));

        byte[] body = SurveyEndpointResponse.newBuilder()
                .addPaths(path(Common.TravelMeans.TRANSIT, "2026-12-14T08:25:00-05:00", 2.75))
                .addPaths(path(Common.TravelMeans.DRIVE, "2026-12-14T08:15:00-05:00", 0))
                .build().toByteArray();
        SurveyEndpointResponse response = ((SurveyRequest) request).extractResponse(body);

        assertEquals(2, response.getPathsCount());
        Path transit = response.getPaths(0);
        assertEquals(Common.TravelMeans.TRANSIT, transit.getMeans());
        assertEquals("TRANSIT", transit.getDescription());
        assertEquals(1250.5, transit.getTripLength(), 0);
        assertEquals(900, transit.getTotalTripTime());
        assertEquals("2026-12-14T08:25:00-05:00", transit.getTripEnd());
        assertEquals(NetworkCongestion.PC_MODERATE, transit.getNetworkCongestion());
        assertEquals(2.75, transit.getTripCost().getAverage(), 0);
        assertEquals("Downtown", transit.getTripNodes(0).getTowards());
        assertEquals(40.7, transit.getTripNodes(0).getGeometry().getLatitude(), 0);
        assertEquals("M15", transit.getTripLegs(0).getRouteName());
        assertEquals("leg-1", transit.getTripLegs(0).getLegToken());
        assertEquals(Common.VehicleType.FOOT, transit.getTripLegs(0).getVehicle());
        assertEquals("2026-12-14T08:20:00-05:00", transit.getTripLegs(0).getTime().getTraversalEnd());
        assertEquals(900, transit.getTripLegs(0).getTime().getTraversalDuration(), 0);
        assertEquals(Common.TravelMeans.DRIVE, response.getPaths(1).getMeans());
        assertEquals(0, response.getFailuresCount());
    }

    @Test
    public void unknownFieldsSurviveAReadAndWriteAndBrokenBodiesAreRefused() throws Exception {
        Path path = path(Common.TravelMeans.WALK, "2026-12-14T08:40:00-05:00", 0);
        // field 99 (varint) is not in the schema: it is kept and written back as it came
        byte[] withUnknown = Arrays.copyOf(path.toByteArray(), path.getSerializedSize() + 3);
        withUnknown[withUnknown.length - 3] = (byte) 0x98;
        withUnknown[withUnknown.length - 2] = (byte) 0x06;
        withUnknown[withUnknown.length - 1] = (byte) 0x07;
        Path read = Path.parseFrom(withUnknown);
        assertEquals(Common.TravelMeans.WALK, read.getMeans());
        assertTrue(Arrays.equals(withUnknown, read.toByteArray()));
        assertTrue(Arrays.equals(withUnknown, read.toBuilder().build().toByteArray()));

        Path partial = Path.newBuilder().setMeans(Common.TravelMeans.BIKE).buildPartial();
        assertFalse(partial.isInitialized());
        try {
            SurveyEndpointResponse.parseFrom(SurveyEndpointResponse.newBuilder().addPaths(partial).buildPartial().toByteArray());
            fail("a path without its required fields was accepted");
        } catch (Exception expected) {
            // the required fields of a path are checked
        }
        try {
            new SurveyRequest(Request.Method.GET, "http://127.0.0.1/", null, null)
                    .extractResponse(new byte[] {0x0a, 0x7f, 0x01});
            fail("a truncated body was accepted");
        } catch (InvalidProtocolBufferException expected) {
            // truncated message
        }
    }
}

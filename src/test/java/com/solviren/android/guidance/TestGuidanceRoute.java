package com.solviren.android.guidance;

import com.solviren.android.common.model.Address;
import com.solviren.android.common.util.PolylineCompressor;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.guidance.model.Guidance;
import com.solviren.android.guidance.model.Resultinfo;
import com.solviren.android.guidance.model.Routelocation;

import java.util.ArrayList;
import java.util.List;

/**
 * A guidance reply as the service sends it, for tests: a route due north along one meridian with
 * shape points 0.001 degrees (about 111 m) apart, nodes joined by links (node i is entered by link
 * i - 1), the last node being the destination.
 */
final class TestGuidanceRoute {

    static final double START_LAT = 40.0;
    static final double LNG = -105.0;
    static final double STEP_DEGREES = 0.001;

    private TestGuidanceRoute() {
    }

    static LatLng shapePoint(int index) {
        return new LatLng((float) (START_LAT + index * STEP_DEGREES), (float) LNG);
    }

    private static List<LatLng> shape(int count) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            points.add(shapePoint(i));
        }
        return points;
    }

    /**
     * Two links of two shape segments each (points 0-2 and 2-4): a start node, a left turn and
     * the destination.
     */
    static Guidance.GuidanceResult twoLinksToTheDestination() {
        int points = 5;
        float linkMiles = (float) (2 * STEP_DEGREES * 111195.0 / 1609.344);
        return Guidance.GuidanceResult.newBuilder()
                .setShape(PolylineCompressor.compress(shape(points), 6))
                .setRouteLinkCount(2)
                .addNode(node(Guidance.GNode.ManeuverType.MN_STRAIGHT, 0))
                .addNode(node(Guidance.GNode.ManeuverType.MN_LEFT, 1))
                .addNode(node(Guidance.GNode.ManeuverType.MN_DESTINATION, 2))
                .addLink(link(0, linkMiles))
                .addLink(link(2, linkMiles))
                .addLocation(location(shapePoint(0)))
                .addLocation(location(shapePoint(points - 1)))
                .setResultInfo(Resultinfo.ResultInfo.newBuilder()
                        .setStatusCode(Resultinfo.ResultInfo.StatusCode.SUCCESS))
                .build();
    }

    static MqGuidanceResult build(Guidance.GuidanceResult reply) {
        List<Address> userLocations = new ArrayList<>();
        for (Routelocation.RouteLocation location : reply.getLocationList()) {
            Address address = new Address();
            address.setDisplayGeoPoint(new LatLng(location.getDisplayLat(), location.getDisplayLng()));
            userLocations.add(address);
        }
        return new MqGuidanceResult.Builder(reply).userLocations(userLocations).build();
    }

    private static Guidance.GNode node(Guidance.GNode.ManeuverType type, int linkId) {
        return Guidance.GNode.newBuilder().setManeuverType(type).addLinkId(linkId).build();
    }

    private static Guidance.GLink link(int shapeIndex, float miles) {
        return Guidance.GLink.newBuilder().setShapeIndex(shapeIndex).setShapeCount(3)
                .setLength(miles).setSpeed(30f).build();
    }

    private static Routelocation.RouteLocation location(LatLng latLng) {
        return Routelocation.RouteLocation.newBuilder()
                .setLat(latLng.getLatitude()).setLng(latLng.getLongitude())
                .setDisplayLat(latLng.getLatitude()).setDisplayLng(latLng.getLongitude())
                .build();
    }
}

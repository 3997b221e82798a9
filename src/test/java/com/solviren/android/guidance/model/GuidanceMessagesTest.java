package com.solviren.android.guidance.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/** The guidance protobuf messages written to bytes and read back. */
public class GuidanceMessagesTest {

    @Test
    public void guidanceResultRoundTripsNodesLinksAndSummary() throws Exception {
        Guidance.GuidanceResult result = Guidance.GuidanceResult.newBuilder()
                .setSessionId("session-1")
                .setShape("abc")
                .setRouteLinkCount(2)
                .addNode(Guidance.GNode.newBuilder()
                        .setManeuverType(Guidance.GNode.ManeuverType.MN_SLIGHT_LEFT)
                        .addLinkId(7).addLinkId(9)
                        .addRoadNames("Main St")
                        .setTurnCost(12)
                        .setAdvanceTtsEnabled(true)
                        .build())
                .addLink(Guidance.GLink.newBuilder()
                        .setLinkId(7).setLength(0.25f).setSpeed(31.5f)
                        .setType(Guidance.GLink.LinkType.values()[1])
                        .addNameIndex(0)
                        .build())
                .setSummary(Guidance.Summary.newBuilder().setDistance(1.75f).setDefaultTime(300).setDstEnd("Home").build())
                .setRouteSelection(Guidance.RouteSelection.newBuilder()
                        .setTimeSavings(60).setPercentSavings(12.5f)
                        .setReasonType(Guidance.RouteSelection.RerouteReason.CONGESTION).build())
                .build();

        Guidance.GuidanceResult read = Guidance.GuidanceResult.parseFrom(result.toByteArray());

        assertEquals(result.getSerializedSize(), result.toByteArray().length);
        assertEquals("session-1", read.getSessionId());
        assertEquals(2, read.getRouteLinkCount());
        Guidance.GNode node = read.getNode(0);
        assertEquals(Guidance.GNode.ManeuverType.MN_SLIGHT_LEFT, node.getManeuverType());
        assertEquals(Arrays.asList(7, 9), node.getLinkIdList());
        assertEquals("Main St", node.getRoadNames(0));
        assertEquals(12, node.getTurnCost());
        assertTrue(node.getAdvanceTtsEnabled());
        Guidance.GLink link = read.getLink(0);
        assertEquals(0.25f, link.getLength(), 0f);
        assertEquals(31.5f, link.getSpeed(), 0f);
        assertEquals(Guidance.GLink.LinkType.values()[1], link.getType());
        assertEquals(1.75f, read.getSummary().getDistance(), 0f);
        assertEquals("Home", read.getSummary().getDstEnd());
        assertEquals(Guidance.RouteSelection.RerouteReason.CONGESTION, read.getRouteSelection().getReasonType());
        assertEquals(12.5f, read.getRouteSelection().getPercentSavings(), 0f);
        assertEquals(result, read);
    }

    @Test
    public void unknownEnumNumberIsKeptAsUnknownFieldAndLeftUnset() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeInt32(1, 45);
        out.writeEnum(7, 99);
        out.flush();

        Guidance.RouteSelection read = Guidance.RouteSelection.parseFrom(bytes.toByteArray());

        assertEquals(45, read.getTimeSavings());
        assertFalse(read.hasReasonType());
        // the unknown number is written back unchanged
        assertEquals(ByteString.copyFrom(bytes.toByteArray()), read.toByteString());
    }

    @Test
    public void unsetFieldsAreNotWrittenButExplicitDefaultsAre() {
        assertEquals(0, Guidance.RouteSelection.newBuilder().build().getSerializedSize());
        Guidance.RouteSelection zero = Guidance.RouteSelection.newBuilder().setTimeSavings(0).build();
        assertTrue(zero.getSerializedSize() > 0);
        assertTrue(zero.hasTimeSavings());
    }

    @Test
    public void repeatedIntsAreReadPackedAndUnpacked() throws Exception {
        ByteArrayOutputStream unpacked = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(unpacked);
        out.writeInt32(1, 5);
        out.writeInt32(2, 3);
        out.writeInt32(2, 4);
        out.flush();

        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        CodedOutputStream packedOut = CodedOutputStream.newInstance(packed);
        packedOut.writeInt32(1, 5);
        packedOut.writeTag(2, 2);
        packedOut.writeUInt32NoTag(2);
        packedOut.writeInt32NoTag(3);
        packedOut.writeInt32NoTag(4);
        packedOut.flush();

        Traffic.PathLink fromUnpacked = Traffic.PathLink.parseFrom(unpacked.toByteArray());
        Traffic.PathLink fromPacked = Traffic.PathLink.parseFrom(packed.toByteArray());

        assertEquals(5, fromUnpacked.getLinkId());
        assertEquals(Arrays.asList(3, 4), fromUnpacked.getIncidentIndexList());
        assertEquals(fromUnpacked, fromPacked);
        assertEquals(unpacked.size(), fromPacked.getSerializedSize());
    }

    @Test
    public void trafficIncidentsOnPathRoundTrip() throws Exception {
        Traffic.IncidentsOnPathResponse response = Traffic.IncidentsOnPathResponse.newBuilder()
                .addPathLink(Traffic.PathLink.newBuilder().setLinkId(11).addIncidentIndex(0).addIncidentIndex(2))
                .build();

        Traffic.IncidentsOnPathResponse read = Traffic.IncidentsOnPathResponse.parseFrom(response.toByteArray());

        assertEquals(1, read.getPathLinkCount());
        assertEquals(11, read.getPathLink(0).getLinkId());
        assertEquals(Arrays.asList(0, 2), read.getPathLink(0).getIncidentIndexList());
    }

    @Test
    public void fullGuidanceLinkRoundTripsAndIsDescribedByItsSchema() throws Exception {
        GuidanceLinkProtobuf.GuidanceLink link = GuidanceLinkProtobuf.GuidanceLink.newBuilder()
                .setGEFID(77).setLength(0.4f).setSpeed(22.5f).setSpeedLimit(45).setRoundabout(true)
                .addRoadInfoIndices(3).addRoadInfoIndices(5)
                .addExits(GuidanceExitProtobuf.GuidanceExit.newBuilder().setExitNumber("12B").setSignText("Downtown"))
                .build();

        GuidanceLinkProtobuf.GuidanceLink read = GuidanceLinkProtobuf.GuidanceLink.parseFrom(link.toByteArray());

        assertEquals(link, read);
        assertEquals(77, read.getGEFID());
        assertEquals(Arrays.asList(3, 5), read.getRoadInfoIndicesList());
        assertEquals("12B", read.getExits(0).getExitNumber());
        assertEquals("Downtown", read.getExits(0).getSignText());
        // the schema names the same fields the accessors read
        assertEquals(45, read.getField(GuidanceLinkProtobuf.GuidanceLink.getDescriptor().findFieldByName("speedLimit")));
        assertEquals(GuidanceExitProtobuf.getDescriptor(), GuidanceLinkProtobuf.getDescriptor().getDependencies().get(0));
    }

    @Test
    public void resultInfoCarriesItsStatusMessagesAndCopyright() throws Exception {
        ResultInfoProtobuf.ResultInfo info = ResultInfoProtobuf.ResultInfo.newBuilder()
                .setStatusCode(ResultInfoProtobuf.ResultInfo.StatusCode.INPUT_ERROR)
                .addMessage("bad location")
                .setCopyright(Resultinfo.Copyright.newBuilder().setText("(c) 2026").setImageAltText("c").build())
                .build();

        ResultInfoProtobuf.ResultInfo read = ResultInfoProtobuf.ResultInfo.parseFrom(info.toByteArray());

        assertEquals(ResultInfoProtobuf.ResultInfo.StatusCode.INPUT_ERROR, read.getStatusCode());
        assertEquals("bad location", read.getMessage(0));
        assertEquals("(c) 2026", read.getCopyright().getText());
        assertTrue(read.hasCopyright());
    }
}

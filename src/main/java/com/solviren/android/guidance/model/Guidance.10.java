package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Guidance {

    public static final class GNode extends GeneratedMessageLite<GNode, GNode.Builder>
            implements GNodeOrBuilder {

        public enum ManeuverType
                implements Internal.EnumLite {
            /**
             * Numbers are part of the wire format and must never be renumbered or reused.
             */
            MN_NONE(0),
            MN_STRAIGHT(1),
            MN_BECOMES(2),
            MN_SLIGHT_LEFT(3),
            MN_LEFT(4),
            MN_SHARP_LEFT(5),
            MN_SLIGHT_RIGHT(6),
            MN_RIGHT(7),
            MN_SHARP_RIGHT(8),
            MN_STAY_LEFT(9),
            MN_STAY_RIGHT(10),
            MN_STAY_STRAIGHT(11),
            MN_UTURN(12),
            MN_UTURN_LEFT(13),
            MN_UTURN_RIGHT(14),
            MN_EXIT_LEFT(15),
            MN_EXIT_RIGHT(16),
            MN_RAMP_LEFT(17),
            MN_RAMP_RIGHT(18),
            MN_RAMP_STRAIGHT(19),
            MN_MERGE_LEFT(20),
            MN_MERGE_RIGHT(21),
            MN_MERGE_STRAIGHT(22),
            MN_ENTERING(23),
            MN_DESTINATION(24),
            MN_DESTINATION_LEFT(25),
            MN_DESTINATION_RIGHT(26),
            MN_ROUNDABOUT1(27),
            MN_ROUNDABOUT2(28),
            MN_ROUNDABOUT3(29),
            MN_ROUNDABOUT4(30),
            MN_ROUNDABOUT5(31),
            MN_ROUNDABOUT6(32),
            MN_ROUNDABOUT7(33),
            MN_ROUNDABOUT8(34),
            MN_TRANSIT_TAKE(35),
            MN_TRANSIT_TRANSFER(36),
            MN_TRANSIT_ENTER(37),
            MN_TRANSIT_EXIT(38),
            MN_TRANSIT_REMAIN_ON(39),
            ;

            /**
             * These constants mirror the enum numbers so they can be used where a compile-time int
             * is needed, such as switch labels.
             */
            public static final int MN_BECOMES_VALUE = 2;
            public static final int MN_DESTINATION_LEFT_VALUE = 25;
            public static final int MN_DESTINATION_RIGHT_VALUE = 26;
            public static final int MN_DESTINATION_VALUE = 24;
            public static final int MN_ENTERING_VALUE = 23;
            public static final int MN_EXIT_LEFT_VALUE = 15;
            public static final int MN_EXIT_RIGHT_VALUE = 16;
            public static final int MN_LEFT_VALUE = 4;
            public static final int MN_MERGE_LEFT_VALUE = 20;
            public static final int MN_MERGE_RIGHT_VALUE = 21;
            public static final int MN_MERGE_STRAIGHT_VALUE = 22;
            public static final int MN_NONE_VALUE = 0;
            public static final int MN_RAMP_LEFT_VALUE = 17;
            public static final int MN_RAMP_RIGHT_VALUE = 18;
            public static final int MN_RAMP_STRAIGHT_VALUE = 19;
            public static final int MN_RIGHT_VALUE = 7;
            public static final int MN_ROUNDABOUT1_VALUE = 27;
            public static final int MN_ROUNDABOUT2_VALUE = 28;
            public static final int MN_ROUNDABOUT3_VALUE = 29;
            public static final int MN_ROUNDABOUT4_VALUE = 30;
            public static final int MN_ROUNDABOUT5_VALUE = 31;
            public static final int MN_ROUNDABOUT6_VALUE = 32;
            public static final int MN_ROUNDABOUT7_VALUE = 33;
            public static final int MN_ROUNDABOUT8_VALUE = 34;
            public static final int MN_SHARP_LEFT_VALUE = 5;
            public static final int MN_SHARP_RIGHT_VALUE = 8;
            public static final int MN_SLIGHT_LEFT_VALUE = 3;
            public static final int MN_SLIGHT_RIGHT_VALUE = 6;
            public static final int MN_STAY_LEFT_VALUE = 9;
            public static final int MN_STAY_RIGHT_VALUE = 10;
            public static final int MN_STAY_STRAIGHT_VALUE = 11;
            public static final int MN_STRAIGHT_VALUE = 1;
            public static final int MN_TRANSIT_ENTER_VALUE = 37;
            public static final int MN_TRANSIT_EXIT_VALUE = 38;
            public static final int MN_TRANSIT_REMAIN_ON_VALUE = 39;
            public static final int MN_TRANSIT_TAKE_VALUE = 35;
            public static final int MN_TRANSIT_TRANSFER_VALUE = 36;
            public static final int MN_UTURN_LEFT_VALUE = 13;
            public static final int MN_UTURN_RIGHT_VALUE = 14;
            public static final int MN_UTURN_VALUE = 12;

            /**
             * Returns the wire number fixed in the constructor, for example 12 for MN_UTURN.
             */
            public final int getNumber() { return value; }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ManeuverType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant; numbers outside 0 to 39 give null, so callers
             * must handle unknown values sent by newer peers.
             */
            public static ManeuverType forNumber(int value) {
                switch (value) {
                    case 0: return MN_NONE;
                    case 1: return MN_STRAIGHT;
                    case 2: return MN_BECOMES;
                    case 3: return MN_SLIGHT_LEFT;
                    case 4: return MN_LEFT;
                    case 5: return MN_SHARP_LEFT;
                    case 6: return MN_SLIGHT_RIGHT;
                    case 7: return MN_RIGHT;
                    case 8: return MN_SHARP_RIGHT;
                    case 9: return MN_STAY_LEFT;
                    case 10: return MN_STAY_RIGHT;
                    case 11: return MN_STAY_STRAIGHT;
                    case 12: return MN_UTURN;
                    case 13: return MN_UTURN_LEFT;
                    case 14: return MN_UTURN_RIGHT;
                    case 15: return MN_EXIT_LEFT;
                    case 16: return MN_EXIT_RIGHT;
                    case 17: return MN_RAMP_LEFT;
                    case 18: return MN_RAMP_RIGHT;
                    case 19: return MN_RAMP_STRAIGHT;
                    case 20: return MN_MERGE_LEFT;
                    case 21: return MN_MERGE_RIGHT;
                    case 22: return MN_MERGE_STRAIGHT;
                    case 23: return MN_ENTERING;
                    case 24: return MN_DESTINATION;
                    case 25: return MN_DESTINATION_LEFT;
                    case 26: return MN_DESTINATION_RIGHT;
                    case 27: return MN_ROUNDABOUT1;
                    case 28: return MN_ROUNDABOUT2;
                    case 29: return MN_ROUNDABOUT3;
                    case 30: return MN_ROUNDABOUT4;
                    case 31: return MN_ROUNDABOUT5;
                    case 32: return MN_ROUNDABOUT6;
                    case 33: return MN_ROUNDABOUT7;
                    case 34: return MN_ROUNDABOUT8;
                    case 35: return MN_TRANSIT_TAKE;
                    case 36: return MN_TRANSIT_TRANSFER;
                    case 37: return MN_TRANSIT_ENTER;
                    case 38: return MN_TRANSIT_EXIT;
                    case 39: return MN_TRANSIT_REMAIN_ON;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ManeuverType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    ManeuverType> internalValueMap =
                        new Internal.EnumLiteMap<ManeuverType>() {
                // Lookups go through forNumber, so unknown numbers also yield null here.
                public ManeuverType findValueByNumber(int number) {
                    return ManeuverType.forNumber(number);
                }
            };

            /**
             * The number sent on the wire for this constant, fixed at creation.
             */
            private final int value;

            private ManeuverType(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Read-side view shared by a node message and its builder; has methods report presence
     * separately from the value.
     */
    public interface GNodeOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasType();
        GNode.NodeType getType();

        java.util.List<String>
        getTurnNamesList();
        int getTurnNamesCount();
        String getTurnNames(int index);
        com.google.protobuf.ByteString
            getTurnNamesBytes(int index);

        java.util.List<Integer> getLinkIdList();
        int getLinkIdCount();
        int getLinkId(int index);

        boolean hasDepartureTime();
        int getDepartureTime();

        boolean hasTurnCost();
        int getTurnCost();

        boolean hasAdvanceTtsEnabled();
        boolean getAdvanceTtsEnabled();

        boolean hasManeuverType();
        GNode.ManeuverType getManeuverType();

        boolean hasRoadDensity();
        int getRoadDensity();

        java.util.List<String>
        getRoadNamesList();
        int getRoadNamesCount();
        String getRoadNames(int index);
        com.google.protobuf.ByteString
            getRoadNamesBytes(int index);

        boolean hasAdvanceTts();
        String getAdvanceTts();
        com.google.protobuf.ByteString
            getAdvanceTtsBytes();

        boolean hasGoneTooFarEndNote();
        String getGoneTooFarEndNote();
        com.google.protobuf.ByteString
            getGoneTooFarEndNoteBytes();

        boolean hasLandmarkPoiNote();
        String getLandmarkPoiNote();
        com.google.protobuf.ByteString
            getLandmarkPoiNoteBytes();

        boolean hasListViewText();
        String getListViewText();
        com.google.protobuf.ByteString
            getListViewTextBytes();

        boolean hasName();
        String getName();
        com.google.protobuf.ByteString
            getNameBytes();

        boolean hasNextIntersectionNote();
        String getNextIntersectionNote();
        com.google.protobuf.ByteString
            getNextIntersectionNoteBytes();

        boolean hasPostTts();
        String getPostTts();
        com.google.protobuf.ByteString
            getPostTtsBytes();

        boolean hasPreTts();
        String getPreTts();
        com.google.protobuf.ByteString
            getPreTtsBytes();

        boolean hasPreviousIntersectionNote();
        String getPreviousIntersectionNote();
        com.google.protobuf.ByteString
            getPreviousIntersectionNoteBytes();

        boolean hasRailroad();
        boolean getRailroad();
    }
    public static final class GuidanceResult
            extends GeneratedMessageLite<
                GuidanceResult, GuidanceResult.Builder> implements
                GuidanceResultOrBuilder {

        private static volatile Parser<GuidanceResult> PARSER;
        private static final GuidanceResult DEFAULT_INSTANCE = new GuidanceResult();

        static {
            // The shared default instance is frozen once at class load, so its lists and fields
            // cannot be altered through any caller holding it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private GuidanceResult() {
            // Repeated fields start as the shared empty list and strings as empty, so getters
            // never return null on a fresh message.
            location_ = emptyProtobufList();
            node_ = emptyProtobufList();
            link_ = emptyProtobufList();
            shape_ = "";
            road_ = emptyProtobufList();
            generalizedShape_ = "";
            sessionId_ = "";
        }
        /**
         * Presence bits for the singular fields; repeated fields carry no bit and are judged by
         * their size.
         */
        private int bitField0_;
        public static final int LOCATION_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Routelocation.RouteLocation> location_;

        public static final int OPTIONS_FIELD_NUMBER = 2;
        private Extrouteoptions.ExtRouteOptions options_;

        public static final int SUMMARY_FIELD_NUMBER = 3;
        private Summary summary_;

        public static final int NODE_FIELD_NUMBER = 4;
        private Internal.ProtobufList<GNode> node_;

        public static final int LINK_FIELD_NUMBER = 5;
        private Internal.ProtobufList<GLink> link_;

        public static final int SHAPE_FIELD_NUMBER = 6;
        private String shape_;

        /**
         * Field number 7 is not used by this message; numbers must stay as they are for wire
         * compatibility.
         */
        public static final int ROAD_FIELD_NUMBER = 8;
        private Internal.ProtobufList<GRoad> road_;

        public static final int ROUTELINKCOUNT_FIELD_NUMBER = 9;
        private int routeLinkCount_;

        public static final int ROUTESELECTION_FIELD_NUMBER = 10;
        private RouteSelection routeSelection_;

        public static final int CONDITIONSAHEAD_FIELD_NUMBER = 11;
        private Conditionsahead.ConditionsAhead conditionsAhead_;

        public static final int RESULTINFO_FIELD_NUMBER = 12;
        private Resultinfo.ResultInfo resultInfo_;

        public static final int GENERALIZEDSHAPE_FIELD_NUMBER = 13;
        private String generalizedShape_;

        public static final int SESSIONID_FIELD_NUMBER = 14;
        private String sessionId_;

        private void setLocation(
                int index, Routelocation.RouteLocation value) {
            // Null elements are rejected before the list is touched, so a failed call leaves the
            // list unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // The list may still be the shared immutable one from the default or a parsed message,
            // so it is copied before the first change.
            ensureLocationIsMutable();
            location_.set(index, value);
        }
        // Replaces the list with a modifiable copy when it is still immutable.
        private void ensureLocationIsMutable() {
            // The copy happens once; later edits reuse the now modifiable list.
            if (!location_.h()) {
                location_ = mutableCopy(location_);
            }
        }

        private void addLocation(Routelocation.RouteLocation value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLocationIsMutable();
            location_.add(value);
        }
        private void removeLocation(int index) {
            ensureLocationIsMutable();
            location_.remove(index);
        }

        /**
         * The list is made modifiable first, then all values are appended in iteration order.
         */
        private void addAllLocation(
                Iterable<? extends Routelocation.RouteLocation> values) {
            ensureLocationIsMutable();
            AbstractMessageLite.addAll(
                    values, location_);
        }
        private void clearLocation() {
            // Clearing swaps in the shared empty list rather than emptying the current one, so any
            // list previously handed out is not altered.
            location_ = emptyProtobufList();
        }

        private void setOptions(Extrouteoptions.ExtRouteOptions value) {
            if (value == null) {
                throw new NullPointerException();
            }
            options_ = value;
            bitField0_ |= 1;
        }
        private void mergeOptions(Extrouteoptions.ExtRouteOptions value) {
            // Merges into the current options only when a real, non-default value is present;
            // otherwise the incoming message replaces it outright, so merging into an unset field
            // never builds a needless copy of the default instance.
            if (options_ != null
                    && options_ != Extrouteoptions.ExtRouteOptions.getDefaultInstance()) {
                // buildPartial is used so the merged result is kept even if it lacks required
                // fields; a merge here never throws for missing fields.
                options_ = Extrouteoptions.ExtRouteOptions.newBuilder(options_)
                        .mergeFrom(value).buildPartial();
            } else {
                options_ = value;
            }
            // The presence bit is set on both branches, so after any merge hasOptions-style checks
            // report the field as set, even when the merged value equals the default.
            bitField0_ |= 1;
        }
        private void clearOptions() {
            // Clearing stores null rather than the default instance, and drops bit 1 so presence
            // reads as unset.
            options_ = null;
            bitField0_ &= ~1;
        }

        private void mergeSummary(Summary value) {
            // Same merge rule as options: an unset or default summary is replaced, while a
            // populated one is merged field by field with the incoming value winning.
            if (summary_ != null && summary_ != Summary.getDefaultInstance()) {
                summary_ = Summary.newBuilder(summary_).mergeFrom(value).buildPartial();
            } else {
                summary_ = value;
            }
            // Bit 2 marks summary presence; each singular field owns one bit of bitField0_, in
            // field order: options 1, summary 2, shape 4, routeLinkCount 8, routeSelection 0x10,
            // conditionsAhead 0x20, resultInfo 0x40, generalizedShape 0x80, sessionId 0x100.
            bitField0_ |= 2;
        }
        private void clearSummary() {
            summary_ = null;
            bitField0_ &= ~2;
        }

        /**
         * Replaces the node at index; index must be within the current size or the list throws.
         */
        private void setNode(
                int index, GNode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNodeIsMutable();
            node_.set(index, value);
        }
        private void ensureNodeIsMutable() {
            if (!node_.h()) {
                node_ = mutableCopy(node_);
            }
        }
        private void addNode(GNode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNodeIsMutable();
            node_.add(value);
        }
        private void removeNode(int index) {
            ensureNodeIsMutable();
            node_.remove(index);
        }
        /**
         * Appends every node in order after making the list modifiable.
         */
        private void addAllNode(
                Iterable<? extends GNode> values) {
            ensureNodeIsMutable();
            AbstractMessageLite.addAll(
                    values, node_);
        }
        /**
         * Resets to the shared empty list instead of mutating the old one.
         */
        private void clearNode() {
            node_ = emptyProtobufList();
        }

        /**
         * Replaces the link at index, rejecting null before copying the list.
         */
        private void setLink(
                int index, GLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkIsMutable();
            link_.set(index, value);
        }
        private void ensureLinkIsMutable() {
            if (!link_.h()) {
                link_ = mutableCopy(link_);
            }
        }
        private void addLink(GLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkIsMutable();
            link_.add(value);
        }
        private void removeLink(int index) {
            ensureLinkIsMutable();
            link_.remove(index);
        }
        /**
         * Appends every link in order after making the list modifiable.
         */
        private void addAllLink(
                Iterable<? extends GLink> values) {
            ensureLinkIsMutable();
            AbstractMessageLite.addAll(
                    values, link_);
        }
        private void clearLink() {
            link_ = emptyProtobufList();
        }

        private void setShape(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The presence bit is set even for an empty string, so an explicitly set empty shape
            // still reads as present.
            bitField0_ |= 4;
            shape_ = value;
        }
        private void clearShape() {
            bitField0_ &= ~4;
            // Clearing restores the default instance's value and drops bit 4, so presence and
            // value agree.
            shape_ = getDefaultInstance().getShape();
        }
        private void setShapeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 4;
            // Stores the bytes as a string; bit 4 is set as with setShape.
            shape_ = value.k();
        }

        /**
         * Replaces the road at index, rejecting null before copying the list.
         */
        private void setRoad(
                int index, GRoad value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoadIsMutable();
            road_.set(index, value);
        }
        private void ensureRoadIsMutable() {
            if (!road_.h()) {
                road_ = mutableCopy(road_);
            }
        }
        private void addRoad(GRoad value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoadIsMutable();
            road_.add(value);
        }
        private void removeRoad(int index) {
            ensureRoadIsMutable();
            road_.remove(index);
        }
        /**
         * Appends every road in order after making the list modifiable.
         */
        private void addAllRoad(
                Iterable<? extends GRoad> values) {
            ensureRoadIsMutable();
            AbstractMessageLite.addAll(
                    values, road_);
        }
        private void clearRoad() {
            road_ = emptyProtobufList();
        }

        private void setRouteLinkCount(int value) {
            // Any int is accepted, zero included; bit 8 alone tells a set zero from an unset one.
            bitField0_ |= 8;
            routeLinkCount_ = value;
        }
        private void clearRouteLinkCount() {
            bitField0_ &= ~8;
            // Clearing resets both the bit and the value, so getters return 0 as for a never-set
            // field.
            routeLinkCount_ = 0;
        }

        private void setRouteSelection(RouteSelection value) {
            if (value == null) {
                throw new NullPointerException();
            }
            routeSelection_ = value;
            bitField0_ |= 0x10;
        }
        private void mergeRouteSelection(RouteSelection value) {
            // An unset or default selection is replaced outright; otherwise the incoming value is
            // merged into a copy, leaving the previous object untouched.
            if (routeSelection_ != null && routeSelection_ != RouteSelection.getDefaultInstance()) {
                routeSelection_ = RouteSelection.newBuilder(routeSelection_).mergeFrom(value)
                        .buildPartial();
            } else {
                routeSelection_ = value;
            }
            bitField0_ |= 0x10;
        }
        private void clearRouteSelection() {
            routeSelection_ = null;
            bitField0_ &= ~0x10;
        }

        private void setConditionsAhead(Conditionsahead.ConditionsAhead value) {
            if (value == null) {
                throw new NullPointerException();
            }
            conditionsAhead_ = value;
            bitField0_ |= 0x20;
        }
        private void mergeConditionsAhead(Conditionsahead.ConditionsAhead value) {
            // Same replace-or-merge rule as the other message fields; bit 0x20 is set in either
            // case.
            if (conditionsAhead_ != null
                    && conditionsAhead_ != Conditionsahead.ConditionsAhead.getDefaultInstance()) {
                conditionsAhead_ = Conditionsahead.ConditionsAhead.newBuilder(conditionsAhead_)
                        .mergeFrom(value).buildPartial();
            } else {
                conditionsAhead_ = value;
            }
            bitField0_ |= 0x20;
        }
        private void clearConditionsAhead() {
            conditionsAhead_ = null;
            bitField0_ &= ~0x20;
        }

        private void setResultInfo(Resultinfo.ResultInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            resultInfo_ = value;
            bitField0_ |= 0x40;
        }
        private void mergeResultInfo(Resultinfo.ResultInfo value) {
            // Same replace-or-merge rule; bit 0x40 records that result info is present afterward.
            if (resultInfo_ != null && resultInfo_ != Resultinfo.ResultInfo.getDefaultInstance()) {
                resultInfo_ = Resultinfo.ResultInfo.newBuilder(resultInfo_).mergeFrom(value)
                        .buildPartial();
            } else {
                resultInfo_ = value;
            }
            bitField0_ |= 0x40;
        }
        private void clearResultInfo() {
            resultInfo_ = null;
            bitField0_ &= ~0x40;
        }

        private void setGeneralizedShape(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bit is set before the string is stored; both always change together here.
            bitField0_ |= 0x80;
            generalizedShape_ = value;
        }
        private void clearGeneralizedShape() {
            bitField0_ &= ~0x80;
            // Restores the default value and drops bit 0x80.
            generalizedShape_ = getDefaultInstance().getGeneralizedShape();
        }
        private void setGeneralizedShapeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x80;
            generalizedShape_ = value.k();
        }

        private void setSessionId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bit 0x100 records that a session id was set, even to an empty string.
            bitField0_ |= 0x100;
            sessionId_ = value;
        }
        private void clearSessionId() {
            bitField0_ &= ~0x100;
            // Restores the default value and drops bit 0x100.
            sessionId_ = getDefaultInstance().getSessionId();
        }
        private void setSessionIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x100;
            sessionId_ = value.k();
        }

        public static GuidanceResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GuidanceResult.Builder newBuilder() {
            // Every builder starts from the frozen default instance, so new messages begin with
            // all fields unset.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GuidanceResult parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a length prefix and then exactly that many bytes, so several messages can be
            // read one after another from one stream.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GuidanceResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Parses the buffer's remaining bytes as one whole message; malformed input throws
            // InvalidProtocolBufferException.
            return (GuidanceResult) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GuidanceResult> parser() {
            // The parser is obtained from the default instance and shared by all callers.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
